/*
 * Converts LinkMicImJoinRoomDirectModel2 to and from protobuf bytes with Wire. decode reads tags
 * into a LinkMicImJoinRoomDirectModelBuilder until the message ends and then calls build(), which
 * fails if tag 1 never appeared. encode writes tag 1 and then the retained unknown bytes, and
 * encodedSize must count exactly those parts. redact returns a copy whose nested joiner is
 * redacted by its own adapter and whose unknown fields are dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LinkMicImJoinRoomDirectModelAdapter extends ProtoAdapter<LinkMicImJoinRoomDirectModel2> {
    public LinkMicImJoinRoomDirectModelAdapter() {
        // LENGTH_DELIMITED because a message is embedded in enclosing messages as a
        // length-prefixed field.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImJoinRoomDirectModel2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImJoinRoomDirectModel2 decode(ProtoReader protoReader) throws IOException {
        LinkMicImJoinRoomDirectModelBuilder builder = new LinkMicImJoinRoomDirectModelBuilder();
        // The token from beginMessage must go back to endMessage so the reader returns to the
        // enclosing message's limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Any tag other than 1 is read with the raw adapter for its wire encoding and
                // stored, so fields this schema lacks survive a decode-then-encode round trip.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 1 overwrites the earlier joiner, so the last occurrence wins.
                builder.joiner = LinkMicLinkUser2.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicImJoinRoomDirectModel2 linkMicImJoinRoomDirectModel2) throws IOException {
        LinkMicLinkUser2.ADAPTER.encodeWithTag(protoWriter, 1, linkMicImJoinRoomDirectModel2.joiner);
        // Unknown bytes are written after the known field, in the order they were read.
        protoWriter.writeBytes(linkMicImJoinRoomDirectModel2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicImJoinRoomDirectModel2 linkMicImJoinRoomDirectModel2) {
        // Must equal the bytes encode writes, because enclosing messages use this size as the
        // length prefix.
        return LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, linkMicImJoinRoomDirectModel2.joiner) + linkMicImJoinRoomDirectModel2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImJoinRoomDirectModel2 redact(LinkMicImJoinRoomDirectModel2 linkMicImJoinRoomDirectModel2) {
        LinkMicImJoinRoomDirectModelBuilder newBuilder = linkMicImJoinRoomDirectModel2.newBuilder();
        // The nested user is redacted before unknown fields are cleared; build() again requires
        // joiner to be non-null.
        newBuilder.joiner = LinkMicLinkUser2.ADAPTER.redact(newBuilder.joiner);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
