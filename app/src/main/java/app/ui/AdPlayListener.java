/*
 * Listener for ad playback start, progress, pause, resume and completion, each keyed by a string.
 */
package app.ui;

public interface AdPlayListener {
    void onPausePlay(String p0);

    void onPlayCompleted(String p0);

    void onPlayProgressChange(String p0, long p1, long p2);

    void onPlayStart(long p0, String p1);

    void onResumePlay(String p0);
}
