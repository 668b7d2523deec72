/*
 * Converts LinkMicPoint2 to and from protobuf bytes. encodedSize and encode walk the same fields
 * in the same order, tag 1, then tag 2, then the unknown bytes, so the size matches what encode
 * writes. decode fills a LinkMicPointBuilder field by field and lets build reject a message that
 * lacks either coordinate. redact returns a copy with the unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicPointAdapter extends ProtoAdapter<LinkMicPoint2> {
    public LinkMicPointAdapter() {
        // LENGTH_DELIMITED is how this message is framed when it is nested inside another message.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPoint2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicPoint2 linkMicPoint2) {
        // Each double costs one key byte plus eight fixed bytes, so a point with no unknown fields
        // encodes to 18 bytes.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, linkMicPoint2.x) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, linkMicPoint2.y) + linkMicPoint2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicPoint2 linkMicPoint2) throws IOException {
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 1, linkMicPoint2.x);
        ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 2, linkMicPoint2.y);
        // Unknown fields kept from decoding are written back unchanged after the known ones.
        protoWriter.writeBytes(linkMicPoint2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicPoint2 decode(ProtoReader protoReader) throws IOException {
        LinkMicPointBuilder linkMicPointBuilder = new LinkMicPointBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message. If tag 1 or 2 repeats, the later
            // value overwrites the earlier one, so the last one wins.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Any other tag is read with the adapter for its wire encoding and kept as
                        // an unknown field, so a later encode does not lose it.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        linkMicPointBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        linkMicPointBuilder.y = ProtoAdapter.DOUBLE.decode(protoReader);
                    }
                } else {
                    linkMicPointBuilder.x = ProtoAdapter.DOUBLE.decode(protoReader);
                }
            } else {
                // endMessage must receive the token from beginMessage to close this message before
                // the builder runs.
                protoReader.endMessage(beginMessage);
                return linkMicPointBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicPoint2 redact(LinkMicPoint2 linkMicPoint2) {
        LinkMicPointBuilder newBuilder = linkMicPoint2.newBuilder();
        // Neither field is marked redacted, so only the unknown fields are removed.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
