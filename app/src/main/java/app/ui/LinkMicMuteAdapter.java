/*
 * Converts LinkMicMute to and from the protobuf wire format. decode reads tags into a
 * LinkMicMuteBuilder until the message ends, then builds it. encode writes the id string, the bool
 * and then the preserved unknown bytes. encodedSize must add up exactly those parts. redact
 * returns a copy with only the unknown fields removed.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicMuteAdapter extends ProtoAdapter<LinkMicMute> {
    public LinkMicMuteAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMute.class);
    }

    @Override
    public final LinkMicMute decode(ProtoReader protoReader) throws IOException {
        LinkMicMuteBuilder linkMicMuteBuilder = new LinkMicMuteBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // -1 marks the end of this message's bytes. A repeated tag overwrites the earlier
            // value.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognised tags are decoded raw and stored on the builder, so a later
                    // encode() writes them out again.
                    linkMicMuteBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    linkMicMuteBuilder.isMute = ProtoAdapter.BOOL.decode(protoReader);
                }
            } else {
                linkMicMuteBuilder.linkMicId = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Closes the length-delimited scope opened by beginMessage. build() then throws if either
        // required tag was absent.
        protoReader.endMessage(beginMessage);
        return linkMicMuteBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, LinkMicMute linkMicMute) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicMute.link_mic_id);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, linkMicMute.is_mute);
        protoWriter.writeBytes(linkMicMute.unknownFields());
    }

    @Override
    public final int encodedSize(LinkMicMute linkMicMute) {
        // Must match encode() byte for byte. The bool field costs its tag plus one byte.
        return (ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicMute.link_mic_id) + ProtoAdapter.BOOL.encodedSizeWithTag(2, linkMicMute.is_mute)) + linkMicMute.unknownFields().size();
    }

    @Override
    public final LinkMicMute redact(LinkMicMute linkMicMute) {
        LinkMicMuteBuilder newBuilder = linkMicMute.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
