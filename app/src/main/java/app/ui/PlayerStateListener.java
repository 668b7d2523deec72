/*
 * Declares callbacks for when playback starts, pauses, resumes and ends.
 */
package app.ui;

public interface PlayerStateListener {
    void onPlayEnd();

    void onPlayPause();

    void onPlayResume();

    void onPlayStart();
}
