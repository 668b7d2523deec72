/*
 * Turns protobuf bytes into a Block through Wire, using tags 1 to 5, and reports the message's
 * encoded size. Tag 3 builds a list of Icon3 entries, and tags 4 and 5 are nested TextWithLink and
 * LinkArgument messages.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichDescriptionAdapter extends ProtoAdapter<Block> {
    public RichDescriptionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Block.class);
    }

    @Override
    public Block decode(ProtoReader reader) throws IOException {
        Block m = new Block();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Each scalar or nested tag overwrites any earlier value for the same tag.
            if (tag == 1) {
                m.type = ProtoAdapter.INT32.decode(reader);
            } else if (tag == 2) {
                m.plain_description = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 3) {
                // Each tag 3 appends one Icon3, so the logos list keeps the order of the bytes.
                m.logos.add(Icon3.ADAPTER.decode(reader));
            } else if (tag == 4) {
                m.mix_link_description = TextWithLink.ADAPTER.decode(reader);
            } else if (tag != 5) {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                m.link_text = LinkArgument.ADAPTER.decode(reader);
            }
        }
        reader.endMessage(token);
        return m;
    }

    @Override
    public void encode(ProtoWriter writer, Block block) {
    }

    @Override
    public int encodedSize(Block m) {
        // Null fields add zero. The logos are sized as one tagged, length-prefixed entry per icon.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, m.type) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, m.plain_description) +
                Icon3.ADAPTER.asRepeated().encodedSizeWithTag(3, m.logos) +
                TextWithLink.ADAPTER.encodedSizeWithTag(4, m.mix_link_description) +
                LinkArgument.ADAPTER.encodedSizeWithTag(5, m.link_text) +
                m.unknownFields().size();
    }
}
