/*
 * Exposes the audio track and mixer description stored on a LiveStreamCore through the
 * AudioMixerSource interface. It keeps no state of its own, so every read and write goes straight
 * to the controller's fields.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioTrack;
import com.ss.ttlivestreamer.core.mixer.AudioMixer;

public final class AudioStreamAdapter implements AudioMixerSource {
    public final LiveStreamCore controller;

    public AudioStreamAdapter(LiveStreamCore engine) {
        controller = engine;
    }

    @Override
    public final String name() {
        return controller.audioTrack != null ? controller.audioTrack.id() : "";
    }

    @Override
    public final AudioTrack getAudioTrack() {
        return controller.audioTrack;
    }

    @Override
    public final void setMixerDescription(AudioMixer.AudioMixerDescription desc) {
        controller.audioMixerDesc = desc;
        // The description is stored even when no media editor stream exists yet; when one exists,
        // it is also pushed there under this source's name.
        if (controller.mediaEditorStream != null) {
            controller.mediaEditorStream.setAudioMixerDescription(name(), controller.audioMixerDesc);
        }
    }

    @Override
    public final AudioMixer.AudioMixerDescription getMixerDescription() {
        return controller.audioMixerDesc;
    }

    @Override
    public final int getPriority() {
        return -1;
    }

    @Override
    public final int start() {
        // Start and stop do nothing and report 0, and release below is empty, so the audio track
        // is never released here.
        return 0;
    }

    @Override
    public final int stop() {
        return 0;
    }

    @Override
    public final void release() {

    }
}
