/*
 * Converts ButtonInfo9 to and from protobuf wire format, with tags 1–5 each holding one string
 * field. encodedSize and encode walk the same fields in the same tag order and must stay in step,
 * because a parent writer uses the size as the length prefix. decode reads tags in any order until
 * the message ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonInfoAdapter5 extends ProtoAdapter {
    public ButtonInfoAdapter5() {
        super(FieldEncoding.LENGTH_DELIMITED, ButtonInfo9.class);
    }

    @Override
    public final int encodedSize(Object value) {
        ButtonInfo9 buttonInfo = (ButtonInfo9) value;

        // Example: title "Go" with every other field null gives 1 key byte + 1 length byte + 2
        // bytes = 4; null fields add nothing.
        return (((((ProtoAdapter.STRING.encodedSizeWithTag(1, buttonInfo.button_background_color) + ProtoAdapter.STRING.encodedSizeWithTag(2, buttonInfo.source)) + ProtoAdapter.STRING.encodedSizeWithTag(3, buttonInfo.title)) + ProtoAdapter.STRING.encodedSizeWithTag(4, buttonInfo.image_url)) + ProtoAdapter.STRING.encodedSizeWithTag(5, buttonInfo.live_group_id)) + buttonInfo.unknownFields().size());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        ButtonInfo9 buttonInfo = (ButtonInfo9) value;

        // Fields go out in ascending tag order; Wire's encodeWithTag writes nothing for a null
        // value.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, buttonInfo.button_background_color);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, buttonInfo.source);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, buttonInfo.title);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, buttonInfo.image_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, buttonInfo.live_group_id);
        // Unknown bytes go last, after the known fields; for instances produced by decode they are
        // empty.
        writer.writeBytes(buttonInfo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ButtonInfo9 result = new ButtonInfo9();

        // endMessage must get this token back once nextTag signals the end with -1.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return result;
            }
            switch (tag) {
                // Repeated tags overwrite, so the last value read wins.
                case 1:
                    result.button_background_color = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    result.source = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    result.title = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    result.image_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    result.live_group_id = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Skips an unrecognised field by decoding it with the raw adapter for its wire
                    // type; the value is discarded.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
            }
        }
    }
}
