/*
 * Wire protobuf message pairing an Integer label_type with a text String; LabelTextAdapter handles
 * its wire form, and the constructor starts it with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelText extends Message<LabelText, MessageBuilder98> {
    public static final ProtoAdapter<LabelText> ADAPTER = new LabelTextAdapter();
    public Integer label_type;
    public String text;

    public LabelText() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MessageBuilder98 newTypedBuilder() {
        return null;
    }
}
