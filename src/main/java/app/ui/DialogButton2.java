/*
 * Wire message for a button: its text, an integer style, a nested ButtonAction2 and a da_info
 * string. DialogButtonAdapter fills these from tags 1, 2, 3 and 200.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DialogButton2 extends Message<DialogButton2, DialogButtonBuilder> {
    public static final ProtoAdapter<DialogButton2> ADAPTER = new DialogButtonAdapter();
    /**
     * Stays null when tag 3 never appears in the decoded bytes.
     */
    public ButtonAction2 button_action;
    public String da_info;
    public Integer dialog_button_style;
    public String text;

    public DialogButton2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public DialogButtonBuilder newTypedBuilder() {
        return null;
    }
}
