/*
 * Immutable Wire protobuf message that groups four required parts with an optional
 * MixStreamResolutionInfo. The required parts are a sync flag, a server mix task id, a video mix
 * config and an audio mix config. The static ADAPTER writes the three message-typed fields as
 * nested length-delimited submessages, and MixStreamConfigBuilder enforces that the four required
 * parts are present. resolution_info is the only field that may be null, so equals, hashCode and
 * toString each handle it separately while dereferencing the others directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MixStreamConfig extends Message<MixStreamConfig, MixStreamConfigBuilder> {
    public static final ProtoAdapter<MixStreamConfig> ADAPTER = new MixStreamConfigAdapter();
    public static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_SHOULD_SYNC_INDEPENDENT_CONFIG = Boolean.FALSE;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Boolean should_sync_independent_config;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String server_mix_task_id;
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicRtcVideoMixStreamInfo#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final VideoMixStreamInfo mix_video_stream_config;
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicRtcAudioMixStreamInfo#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final LinkMicRtcAudioMixStreamInfo2 mix_audio_stream_config;
    /**
     * This field has no REQUIRED label, so it is optional. It may be null, is left out of the
     * encoding when null, and is not checked by build.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicRtcMixStreamResolutionInfo#ADAPTER",
            tag = 5
    )
    public final MixStreamResolutionInfo resolution_info;

    /**
     * The first four arguments must be non-null for equals and hashCode to work; resolutionInfo
     * may be null.
     */
    public MixStreamConfig(Boolean shouldSyncIndependentConfig, String serverMixTaskId, VideoMixStreamInfo mixVideoStreamConfig, LinkMicRtcAudioMixStreamInfo2 mixAudioStreamConfig, MixStreamResolutionInfo resolutionInfo) {
        this(shouldSyncIndependentConfig, serverMixTaskId, mixVideoStreamConfig, mixAudioStreamConfig, resolutionInfo, ByteString.EMPTY);
    }

    public MixStreamConfig(Boolean shouldSyncIndependentConfig, String serverMixTaskId, VideoMixStreamInfo mixVideoStreamConfig, LinkMicRtcAudioMixStreamInfo2 mixAudioStreamConfig, MixStreamResolutionInfo resolutionInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.should_sync_independent_config = shouldSyncIndependentConfig;
        this.server_mix_task_id = serverMixTaskId;
        this.mix_video_stream_config = mixVideoStreamConfig;
        this.mix_audio_stream_config = mixAudioStreamConfig;
        this.resolution_info = resolutionInfo;
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MixStreamConfig)) {
            return false;
        } else {
            MixStreamConfig config = (MixStreamConfig) other;
            // resolution_info goes through ListUtils15.areEqual instead of a direct equals call,
            // because it is the one field that may be null.
            return this.unknownFields().equals(config.unknownFields()) && this.should_sync_independent_config.equals(config.should_sync_independent_config) && this.server_mix_task_id.equals(config.server_mix_task_id) && this.mix_video_stream_config.equals(config.mix_video_stream_config) && this.mix_audio_stream_config.equals(config.mix_audio_stream_config) && ListUtils15.areEqual(this.resolution_info, config.resolution_info);
        }
    }

    public int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // The trailing * 37 prepares for the last term. Below, resolution_info's hash, or 0
            // when it is absent, is added to complete the same running * 37 + field pattern.
            hash = ((((this.unknownFields().hashCode() * 37 + this.should_sync_independent_config.hashCode()) * 37 + this.server_mix_task_id.hashCode()) * 37 + this.mix_video_stream_config.hashCode()) * 37 + this.mix_audio_stream_config.hashCode()) * 37;
            MixStreamResolutionInfo resolutionInfo = this.resolution_info;
            int resolutionHash;
            if (resolutionInfo != null) {
                resolutionHash = resolutionInfo.hashCode();
            } else {
                resolutionHash = 0;
            }

            hash += resolutionHash;
            // The cache is only valid because every field is final.
            this.hashCode = hash;
        }

        return hash;
    }

    public MixStreamConfigBuilder newBuilder() {
        MixStreamConfigBuilder builder = new MixStreamConfigBuilder();
        builder.shouldSyncIndependentConfig = this.should_sync_independent_config;
        builder.serverMixTaskId = this.server_mix_task_id;
        // Nested messages are handed to the builder by reference, not copied.
        builder.mixVideoStreamConfig = this.mix_video_stream_config;
        builder.mixAudioStreamConfig = this.mix_audio_stream_config;
        builder.resolutionInfo = this.resolution_info;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", should_sync_independent_config=");
        builder.append(this.should_sync_independent_config);
        builder.append(", server_mix_task_id=");
        builder.append(this.server_mix_task_id);
        builder.append(", mix_video_stream_config=");
        builder.append(this.mix_video_stream_config);
        builder.append(", mix_audio_stream_config=");
        builder.append(this.mix_audio_stream_config);
        // An absent resolution info is left out of the text entirely rather than printed as null.
        if (this.resolution_info != null) {
            builder.append(", resolution_info=");
            builder.append(this.resolution_info);
        }

        // Swaps the first ", " for the label prefix.
        builder.replace(0, 2, "LinkMicRtcMixStreamConfig{");
        builder.append('}');
        return builder.toString();
    }
}
