/*
 * Holds the fields data, preview_type and meta_key of one protobuf message; each stays null unless
 * its tag was read or it was set, and the shared ADAPTER does the encoding and decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PreviewData2 extends Message<PreviewData2, PreviewDataBuilder> {
    public static final ProtoAdapter<PreviewData2> ADAPTER = new PreviewDataAdapter();
    public String data;
    public String meta_key;
    public Integer preview_type;

    public PreviewData2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final PreviewDataBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
