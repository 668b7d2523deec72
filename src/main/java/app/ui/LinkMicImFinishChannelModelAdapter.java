/*
 * Wire codec for LinkMicImFinishChannelModel2. decode loops over tags, putting tag 1 into the
 * builder's boolean, tag 2 into its ArchType and any other tag into unknown fields. It then calls
 * build(), which rejects a message lacking either field. encode writes tag 1, tag 2 and then the
 * raw unknown bytes, and encodedSize adds up the same three parts. redact keeps both fields and
 * drops only the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicImFinishChannelModelAdapter extends ProtoAdapter<LinkMicImFinishChannelModel2> {
    public LinkMicImFinishChannelModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImFinishChannelModel2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImFinishChannelModel2 decode(ProtoReader protoReader) {
        LinkMicImFinishChannelModelBuilder builder = new LinkMicImFinishChannelModelBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message; endMessage with the saved token restores the outer
            // reader's limit.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier value, so the last one wins.
                builder.interruptedByCoHost = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag != 2) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Unrecognized tags are read by their wire encoding and kept for re-encoding.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                try {
                    builder.archType = ArchType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number unknown to ArchType is kept as a VARINT unknown field under
                    // tag 2. archType keeps its previous value, which is null if no valid tag 2
                    // came earlier, and in that case build() fails.
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                }
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicImFinishChannelModel2 linkMicImFinishChannelModel2) {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, linkMicImFinishChannelModel2.interrupted_by_co_host);
        ArchType.ADAPTER.encodeWithTag(protoWriter, 2, linkMicImFinishChannelModel2.arch_type);
        // The unknown bytes follow the known fields, so a kept unrecognized tag 2 value is written
        // after the decoded one.
        protoWriter.writeBytes(linkMicImFinishChannelModel2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicImFinishChannelModel2 linkMicImFinishChannelModel2) {
        // Must match encode byte for byte, or the length prefixes written by enclosing messages
        // would be wrong.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, linkMicImFinishChannelModel2.interrupted_by_co_host) + ArchType.ADAPTER.encodedSizeWithTag(2, linkMicImFinishChannelModel2.arch_type) + linkMicImFinishChannelModel2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImFinishChannelModel2 redact(LinkMicImFinishChannelModel2 linkMicImFinishChannelModel2) {
        LinkMicImFinishChannelModelBuilder newBuilder = linkMicImFinishChannelModel2.newBuilder();
        // Both known fields pass through unchanged; only the unknown fields are removed.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
