/*
 * Callback for playback completion and for changes in playing state.
 */
package app.ui;

public interface MediaVideoEngineCallback {
    void onCompletion();
    void onPlayingChanged(boolean playing);
}
