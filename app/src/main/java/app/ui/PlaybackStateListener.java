/*
 * Callbacks for playback reaching the ready, complete, cancelled or error state.
 */
package app.ui;

public interface PlaybackStateListener {
    void onCancel();

    void onComplete();

    void onError();

    void onReady();
}
