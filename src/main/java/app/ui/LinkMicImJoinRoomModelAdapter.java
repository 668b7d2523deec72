/*
 * Wire codec for LinkMicImJoinDirectModel2, whose single required joiner sits at tag 1 and is
 * coded by LinkMicLinkUser2.ADAPTER. decode fills a LinkMicImJoinRoomModelBuilder, keeping unknown
 * tags, and that builder's build() fails when joiner is missing. encode writes joiner and then the
 * unknown bytes, matching encodedSize. redact redacts the nested joiner and drops the unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicImJoinRoomModelAdapter extends ProtoAdapter<LinkMicImJoinDirectModel2> {
    public LinkMicImJoinRoomModelAdapter() {
        // LENGTH_DELIMITED because the message travels as a length-prefixed field when nested.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImJoinDirectModel2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImJoinDirectModel2 decode(ProtoReader protoReader) throws IOException {
        LinkMicImJoinRoomModelBuilder builder = new LinkMicImJoinRoomModelBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // End of message; endMessage with the beginMessage token restores the enclosing reader
            // limit.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Unrecognized tags are read by their wire encoding and preserved for a later
                // encode.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A duplicate tag 1 replaces the earlier joiner.
                builder.joiner = LinkMicLinkUser2.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicImJoinDirectModel2 linkMicImJoinDirectModel2) throws IOException {
        LinkMicLinkUser2.ADAPTER.encodeWithTag(protoWriter, 1, linkMicImJoinDirectModel2.joiner);
        // Unknown bytes are appended after the joiner, in the order they were read.
        protoWriter.writeBytes(linkMicImJoinDirectModel2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicImJoinDirectModel2 linkMicImJoinDirectModel2) {
        // Must agree with encode, because enclosing messages write this number as the length
        // prefix.
        return LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, linkMicImJoinDirectModel2.joiner) + linkMicImJoinDirectModel2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImJoinDirectModel2 redact(LinkMicImJoinDirectModel2 linkMicImJoinDirectModel2) {
        LinkMicImJoinRoomModelBuilder newBuilder = linkMicImJoinDirectModel2.newBuilder();
        // The message's newBuilder yields this adapter's builder type, so the nested joiner is
        // redacted there before rebuilding.
        newBuilder.joiner = LinkMicLinkUser2.ADAPTER.redact(newBuilder.joiner);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
