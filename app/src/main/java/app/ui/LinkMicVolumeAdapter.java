/*
 * Converts LinkMicVolume to and from the protobuf wire format. decode collects tags into a
 * LinkMicVolumeBuilder and builds it at the end of the message. encode writes the id, the volume
 * and then the saved unknown bytes. encodedSize must sum those same parts. redact keeps both
 * fields and drops the unknown bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicVolumeAdapter extends ProtoAdapter<LinkMicVolume> {
    public LinkMicVolumeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicVolume.class);
    }

    @Override
    public final LinkMicVolume decode(ProtoReader protoReader) throws IOException {
        LinkMicVolumeBuilder linkMicVolumeBuilder = new LinkMicVolumeBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // -1 means the message is exhausted. A repeated tag replaces the earlier value.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unknown tags are read raw and kept on the builder so that re-encoding
                    // preserves them.
                    linkMicVolumeBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // INT64 reads a plain varint into a Long.
                    linkMicVolumeBuilder.volume = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                linkMicVolumeBuilder.linkMicId = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Ends the length-delimited scope from beginMessage. build() throws if tag 1 or tag 2 was
        // missing.
        protoReader.endMessage(beginMessage);
        return linkMicVolumeBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LinkMicVolume linkMicVolume) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicVolume.link_mic_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicVolume.volume);
        protoWriter.writeBytes(linkMicVolume.unknownFields());
    }

    @Override
    public final int encodedSize(LinkMicVolume linkMicVolume) {
        // INT64 is a plain varint, so a negative volume costs ten bytes plus its tag, and zero
        // costs one byte plus its tag.
        return (ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicVolume.link_mic_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicVolume.volume)) + linkMicVolume.unknownFields().size();
    }

    @Override
    public final LinkMicVolume redact(LinkMicVolume linkMicVolume) {
        LinkMicVolumeBuilder newBuilder = linkMicVolume.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
