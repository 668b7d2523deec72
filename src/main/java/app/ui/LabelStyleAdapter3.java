/*
 * Converts LabelStyle2 to protobuf bytes and back, using tag 1 for boost_type, 2 for label, 3 for
 * color and 4 for color_text. This tag order differs from the order in which the fields are
 * declared, so any change must follow the tags, not the field layout.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LabelStyleAdapter3 extends ProtoAdapter<LabelStyle2> {
    public LabelStyleAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, LabelStyle2.class);
    }

    @Override
    public final LabelStyle2 decode(ProtoReader reader) throws IOException {
        LabelStyle2 l = new LabelStyle2();
        long ll = reader.beginMessage();
        while (true) {
            int t = reader.nextTag();
            if (t == -1) {
                break;
            }
            switch (t) {
                // A missing tag leaves its field null, and if a tag repeats, the last value read
                // wins.
                case 1: l.boost_type = ProtoAdapter.INT32.decode(reader); break;
                case 2: l.label = ProtoAdapter.STRING.decode(reader); break;
                case 3: l.color = ProtoAdapter.STRING.decode(reader); break;
                case 4: l.color_text = ProtoAdapter.STRING.decode(reader); break;
                // Any other tag is read through its raw adapter and dropped.
                default: reader.peekFieldEncoding().rawProtoAdapter().decode(reader); break;
            }
        }
        reader.endMessage(ll);
        return l;
    }

    @Override
    public final int encodedSize(LabelStyle2 s) {
        // These sizes must match what encode writes. A negative boost_type takes a ten-byte
        // varint, so -1 at tag 1 costs 11 bytes, while 3 costs 2.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, s.boost_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, s.label)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, s.color)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, s.color_text) + s.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LabelStyle2 l) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, l.boost_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, l.label);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, l.color);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, l.color_text);
        writer.writeBytes(l.unknownFields());
    }
}
