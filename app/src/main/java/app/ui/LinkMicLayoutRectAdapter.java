/*
 * Serializes LinkMicLayoutRect as five tagged doubles in tag order followed by its unknown bytes,
 * and parses them back through a LinkMicLayoutRectBuilder. Tags other than 1 to 5 are kept as
 * unknown fields, and a message lacking any of the five fails in build.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutRectAdapter extends ProtoAdapter<LinkMicLayoutRect> {
    public LinkMicLayoutRectAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutRect.class);
    }

    @Override
    public int encodedSize(LinkMicLayoutRect value) {
        // Each double is fixed 64-bit, so a one-byte key plus 8 bytes; five fields give 5 × 9 = 45
        // bytes before unknown fields.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.left)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.top)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.right)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.bottom)
                + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.radius)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicLayoutRect value) throws IOException {
        // Written with the same tags that encodedSize counts, so the length prefix an enclosing
        // message computes from it matches what is written.
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.left);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.top);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.right);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.bottom);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.radius);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkMicLayoutRect decode(ProtoReader reader) throws IOException {
        LinkMicLayoutRectBuilder builder = new LinkMicLayoutRectBuilder();
        // The token from beginMessage must go back to endMessage once nextTag reports -1.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // Duplicate tags overwrite, keeping the last value read.
                    builder.left = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 2:
                    builder.top = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 3:
                    builder.right = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 4:
                    builder.bottom = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 5:
                    builder.radius = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                default:
                    // peekFieldEncoding picks the raw adapter that can consume the unknown value,
                    // so the reader stays lined up on the next tag.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public LinkMicLayoutRect redact(LinkMicLayoutRect value) {
        // Only unknown fields are dropped; the five coordinate values are kept.
        LinkMicLayoutRectBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
