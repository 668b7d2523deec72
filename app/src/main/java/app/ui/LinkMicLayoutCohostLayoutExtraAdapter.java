/*
 * Protobuf codec for LinkMicLayoutCohostLayoutExtra2 that writes the three fields as int64 varints
 * under tags 1, 2 and 3, followed by any unknown fields. decode accepts the tags in any order,
 * collects them in a LinkMicLayoutCohostLayoutExtraBuilder and calls build, which throws if any of
 * the three tags was absent. encodedSize has to equal the byte count that encode produces, since a
 * containing message such as CohostLayoutExtraParams uses it for its length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutCohostLayoutExtraAdapter extends ProtoAdapter<LinkMicLayoutCohostLayoutExtra2> {
    public LinkMicLayoutCohostLayoutExtraAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutCohostLayoutExtra2.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LinkMicLayoutCohostLayoutExtra2 linkMicLayoutCohostLayoutExtra2) throws IOException {
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // encodeWithTag skips null values, so a null field is simply not written, and decoding
        // those bytes later fails in build.
        protoAdapter.encodeWithTag(protoWriter, 1, linkMicLayoutCohostLayoutExtra2.is_zoom_layout);
        protoAdapter.encodeWithTag(protoWriter, 2, linkMicLayoutCohostLayoutExtra2.offset_y);
        protoAdapter.encodeWithTag(protoWriter, 3, linkMicLayoutCohostLayoutExtra2.scene);
        protoWriter.writeBytes(linkMicLayoutCohostLayoutExtra2.unknownFields());
    }

    @Override
    public final int encodedSize(LinkMicLayoutCohostLayoutExtra2 linkMicLayoutCohostLayoutExtra2) {
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // Summed in reverse tag order, which gives the same total; e.g. is_zoom_layout 1 (2
        // bytes), offset_y 300 (1 tag byte + 2 varint bytes) and scene 0 (2 bytes) make 7 bytes. A
        // negative int64 takes 10 varint bytes.
        return protoAdapter.encodedSizeWithTag(3, linkMicLayoutCohostLayoutExtra2.scene) + protoAdapter.encodedSizeWithTag(2, linkMicLayoutCohostLayoutExtra2.offset_y) + protoAdapter.encodedSizeWithTag(1, linkMicLayoutCohostLayoutExtra2.is_zoom_layout) + 0 + linkMicLayoutCohostLayoutExtra2.unknownFields().size();
    }

    @Override
    public final LinkMicLayoutCohostLayoutExtra2 redact(LinkMicLayoutCohostLayoutExtra2 linkMicLayoutCohostLayoutExtra2) {
        LinkMicLayoutCohostLayoutExtraBuilder newBuilder = linkMicLayoutCohostLayoutExtra2.newBuilder();
        // int64 fields have nothing to redact, so only the unknown fields are dropped.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final LinkMicLayoutCohostLayoutExtra2 decode(ProtoReader protoReader) throws IOException {
        LinkMicLayoutCohostLayoutExtraBuilder linkMicLayoutCohostLayoutExtraBuilder = new LinkMicLayoutCohostLayoutExtraBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Tags other than 1 to 3 are kept as unknown fields, so a re-encode writes
                        // them back.
                        linkMicLayoutCohostLayoutExtraBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        linkMicLayoutCohostLayoutExtraBuilder.scene = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    linkMicLayoutCohostLayoutExtraBuilder.offsetY = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                // A repeated tag overwrites the value read earlier, so the last occurrence wins.
                linkMicLayoutCohostLayoutExtraBuilder.isZoomLayout = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return linkMicLayoutCohostLayoutExtraBuilder.build();
    }
}
