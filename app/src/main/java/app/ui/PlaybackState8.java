/*
 * Exposes a player's SparkView info and whether playback is paused or playing.
 */
package app.ui;

public interface PlaybackState8 {
    SparkView getPlayerInfo();

    boolean isPaused();

    boolean isPlaying();
}
