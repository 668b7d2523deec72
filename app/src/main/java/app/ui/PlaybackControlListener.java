/*
 * Callbacks for player controls: play/pause, mute, replay, and the start, progress and end of a
 * seek gesture.
 */
package app.ui;

public interface PlaybackControlListener {

    void onPlayPauseToggle();

    void onMuteToggle();

    void onSeekTo(float pos, int i);

    void onReplay();

    void onSeekStart();

    void onSeekProgress(float progress);

    void onSeekEnd(float pos);
}
