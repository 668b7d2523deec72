/*
 * Decodes the length-delimited protobuf form of ButtonStyleMessage. Field 1 is read as a boolean
 * into button_style_consistent, and every other field is skipped. encodedSize adds that field's
 * tagged size to the size of the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonStyleAdapter extends ProtoAdapter<ButtonStyleMessage> {
    public ButtonStyleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonStyleMessage.class);
    }

    @Override
    public final ButtonStyleMessage decode(ProtoReader protoReader) throws IOException {
        ButtonStyleMessage buttonStyleMessage = new ButtonStyleMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of the current message, so endMessage closes the scope
            // opened by beginMessage before the decoded message is returned.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return buttonStyleMessage;
            } else if (nextTag != 1) {
                // An unrecognised tag is read with the adapter for its wire encoding and
                // discarded, which moves the reader past it.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // A repeated field 1 overwrites the earlier value, so the last one read wins.
                buttonStyleMessage.button_style_consistent = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ButtonStyleMessage buttonStyleMessage) throws IOException {
    }

    @Override
    public final int encodedSize(ButtonStyleMessage buttonStyleMessage) {
        ButtonStyleMessage message = buttonStyleMessage;
        // A null button_style_consistent contributes no bytes for field 1.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, message.button_style_consistent) + message.unknownFields().size();
    }
}
