/*
 * Mutable holder that decode and newBuilder fill before build creates an AudioMuteInfo.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AudioMuteInfoBuilder extends Message.Builder<AudioMuteInfo, AudioMuteInfoBuilder> {
    public Boolean audio_muted_by_channel;
    public Boolean is_audio_muted;
    public String link_mic_id;

    @Override
    public AudioMuteInfo build() {
        // All three fields are required. If any is still null, missingRequiredFields is called
        // with each field's name and the method never returns normally, so no partly filled
        // message is made.
        if (this.is_audio_muted != null && this.audio_muted_by_channel != null && this.link_mic_id != null) {
            return new AudioMuteInfo(this.is_audio_muted, this.audio_muted_by_channel, this.link_mic_id, buildUnknownFields());
        }
        Internal.missingRequiredFields(this.is_audio_muted, "is_audio_muted", this.audio_muted_by_channel, "audio_muted_by_channel", this.link_mic_id, "link_mic_id");
        throw null;
    }
}
