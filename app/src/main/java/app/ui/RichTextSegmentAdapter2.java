/*
 * Reads RichTextSegment messages from protobuf wire format and computes their encoded size. decode
 * and encodedSize share one tag mapping: 1 to 8 for the string fields in declaration order, and 9
 * for the nested image, which StreakImage.ADAPTER handles.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichTextSegmentAdapter2 extends ProtoAdapter<RichTextSegment> {

    public RichTextSegmentAdapter2() {
        // LENGTH_DELIMITED is the wire type used whenever this message is nested, as in tag 2 of
        // RichText2.
        super(FieldEncoding.LENGTH_DELIMITED, RichTextSegment.class);
    }

    public RichTextSegment decode(ProtoReader reader) throws IOException {
        RichTextSegment message = new RichTextSegment();
        // The token ties beginMessage to endMessage after the loop; nextTag reports -1 at this
        // message's own end, so a nested image stops at its boundary.
        final long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            switch (tag) {
                case 1:
                    message.key = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    message.data = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    message.type = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    message.style = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    message.link = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    message.color = ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    message.color_dark = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    message.name = ProtoAdapter.STRING.decode(reader);
                    break;
                case 9:
                    message.image = StreakImage.ADAPTER.decode(reader);
                    break;
                default:
                    // Other tags are read with the raw adapter for their wire type only to move
                    // the reader past them; the value is not stored.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return message;
    }

    /**
     * A null field adds 0; key "ab" adds one tag byte, one length byte and two data bytes, 4 in
     * all.
     */
    public int encodedSize(RichTextSegment value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.data)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.style)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.link)
                + ProtoAdapter.STRING.encodedSizeWithTag(6, value.color)
                + ProtoAdapter.STRING.encodedSizeWithTag(7, value.color_dark)
                + ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
                + StreakImage.ADAPTER.encodedSizeWithTag(9, value.image)
                + value.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter2, RichTextSegment value) throws IOException {
    }
}
