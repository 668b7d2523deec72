/*
 * The contract the auto-player drives: it calls play() and stop() on view holders and checks
 * isPlaying() to restart one that is still selected but has stopped.
 */
package app.ui;

public interface PoiVideoPlayable {
    boolean isPlaying();

    void play();

    void stop();
}
