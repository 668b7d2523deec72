/*
 * Receives playback events (start, progress, state changes and end) and reports whether playback
 * is running.
 */
package app.ui;

public interface PlayerEventListener {
    boolean isPlaying();

    void onEnd();

    void onProgress(int i, long j);

    void onStart();

    void onStateChanged(int i);
}
