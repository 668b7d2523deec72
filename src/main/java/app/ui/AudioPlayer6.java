/*
 * Extends IAudioService with playback control: setting a source, prepare, play, pause, stop,
 * release, and state queries.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioService;

public interface AudioPlayer6 extends IAudioService {
    boolean isLooping();

    boolean isPlaying();

    void pause();

    void play();

    void prepare();

    void release();

    void setSource(PlaybackSource3 source);

    void stop();
}
