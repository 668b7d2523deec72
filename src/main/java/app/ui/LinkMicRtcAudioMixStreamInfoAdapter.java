/*
 * Reads and writes the audio mix stream message in protobuf wire format. decode fills a fresh
 * builder field by field until the message ends and then calls build, so input missing any of the
 * five required tags fails there. encode writes tags 1 to 5 in order followed by the preserved
 * unknown bytes, and encodedSize must add up exactly the same parts. redact returns a copy with
 * the unknown fields stripped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRtcAudioMixStreamInfoAdapter extends ProtoAdapter<LinkMicRtcAudioMixStreamInfo2> {
    public LinkMicRtcAudioMixStreamInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcAudioMixStreamInfo2.class);
    }

    @Override
    public LinkMicRtcAudioMixStreamInfo2 decode(ProtoReader reader) throws IOException {
        LinkMicRtcAudioMixStreamInfoBuilder builder = new LinkMicRtcAudioMixStreamInfoBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            // Tags 1 to 5 map to the known fields. Any other tag is read raw with its own wire
            // encoding and kept as an unknown field, so re-encoding does not lose it. A repeated
            // tag overwrites the value read earlier.
            if(tag != 1) {
                if(tag != 2) {
                    if(tag != 3) {
                        if(tag != 4) {
                            if(tag != 5) {
                                FieldEncoding encoding = reader.peekFieldEncoding();
                                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                            } else {
                                builder.streamAudioAacProfile = ProtoAdapter.STRING.decode(reader);
                            }
                        } else {
                            builder.streamAudioBitrate = ProtoAdapter.INT64.decode(reader);
                        }
                    } else {
                        builder.streamAudioSampleRate = ProtoAdapter.INT64.decode(reader);
                    }
                } else {
                    builder.streamAudioChannels = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                try {
                    builder.codec = AudioCodecType.ADAPTER.decode(reader);
                } catch (EnumConstantNotFoundException e) {
                    // A codec number with no matching constant is kept as an unknown varint under
                    // tag 1 instead of failing here. codec keeps its earlier value, so if no known
                    // codec was read, build fails the required check.
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                }
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicRtcAudioMixStreamInfo2 info) throws IOException {
        AudioCodecType.ADAPTER.encodeWithTag(writer, 1, info.codec);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, info.stream_audio_channels);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, info.stream_audio_sample_rate);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, info.stream_audio_bitrate);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, info.stream_audio_aac_profile);
        // Unknown bytes go after all known tags, so a round trip keeps their content even when
        // their position relative to the known fields changes.
        writer.writeBytes(info.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicRtcAudioMixStreamInfo2 info) {
        // Must stay in step with encode: each term is the size of one tagged field, so adding or
        // removing a field in encode needs the same change here.
        return AudioCodecType.ADAPTER.encodedSizeWithTag(1, info.codec) + ProtoAdapter.INT64.encodedSizeWithTag(2, info.stream_audio_channels) + ProtoAdapter.INT64.encodedSizeWithTag(3, info.stream_audio_sample_rate) + ProtoAdapter.INT64.encodedSizeWithTag(4, info.stream_audio_bitrate) + ProtoAdapter.STRING.encodedSizeWithTag(5, info.stream_audio_aac_profile) + info.unknownFields().size();
    }

    @Override
    public LinkMicRtcAudioMixStreamInfo2 redact(LinkMicRtcAudioMixStreamInfo2 info) {
        LinkMicRtcAudioMixStreamInfoBuilder builder = info.newBuilder();
        // No field is marked for redaction, so only the unknown fields are dropped and the five
        // required values are carried over unchanged.
        builder.clearUnknownFields();
        return builder.build();
    }
}
