/*
 * Declares how callers drive a player control's visibility, enabled state, playback, looping and
 * progress, on top of the marker interface.
 */
package app.ui;

/**
 * Playback controls of a player component.
 */
public interface PlayerControlView2 extends ComponentMarker {
    void setEnabled(boolean enabled);
    void reset();
    void setLooping(boolean loop);
    void hide();
    boolean isPlaying();
    void setProgress(int progress);
    void show();
    void pause();
}
