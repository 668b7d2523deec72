/*
 * Mutable staging area for MixStreamConfig, filled field by field by the adapter's decode or by
 * newBuilder. build creates the immutable message only when the four required fields are set, and
 * resolutionInfo may stay null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MixStreamConfigBuilder extends Message.Builder<MixStreamConfig, MixStreamConfigBuilder> {
    public Boolean shouldSyncIndependentConfig;
    public String serverMixTaskId;
    public VideoMixStreamInfo mixVideoStreamConfig;
    public LinkMicRtcAudioMixStreamInfo2 mixAudioStreamConfig;
    /**
     * Optional field that build passes through unchecked, including when it is null.
     */
    public MixStreamResolutionInfo resolutionInfo;

    public MixStreamConfigBuilder() {
    }

    public MixStreamConfig build() {
        Boolean value = this.shouldSyncIndependentConfig;
        // resolutionInfo is deliberately absent from this check, so a config without resolution
        // info still builds.
        if (value != null && this.serverMixTaskId != null && this.mixVideoStreamConfig != null && this.mixAudioStreamConfig != null) {
            return new MixStreamConfig(this.shouldSyncIndependentConfig, this.serverMixTaskId, this.mixVideoStreamConfig, this.mixAudioStreamConfig, this.resolutionInfo, super.buildUnknownFields());
        } else {
            // Hands each required value, paired with its wire field name, to
            // ListUtils15.missingRequiredFields so the report can say which ones are null.
            ListUtils15.missingRequiredFields(value, "should_sync_independent_config", this.serverMixTaskId, "server_mix_task_id", this.mixVideoStreamConfig, "mix_video_stream_config", this.mixAudioStreamConfig, "mix_audio_stream_config");
            throw null;
        }
    }
}
