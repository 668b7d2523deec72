/*
 * Mutable holder for the five required audio mix stream fields, filled by the adapter while
 * decoding or by newBuilder when copying. build creates the message only when every field is
 * non-null, and it attaches the unknown fields gathered so far.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcAudioMixStreamInfoBuilder extends Message.Builder<LinkMicRtcAudioMixStreamInfo2, LinkMicRtcAudioMixStreamInfoBuilder> {
    public AudioCodecType codec;
    public Long streamAudioBitrate;
    public Long streamAudioChannels;
    public String streamAudioAacProfile;
    public Long streamAudioSampleRate;

    @Override
    public LinkMicRtcAudioMixStreamInfo2 build() {
        // The nested checks stop at the first null field and fall through to the required-field
        // report.
        AudioCodecType codecValue = this.codec;
        if (codecValue != null) {
            Long longValue = this.streamAudioChannels;
            if (longValue != null) {
                Long sampleRate = this.streamAudioSampleRate;
                if (sampleRate != null) {
                    longValue = this.streamAudioBitrate;
                    if (longValue != null) {
                        String aacProfile = this.streamAudioAacProfile;
                        if (aacProfile != null) {
                            return new LinkMicRtcAudioMixStreamInfo2(this.codec, this.streamAudioChannels, this.streamAudioSampleRate, this.streamAudioBitrate, this.streamAudioAacProfile, this.buildUnknownFields());
                        }
                    }
                }
            }
        }

        // report which required fields are missing
        ListUtils15.checkRequired(this.codec, "codec", this.streamAudioChannels, "stream_audio_channels", this.streamAudioSampleRate, "stream_audio_sample_rate", this.streamAudioBitrate, "stream_audio_bitrate", this.streamAudioAacProfile, "stream_audio_aac_profile");
        // If the check returns instead of throwing, throw null raises a NullPointerException, so
        // build never returns a message with a missing field.
        throw null;
    }
}
