/*
 * Callback set for player state changes, with one no-argument method per playback event.
 */
package app.ui;

public interface PlayStateListener {
    void onPrepare();
    void onStart();
    void onPause();
    void onStop();
    void onRelease();
    void onSeek();
    void onBuffering();
    void onCompletion();
    void onError();
}
