/*
 * Converts ButtonInfo5 to and from the protobuf wire format. Tags 1 and 3 are strings, and tag 2
 * hands the icon to ImageModel2.ADAPTER for its size, its bytes and its decoding. encodedSize must
 * total exactly what encode writes, including the nested icon, because that total becomes the
 * length prefix when a ButtonInfo5 is embedded.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonInfoAdapter2
extends ProtoAdapter<ButtonInfo5> {

    public ButtonInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonInfo5.class);
    }

    @Override
    public int encodedSize(ButtonInfo5 buttonInfo) {
        // Null fields add 0. Example: text "OK" costs a key byte, a length byte and 2 data bytes,
        // 4 in all; the icon's share comes from ImageModel2.ADAPTER.
        return ProtoAdapter.STRING.encodedSizeWithTag( 1, buttonInfo.text) +
               ImageModel2.ADAPTER.encodedSizeWithTag(  2, buttonInfo.icon) +
               ProtoAdapter.STRING.encodedSizeWithTag(  3, buttonInfo.action) +
               buttonInfo.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, ButtonInfo5 buttonInfo) throws IOException {
        ProtoAdapter.STRING.encodeWithTag( protoWriter, 1, buttonInfo.text);
        ImageModel2.ADAPTER.encodeWithTag(  protoWriter, 2, buttonInfo.icon);
        ProtoAdapter.STRING.encodeWithTag( protoWriter, 3, buttonInfo.action);
        // unknownFields starts empty and decode does not fill it, so a decoded instance appends
        // nothing here.
        protoWriter.writeBytes(buttonInfo.unknownFields());
    }

    @Override
    public ButtonInfo5 decode(ProtoReader protoReader) throws IOException {
        ButtonInfo5 buttonInfo = new ButtonInfo5();
        long m = protoReader.beginMessage();
        while (true) {
            int n = protoReader.nextTag();
            // nextTag returns -1 at the end of this message; a tag that repeats overwrites the
            // earlier value.
            if (n == -1)
                break;
            switch (n) {
                case 1:
                    buttonInfo.text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    // Decoding continues on the same reader, so the icon's bytes are used up
                    // before the next tag is read.
                    buttonInfo.icon = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    buttonInfo.action = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unknown tags are decoded with their wire type's raw adapter and dropped,
                    // which moves the reader past them.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        protoReader.endMessage(m);
        return buttonInfo;
    }

}
