/*
 * Wire codec for LinkMicImJoinGroupDirectModel2. decode reads tag 1 with INT64 into the builder
 * and stores every other tag as an unknown field until the reader reports the end. It then builds,
 * which fails if no id was read. encode writes the id and then the unknown bytes, and encodedSize
 * totals the same two parts. redact returns a copy without the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImJoinGroupDirectModelAdapter extends ProtoAdapter<LinkMicImJoinGroupDirectModel2> {
    public LinkMicImJoinGroupDirectModelAdapter() {
        // Length-delimited, matching how a message is nested inside another one.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImJoinGroupDirectModel2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImJoinGroupDirectModel2 decode(ProtoReader protoReader) throws IOException {
        LinkMicImJoinGroupDirectModelBuilder builder = new LinkMicImJoinGroupDirectModelBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message is finished; handing the token back to endMessage restores the
            // outer limit.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 are decoded raw by their encoding and kept for re-encoding.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // If tag 1 repeats, the last value read wins.
                builder.groupChannelId = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicImJoinGroupDirectModel2 linkMicImJoinGroupDirectModel2) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicImJoinGroupDirectModel2.group_channel_id);
        // Unknown bytes come after the known id, in their original order.
        protoWriter.writeBytes(linkMicImJoinGroupDirectModel2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicImJoinGroupDirectModel2 linkMicImJoinGroupDirectModel2) {
        // Has to match encode exactly, since it becomes the length prefix inside an enclosing
        // message.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicImJoinGroupDirectModel2.group_channel_id) + linkMicImJoinGroupDirectModel2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImJoinGroupDirectModel2 redact(LinkMicImJoinGroupDirectModel2 linkMicImJoinGroupDirectModel2) {
        LinkMicImJoinGroupDirectModelBuilder newBuilder = linkMicImJoinGroupDirectModel2.newBuilder();
        // The id is kept, and only the unknown fields are dropped.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
