/*
 * A minimal contract for starting, pausing and freeing playback.
 */
package app.ui;

public interface PlaybackControl {
    void pause();

    void play();

    void release();
}
