/*
 * Reads and sizes DialogInfo3 in protobuf wire format. decode checks the tag against 1 to 4 in a
 * nested chain. It sends the header and each content or button entry to its own adapter, reads the
 * direction with INT32, and reads and discards anything else. encodedSize totals those four fields
 * plus unknownFields, summing the lists entry by entry. decode declares IOException, which the
 * reader raises on malformed or truncated input.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class DialogInfoAdapter2 extends ProtoAdapter<DialogInfo3> {
    public DialogInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, DialogInfo3.class);
    }

    @Override
    public DialogInfo3 decode(ProtoReader protoReader) throws IOException {
        DialogInfo3 message = new DialogInfo3();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        } else {
                            // Tag 4 may occur many times, and each occurrence is one button
                            // appended in input order.
                            message.dialog_button.add(DialogButton2.ADAPTER.decode(protoReader));
                        }
                    } else {
                        message.button_direction = ProtoAdapter.INT32.decode(protoReader);
                    }
                } else {
                    message.content.add(PrefixText.ADAPTER.decode(protoReader));
                }
            } else {
                message.header = TitleInfo2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(DialogInfo3 dialogInfo3) {
        DialogInfo3 dialogInfo32 = dialogInfo3;
        // If one content entry has a 5-byte body, the content term is 1 tag byte + 1 length byte +
        // 5 = 7. An empty list adds 0.
        return TitleInfo2.ADAPTER.encodedSizeWithTag(1, dialogInfo32.header) + PrefixText.ADAPTER.asRepeated().encodedSizeWithTag(2, dialogInfo32.content) + ProtoAdapter.INT32.encodedSizeWithTag(3, dialogInfo32.button_direction) + DialogButton2.ADAPTER.asRepeated().encodedSizeWithTag(4, dialogInfo32.dialog_button) + dialogInfo32.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, DialogInfo3 dialogInfo3) {
    }
}
