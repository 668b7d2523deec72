/*
 * Serializes MixStreamConfig to protobuf. Each field is written under tags 1 to 5, using a scalar
 * adapter or the nested message's own ADAPTER, followed by the preserved unknown bytes. decode
 * walks the tags inside the length-delimited message and delegates tags 3 to 5 to the child
 * adapters. It then passes the result to MixStreamConfigBuilder.build, which enforces the required
 * fields. redact runs each child adapter's redact on the nested messages and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MixStreamConfigAdapter extends ProtoAdapter<MixStreamConfig> {
    public MixStreamConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MixStreamConfig.class);
    }

    public int encodedSize(MixStreamConfig value) {
        // Sizes for nested fields include the tag, the length prefix and the child's own size, and
        // a null resolution_info adds 0. Example: a resolution info whose body is 15 bytes adds 1
        // tag + 1 length + 15 = 17. A flag adds 2, and task id "t1" adds 1 + 1 + 2 = 4.
        int size = ProtoAdapter.BOOL.encodedSizeWithTag(1, value.should_sync_independent_config) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.server_mix_task_id) + VideoMixStreamInfo.ADAPTER.encodedSizeWithTag(3, value.mix_video_stream_config) + LinkMicRtcAudioMixStreamInfo2.ADAPTER.encodedSizeWithTag(4, value.mix_audio_stream_config) + MixStreamResolutionInfo.ADAPTER.encodedSizeWithTag(5, value.resolution_info);
        return size + value.unknownFields().size();
    }

    public void encode(ProtoWriter writer, MixStreamConfig value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.should_sync_independent_config);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.server_mix_task_id);
        VideoMixStreamInfo.ADAPTER.encodeWithTag(writer, 3, value.mix_video_stream_config);
        LinkMicRtcAudioMixStreamInfo2.ADAPTER.encodeWithTag(writer, 4, value.mix_audio_stream_config);
        // When resolution_info is null, nothing is written for tag 5, so a decoder sees the field
        // as absent.
        MixStreamResolutionInfo.ADAPTER.encodeWithTag(writer, 5, value.resolution_info);
        writer.writeBytes(value.unknownFields());
    }

    public MixStreamConfig decode(ProtoReader reader) throws IOException {
        MixStreamConfigBuilder builder = new MixStreamConfigBuilder();
        long messageToken = reader.beginMessage();

        while (true) {
            while (true) {
                int tag = reader.nextTag();
                // The end of this message's bytes has been reached. After endMessage, build
                // rejects the result if any of tags 1 to 4 was missing.
                if (tag == -1) {
                    reader.endMessage(messageToken);
                    return builder.build();
                }

                // For the message tags 3 to 5, a repeated tag replaces the earlier submessage
                // rather than merging into it.
                switch (tag) {
                    case 1:
                        builder.shouldSyncIndependentConfig = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 2:
                        builder.serverMixTaskId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        builder.mixVideoStreamConfig = VideoMixStreamInfo.ADAPTER.decode(reader);
                        break;
                    case 4:
                        builder.mixAudioStreamConfig = LinkMicRtcAudioMixStreamInfo2.ADAPTER.decode(reader);
                        break;
                    case 5:
                        // The child adapter reads only its own length-delimited span, then control
                        // returns here for the next tag.
                        builder.resolutionInfo = MixStreamResolutionInfo.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unknown tags are decoded by wire type and stored on the builder for
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object fieldValue = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, fieldValue);
                }
            }
        }
    }

    public MixStreamConfig redact(MixStreamConfig value) {
        MixStreamConfigBuilder builder = value.newBuilder();
        // The video and audio configs are required, so any built instance has them and they are
        // redacted without a null check.
        builder.mixVideoStreamConfig = VideoMixStreamInfo.ADAPTER.redact(builder.mixVideoStreamConfig);
        builder.mixAudioStreamConfig = LinkMicRtcAudioMixStreamInfo2.ADAPTER.redact(builder.mixAudioStreamConfig);
        // Only the optional resolution info needs a null guard before redaction.
        if (builder.resolutionInfo != null) {
            builder.resolutionInfo = MixStreamResolutionInfo.ADAPTER.redact(builder.resolutionInfo);
        }

        // This clears unknown fields at this level only; nested messages had theirs removed by
        // their own redact calls above.
        builder.clearUnknownFields();
        return builder.build();
    }
}
