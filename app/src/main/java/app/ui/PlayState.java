/*
 * Playback states.
 */
package app.ui;

/**
 * 当前播放状态。
 */
public enum PlayState {
    IDLE, PLAYED, PAUSED, STOPPED, PREPARING
}
