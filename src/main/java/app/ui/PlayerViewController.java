/*
 * Contract for controlling preview playback: play state, position and seeking, control visibility,
 * the progress dot, a full-screen query and PanelSize listeners.
 */
package app.ui;

public interface PlayerViewController extends ComponentMarker {
    void setPlayerState(boolean isPlaying, boolean animated);

    int getCurrentPosition();

    void pausePlayback();

    void seekTo(int position);

    void hideControls();

    void showControls();

    void addListener(PanelSize preview);

    void setProgressDot(int dot);

    boolean isFullScreen();

    void removeListener(PanelSize panelSize);
}
