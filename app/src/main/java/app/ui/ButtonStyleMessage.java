/*
 * A Wire message with one nullable boolean, button_style_consistent. It is serialised through the
 * shared ButtonStyleAdapter and is created with no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonStyleMessage extends Message<ButtonStyleMessage, ButtonStyleMessageBuilder> {
    public static final ProtoAdapter<ButtonStyleMessage> ADAPTER = new ButtonStyleAdapter();

    /**
     * Stays null until field 1 is decoded.
     */
    public Boolean button_style_consistent;

    public ButtonStyleMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public final ButtonStyleMessageBuilder newTypedBuilder() {
        return null;
    }
}
