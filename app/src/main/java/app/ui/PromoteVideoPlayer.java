/*
 * Playback controls for a promote video: start, pause, resume, volume and release.
 */
package app.ui;

public interface PromoteVideoPlayer {
    boolean isPlaying();

    void pause();

    void release();

    void resume();

    void setVolume(float f);

    void start();
}
