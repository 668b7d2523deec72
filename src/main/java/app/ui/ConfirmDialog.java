/*
 * Wire protobuf message with four String fields for a confirm dialog: title, description,
 * confirm_button and reject_button_text; ConfirmDialogAdapter handles its wire form, and the
 * constructor sets empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConfirmDialog extends Message<ConfirmDialog, ConfirmDialogBuilder> {
    public static final ProtoAdapter<ConfirmDialog> ADAPTER = new ConfirmDialogAdapter();
    public String confirm_button;
    public String description;
    public String reject_button_text;
    public String title;

    public ConfirmDialog() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public ConfirmDialogBuilder newTypedBuilder() {
        return null;
    }
}
