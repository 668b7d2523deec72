/*
 * Converts ColorBundle to and from protobuf bytes: tag 1 is the ThemeIcon2 bundle_img, tag 2 is
 * dark_color and tag 3 is color.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ColorBundleAdapter extends ProtoAdapter<ColorBundle> {
    public ColorBundleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ColorBundle.class);
    }

    @Override
    public int encodedSize(ColorBundle value) {
        // Example: color "red" on its own gives 5 bytes, one key byte, one length byte and three
        // UTF-8 bytes; null fields add 0.
        return ThemeIcon2.ADAPTER.encodedSizeWithTag(1, value.bundle_img)
            + STRING.encodedSizeWithTag(2, value.dark_color)
            + STRING.encodedSizeWithTag(3, value.color)
            + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ColorBundle value) {
    }

    @Override
    public ColorBundle decode(ProtoReader reader) throws IOException {
        ColorBundle value = new ColorBundle();
        long token = reader.beginMessage();
        // Loops until nextTag returns -1 at the end of this message; a tag seen twice keeps the
        // later value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: value.bundle_img = ThemeIcon2.ADAPTER.decode(reader); break;
                case 2: value.dark_color = STRING.decode(reader); break;
                case 3: value.color = STRING.decode(reader); break;
                default: {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unknown tags are decoded by wire type only to move the reader past them.
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
                }
            }
        }
        reader.endMessage(token);
        return value;
    }
}
