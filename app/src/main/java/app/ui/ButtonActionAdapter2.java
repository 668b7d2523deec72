/*
 * Converts ButtonAction3 to and from protobuf bytes with Wire's reader and writer. Field 1 carries
 * button_label and field 2 carries redirect_uri in every method. encodedSize has to match what
 * encode writes, because Wire uses it for the length prefix when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonActionAdapter2 extends ProtoAdapter {
    public ButtonActionAdapter2() {
        // LENGTH_DELIMITED means that, when nested in another message, a ButtonAction3 is written
        // as a byte length followed by its fields.
        super(FieldEncoding.LENGTH_DELIMITED, ButtonAction3.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ButtonAction3 buttonAction = new ButtonAction3();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return buttonAction;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Any other tag has its value read past and dropped, so an unknown field
                    // doesn't stop decoding.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    buttonAction.redirect_uri = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                buttonAction.button_label = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ButtonAction3 buttonAction = (ButtonAction3) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, buttonAction.button_label);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, buttonAction.redirect_uri);
        protoWriter.writeBytes(buttonAction.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ButtonAction3 buttonAction = (ButtonAction3) obj;
        // Example: button_label "OK" and redirect_uri "x" take (1 key + 1 length + 2) + (1 + 1 +
        // 1) = 7 bytes, plus any unknown-field bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, buttonAction.redirect_uri) + ProtoAdapter.STRING.encodedSizeWithTag(1, buttonAction.button_label) + buttonAction.unknownFields().size();
    }
}
