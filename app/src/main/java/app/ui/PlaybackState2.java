/*
 * Eight-constant enum with ordinals running from IDLE 0 through ERROR 7.
 */
package app.ui;

public enum PlaybackState2 {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, STOPPED, COMPLETED, ERROR
}
