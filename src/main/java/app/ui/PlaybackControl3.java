/*
 * An AutoPickView whose playback can be paused and resumed.
 */
package app.ui;

public interface PlaybackControl3 extends AutoPickView {
    void pause();

    void resume();
}
