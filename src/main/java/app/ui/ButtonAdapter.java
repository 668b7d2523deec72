/*
 * Decodes a Button3 from protobuf bytes and computes its encoded size. Tag 1 is style, 2 is
 * action, 3 is text, 4 is extra_info as a nested PopUpResponse and 5 is schema. Because
 * PopUpResponse can hold a next PopUp2 that again holds buttons, decoding and sizing can recurse
 * through these adapters as deep as the input nests.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonAdapter extends ProtoAdapter {

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        Button3 button3 = new Button3();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return button3;
            } else if (nextTag == 1) {
                button3.style = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 2) {
                if (nextTag == 3) {
                    button3.text = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 4) {
                    button3.extra_info = PopUpResponse.ADAPTER.decode(protoReader);
                } else if (nextTag != 5) {
                    // Unrecognized tags are read past and dropped, not kept as unknown fields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    button3.schema = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                button3.action = ProtoAdapter.INT32.decode(protoReader);
            }
        }
    }

    public ButtonAdapter() {
        // LENGTH_DELIMITED means that a button nested in a pop-up is written with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Button3.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        Button3 button = (Button3) obj;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // Each set int32 costs a one-byte key plus its varint. For example, style 3 and action 1
        // total 4 bytes, while a negative value takes ten value bytes.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, button.style) + protoAdapter.encodedSizeWithTag(2, button.action);
        ProtoAdapter<String> protoAdapter2 = ProtoAdapter.STRING;
        // Null strings or null extra_info add zero. For example, text "OK" under tag 3 adds 1 key
        // byte, 1 length byte and 2, so 4.
        return encodedSizeWithTag + protoAdapter2.encodedSizeWithTag(3, button.text) + PopUpResponse.ADAPTER.encodedSizeWithTag(4, button.extra_info) + protoAdapter2.encodedSizeWithTag(5, button.schema) + button.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
