/*
 * Holds one mutable static playback status, initially PLAYER_IDLE.
 */
package app.ui;

public final class PlayerStateHolder3 {
    public static PlaybackStatus2 state = PlaybackStatus2.PLAYER_IDLE;
}
