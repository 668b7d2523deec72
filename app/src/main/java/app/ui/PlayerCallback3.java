/*
 * Two callbacks, one for the first rendered frame and one for a playback error.
 */
package app.ui;

public interface PlayerCallback3 {
    void onFirstFrame();

    void onPlayError();
}
