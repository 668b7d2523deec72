/*
 * Protobuf message combining two nested RichText values with a nullable string and a nullable
 * Boolean; ADAPTER is the codec the Message base uses for it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConfirmationText extends Message<ConfirmationText, ConfirmationTextBuilder> {
    public static final ProtoAdapter<ConfirmationText> ADAPTER = new ConfirmationTextAdapter();
    public String da_info;
    public Boolean is_confirmed;
    public RichText need_to_confirm_text;
    public RichText text;

    @Override // com.squareup.wire.Message
    public ConfirmationTextBuilder newBuilder() {
        return null;
    }

    public ConfirmationText() {
        // New instances carry no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

}
