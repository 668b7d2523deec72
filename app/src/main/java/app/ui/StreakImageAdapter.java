/*
 * Reads StreakImage messages from protobuf wire format and sizes them. Tags 1 and 2 carry strings
 * and tags 3 to 7 carry INT64 values, in the field order of StreakImage. RichTextSegmentAdapter2
 * and RichTextAdapter4 call this adapter for their nested images.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreakImageAdapter extends ProtoAdapter<StreakImage> {

    public StreakImageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakImage.class);
    }

    public StreakImage decode(ProtoReader reader) throws IOException {
        StreakImage message = new StreakImage();
        // endMessage must get this same token once nextTag returns -1, closing the scope
        // beginMessage opened.
        final long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    message.light_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    message.dark_url = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    // INT64 decodes a varint as a signed 64-bit value; a later duplicate tag
                    // replaces the earlier one.
                    message.width = ProtoAdapter.INT64.decode(reader);
                    break;
                case 4:
                    message.height = ProtoAdapter.INT64.decode(reader);
                    break;
                case 5:
                    message.margin_top = ProtoAdapter.INT64.decode(reader);
                    break;
                case 6:
                    message.margin_bottom = ProtoAdapter.INT64.decode(reader);
                    break;
                case 7:
                    message.margin_right = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unrecognized tags are consumed and dropped so decoding can continue.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return message;
    }

    /**
     * Null fields add 0; width 5 adds one tag byte and one varint byte, 2 in all, while a negative
     * INT64 takes ten varint bytes.
     */
    public int encodedSize(StreakImage value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.light_url)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.dark_url)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.width)
                + ProtoAdapter.INT64.encodedSizeWithTag(4, value.height)
                + ProtoAdapter.INT64.encodedSizeWithTag(5, value.margin_top)
                + ProtoAdapter.INT64.encodedSizeWithTag(6, value.margin_bottom)
                + ProtoAdapter.INT64.encodedSizeWithTag(7, value.margin_right)
                + value.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter2, StreakImage value) throws IOException {
    }
}
