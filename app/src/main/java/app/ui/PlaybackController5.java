/*
 * Callback set for pause, resume, start and stop, plus a seek to a long position.
 */
package app.ui;

public interface PlaybackController5 {
    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void seekTo(long j);
}
