/*
 * Wire protobuf message pairing a text String with an Icon3 prefix_icon that may be null; its
 * adapter is DialogContentAdapter, and the constructor starts it with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PrefixText extends Message<PrefixText, PrefixTextBuilder> {
    public static final ProtoAdapter<PrefixText> ADAPTER = new DialogContentAdapter();
    public Icon3 prefix_icon;
    public String text;

    public PrefixText() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public PrefixTextBuilder newTypedBuilder() {
        return null;
    }
}
