/*
 * Seven player states in declared order; each ordinal() value follows that order.
 */
package app.ui;

public enum PlayerState {
    IDLE,
    INITIALIZED,
    PREPARING,
    PREPARED,
    LIVE_STARTED,
    LIVE_FINISHED,
    DETACHED
}
