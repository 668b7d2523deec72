/*
 * Callbacks reporting reward video playback: buffering, ready, start, pause, progress, end, and
 * errors with a string.
 */
package app.ui;

public interface RewardPlayerCallback {
    void onBuffering();

    void onPlayEnd();

    void onPlayError(String str);

    void onPlayPaused();

    void onPlayProgressChange(String str, long j, long j2);

    void onPlayReady();

    void onPlayStart();
}
