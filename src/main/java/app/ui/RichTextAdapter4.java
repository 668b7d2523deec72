/*
 * Reads RichText2 messages from protobuf wire format and sizes them. Scalar tags overwrite the
 * matching field, while tags 2 and 3 are repeated and append to the extras and images lists. Each
 * element is decoded by the segment or image adapter within its own length-delimited scope.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichTextAdapter4 extends ProtoAdapter<RichText2> {

    public RichTextAdapter4() {
        super(FieldEncoding.LENGTH_DELIMITED, RichText2.class);
    }

    public RichText2 decode(ProtoReader reader) throws IOException {
        RichText2 message = new RichText2();
        final long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    message.text = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    // Each tag 2 entry holds exactly one segment, so three entries give a list of
                    // three in input order.
                    message.extras.add(RichTextSegment.ADAPTER.decode(reader));
                    break;
                case 3:
                    message.images.add(StreakImage.ADAPTER.decode(reader));
                    break;
                case 4:
                    message.color = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    message.color_dark = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    message.prefix_element = TextElement6.ADAPTER.decode(reader);
                    break;
                default:
                    // Unrecognized tags are read only to advance past them; nothing is stored.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return message;
    }

    /**
     * asRepeated sizes each list element as its own tagged entry, so two images count two tag
     * bytes plus each one's length prefix and body; an empty list adds 0.
     */
    public int encodedSize(RichText2 value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                + RichTextSegment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.extras)
                + StreakImage.ADAPTER.asRepeated().encodedSizeWithTag(3, value.images)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.color)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.color_dark)
                + TextElement6.ADAPTER.encodedSizeWithTag(6, value.prefix_element)
                + value.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter2, RichText2 value) throws IOException {
    }
}
