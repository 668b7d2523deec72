/*
 * Converts LinkMicLayoutContext2 to and from protobuf wire format. decode sets layout_id from tag
 * 1, appends one LinkMicPosIdentity per tag-2 field and keeps other tags as unknown fields. encode
 * writes tag 1, then each list entry under tag 2, then the unknown bytes, and encodedSize must
 * count exactly those bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutContextAdapter extends ProtoAdapter<LinkMicLayoutContext2> {
    public LinkMicLayoutContextAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutContext2.class);
    }

    @Override
    public LinkMicLayoutContext2 decode(ProtoReader protoReader) throws IOException {
        LinkMicLayoutContextBuilder builder = new LinkMicLayoutContextBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag == -1) {
                protoReader.endMessage(token);
                // No field is required, so build has nothing to check and a message with no known
                // tags still decodes.
                return builder.build();
            } else if (tag == 1) {
                builder.layout_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (tag != 2) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each tag-2 field adds one element in order, whereas a repeated tag 1 overwrites
                // layout_id.
                builder.ui_pos.add(LinkMicPosIdentity.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, LinkMicLayoutContext2 linkMicLayoutContext2) throws IOException {
        // Wire's encodeWithTag writes nothing for a null value, so an unset layout_id adds no
        // bytes.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicLayoutContext2.layout_id);
        LinkMicPosIdentity.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, linkMicLayoutContext2.ui_pos);
        protoWriter.writeBytes(linkMicLayoutContext2.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicLayoutContext2 linkMicLayoutContext2) {
        // Example: layout_id "ab" with an empty list costs 1 key byte + 1 length byte + 2 = 4
        // bytes, plus any unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicLayoutContext2.layout_id) + LinkMicPosIdentity.ADAPTER.asRepeated().encodedSizeWithTag(2, linkMicLayoutContext2.ui_pos) + linkMicLayoutContext2.unknownFields().size();
    }

    @Override
    public LinkMicLayoutContext2 redact(LinkMicLayoutContext2 linkMicLayoutContext2) {
        LinkMicLayoutContextBuilder builder = linkMicLayoutContext2.newBuilder();
        // Each position entry is replaced by its redacted form, and layout_id is kept.
        ListUtils15.redactElements(builder.ui_pos, LinkMicPosIdentity.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
