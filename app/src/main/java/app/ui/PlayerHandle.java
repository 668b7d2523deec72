/*
 * Player contract that reports playing state, pauses, and takes an integer start/end range with an
 * immediate flag.
 */
package app.ui;

public interface PlayerHandle {
    boolean isPlaying();

    void pause();

    void setRange(int start, int end, boolean immediate);
}
