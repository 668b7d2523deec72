/*
 * Playback-state callbacks carrying no play key; PhotoPlayerListener feeds buffering, completion,
 * failure and playing events into them.
 */
package app.ui;

public interface PlayerStateCallback {
    void onBuffering(boolean z);

    void onCompleted();

    void onFailed();

    void onLoading();

    void onPause();

    void onPlaying();

    void onPrepared();

    void onReleased();
}
