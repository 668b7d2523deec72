/*
 * Callback for playback pause, play, release and progress updates that carry a user-origin flag.
 */
package app.ui;

public interface FeedPlaybackCallback {
    void onPause();

    void onPlay();

    void onProgress(float progress, boolean fromUser);

    void onRelease();
}
