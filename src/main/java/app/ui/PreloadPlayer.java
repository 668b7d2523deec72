/*
 * Player used for preloading: prepare and release, an availability check, an id used in logs, its
 * video view, and adding or removing playback callbacks.
 */
package app.ui;

public interface PreloadPlayer {

    void addCallback(PlaybackCallback playbackCallback);

    String getPlayerId();

    BasePlayerView getVideoView();

    boolean isAvailable();

    void prepare();

    void release();

    void removeCallback(PlaybackCallback playbackCallback);
}
