/*
 * Callback contract for playback start, stop and two-flag play-state notifications.
 */
package app.ui;

public interface PlaybackCallback5 {
    abstract void onStart();

    abstract void onPlayState(boolean param1, boolean param2);

    abstract void onStop();
}
