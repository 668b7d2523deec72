/*
 * Converts AudioMuteInfo to and from protobuf wire format using Wire's reader and writer. decode
 * reads tags until the message ends and collects them in an AudioMuteInfoBuilder. encode writes
 * the fields in tag order followed by the stored unknown bytes. encodedSize must add up to exactly
 * the bytes encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AudioMuteInfoAdapter extends ProtoAdapter<AudioMuteInfo> {
    public AudioMuteInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AudioMuteInfo.class);
    }

    @Override
    public AudioMuteInfo decode(ProtoReader protoReader) throws IOException {
        AudioMuteInfoBuilder builder = new AudioMuteInfoBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 once the message's bytes are used up. A tag seen twice overwrites
            // the earlier value, so the last one wins.
            int tag = protoReader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.is_audio_muted = ProtoAdapter.BOOL.decode(protoReader);
            } else if (tag == 2) {
                builder.audio_muted_by_channel = ProtoAdapter.BOOL.decode(protoReader);
            } else if (tag != 3) {
                // Any tag other than 1, 2 or 3 is kept as an unknown field together with its wire
                // encoding, so it survives a decode followed by a re-encode.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.link_mic_id = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(token);
        // build does not return normally if a required tag never appeared.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter protoWriter, AudioMuteInfo audioMuteInfo) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, audioMuteInfo.is_audio_muted);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, audioMuteInfo.audio_muted_by_channel);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, audioMuteInfo.link_mic_id);
        protoWriter.writeBytes(audioMuteInfo.unknownFields());
    }

    @Override
    public int encodedSize(AudioMuteInfo audioMuteInfo) {
        // Example: true, false and "ab" cost 2 + 2 + 4 bytes = 8, plus any unknown bytes. Each
        // bool takes one key byte and one value byte; the string takes one key byte, one length
        // byte and two characters.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, audioMuteInfo.is_audio_muted) + ProtoAdapter.BOOL.encodedSizeWithTag(2, audioMuteInfo.audio_muted_by_channel) + ProtoAdapter.STRING.encodedSizeWithTag(3, audioMuteInfo.link_mic_id) + audioMuteInfo.unknownFields().size();
    }

    @Override
    public AudioMuteInfo redact(AudioMuteInfo audioMuteInfo) {
        // No declared field is redacted on its own, so redaction only drops the unknown fields.
        AudioMuteInfoBuilder builder = audioMuteInfo.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
