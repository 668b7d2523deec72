/*
 * Decodes FontStyle2 by reading varint int32 values for tags 1 and 2 and discarding any other tag.
 * encodedSize computes sizes using the same tag mapping.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FontStyleAdapter extends ProtoAdapter {
    @Override
    public final void encode(ProtoWriter writer, Object obj) {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FontStyle2 fontStyle = new FontStyle2();
        // The matching endMessage(token) runs only when nextTag returns -1 at the end of this
        // message.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // Tag 1 feeds font_weight and tag 2 feeds font_class; if a tag repeats,
                        // the last value read is kept.
                        fontStyle.font_weight = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        fontStyle.font_class = ProtoAdapter.INT32.decode(reader);
                        break;
                    default:
                        // Skips fields with unknown tags.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return fontStyle;
            }
        }
    }

    @Override
    public final int encodedSize(Object value) {
        FontStyle2 fontStyle2 = (FontStyle2) value;
        // An int32 of 400 at tag 1 costs one key byte plus a two-byte varint, 3 bytes in all;
        // negative values take ten varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, fontStyle2.font_weight) + ProtoAdapter.INT32.encodedSizeWithTag(2, fontStyle2.font_class) + fontStyle2.unknownFields().size();
    }

    public FontStyleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FontStyle2.class);
    }
}
