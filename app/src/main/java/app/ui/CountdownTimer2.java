/*
 * Callbacks for seeking, stopping and playing a countdown music track.
 */
package app.ui;

public interface CountdownTimer2 {
    void onSeek(int position, long start, long end);

    void onStop();

    void onPlay(int plan, int start, String url);
}
