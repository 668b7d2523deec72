/*
 * Wire message holding two optional strings, schema at tag 1 and raw_data at tag 2, read and
 * written by the shared PatchDataAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PatchData extends Message<PatchData, PatchDataBuilder> {
    public static final ProtoAdapter<PatchData> ADAPTER = new PatchDataAdapter();

    public String schema;

    /**
     * Null means tag 2 is not written.
     */
    public String raw_data;

    public PatchData() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PatchDataBuilder newTypedBuilder() {
        return null;
    }
}
