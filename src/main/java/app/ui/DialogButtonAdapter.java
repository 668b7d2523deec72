/*
 * Decodes DialogButton2 from a ProtoReader and computes its encoded size. Tags 1, 2, 3 and 200 map
 * to text, dialog_button_style, button_action and da_info. The decode loop reads tags until the
 * reader returns -1 and skips any other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DialogButtonAdapter extends ProtoAdapter {
    public DialogButtonAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DialogButton2.class);
    }

    @Override
    public final int encodedSize(Object o) {
        DialogButton2 dialogButton2 = (DialogButton2) o;
        // Null fields add 0. Tag 200 needs a two-byte key, since (200 << 3) | 2 = 1602 exceeds
        // 127, so da_info "ab" costs 2 + 1 + 2 = 5 bytes, while text "OK" costs 1 + 1 + 2 = 4.
        return (((ProtoAdapter.STRING.encodedSizeWithTag(1, dialogButton2.text) + INT32.encodedSizeWithTag(2, dialogButton2.dialog_button_style)) + ButtonAction2.ADAPTER.encodedSizeWithTag(3, dialogButton2.button_action)) + ProtoAdapter.STRING.encodedSizeWithTag(200, dialogButton2.da_info)) + dialogButton2.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        DialogButton2 dialogButton2 = new DialogButton2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 is the reader's end-of-message signal and the only way out of the loop.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // A repeated singular tag overwrites the earlier value, so the last occurrence
                // wins.
                dialogButton2.text = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                dialogButton2.dialog_button_style = INT32.decode(protoReader);
            } else if (nextTag == 3) {
                dialogButton2.button_action = ButtonAction2.ADAPTER.decode(protoReader);
            } else if (nextTag != 200) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                dialogButton2.da_info = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Closes the nested message using the token that beginMessage returned before the loop.
        protoReader.endMessage(beginMessage);
        return dialogButton2;
    }

    // Writes nothing.
    @Override
    public final void encode(ProtoWriter protoWriter, Object o) {
    }
}
