/*
 * Five callbacks through which a player listener reports PiP playback state.
 */
package app.ui;

public interface PiPPlayerCallbacks {
    void onPlayCompleted();

    void showBuffering();

    void showError();

    void showPaused();

    void showPlaying();
}
