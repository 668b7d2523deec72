/*
 * Declares four playback lifecycle callbacks: start, pause, resume and end.
 */
package app.ui;

public interface PlaybackCallbacks {

    void onStart();

    void onPause();

    void onResume();

    void end();
}
