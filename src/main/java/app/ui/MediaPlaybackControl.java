/*
 * Playback control contract covering play, pause, the playing-state query and timeline access.
 */
package app.ui;

public interface MediaPlaybackControl {
    void pause();

    GuideAnchorType getTimeline();

    boolean isPlaying();

    void play();
}
