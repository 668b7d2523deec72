/*
 * Decodes ColoredText2 from protobuf bytes, reading tag 1 as a string into text and tag 2 as an
 * int32 into text_color, and computes the encoded size from the same two tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ColoredTextAdapter2 extends ProtoAdapter {
    public ColoredTextAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, ColoredText2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ColoredText2 coloredText = new ColoredText2();
        // The token from beginMessage must go back to endMessage after the last tag is read.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of this message; if a tag repeats, the later value
            // overwrites the earlier one.
            if (tag == -1) {
                break;
            }

            switch (tag) {
                case 1:
                    coloredText.text = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    coloredText.text_color = ProtoAdapter.INT32.decode(reader);
                    break;
                default:
                    // Other tags are read with the raw adapter for their wire encoding and
                    // discarded, which keeps the reader aligned but does not store them as unknown
                    // fields.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }

        reader.endMessage(token);
        return coloredText;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        // Encoding is a no-op.
    }

    @Override
    public final int encodedSize(Object value) {
        ColoredText2 coloredText = (ColoredText2) value;
        // Null fields add nothing; text "hi" with text_color 5 gives 4 (key, length, two bytes) +
        // 2 (key, varint) + 0 unknown bytes = 6.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, coloredText.text)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, coloredText.text_color)
                + coloredText.unknownFields().size();
    }
}
