/*
 * Converts LinkMicAudioState to and from protobuf: the bool under tag 1, the string under tag 2,
 * then the unknown fields. decode collects tags in any order into a LinkMicAudioStateBuilder, and
 * build throws if either field never appeared. encodedSize sums the same three parts, so it
 * matches encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicAudioStateAdapter extends ProtoAdapter<LinkMicAudioState> {
    public LinkMicAudioStateAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicAudioState.class);
    }

    @Override
    public final int encodedSize(LinkMicAudioState value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.audio_occupied) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.link_mic_id) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicAudioState value) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.audio_occupied);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link_mic_id);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final LinkMicAudioState decode(ProtoReader reader) {
        LinkMicAudioStateBuilder builder = new LinkMicAudioStateBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            if (nextTag != -1) {
                switch (tag) {
                    case 1:
                        // A repeated tag overwrites, so the last bool on the wire wins; the same
                        // holds for tag 2.
                        builder.audioOccupied = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 2:
                        // The string is decoded as UTF-8, as the protobuf string type requires.
                        builder.linkMicId = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Tags other than 1 and 2 are kept as unknown fields with their wire
                        // encoding, so they reappear when the message is encoded again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override
    public final LinkMicAudioState redact(LinkMicAudioState value) {
        // Redaction here only drops unknown fields; the id and the flag are kept.
        LinkMicAudioStateBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
