/*
 * Play, seek and stop callbacks taking int positions and a URL.
 */
package app.ui;

public interface CountdownTimer {
    void onStop();

    void onPlay(int start, int end, String url);

    void onSeek(int position, int offset);
}
