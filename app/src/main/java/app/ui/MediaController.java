/*
 * Playback control contract covering play, pause, stop, restart, reset, release and mute state.
 */
package app.ui;

public interface MediaController {
    boolean isMuted();

    void pause();

    void play();

    void release();

    void reset();

    void restart();

    void setMuted(boolean muted);

    void stop();
}
