/*
 * Enumerates exactly one constant, and its constructor takes no arguments and does nothing.
 */
package app.ui;

public enum PlayDurationEventType {
    AUDIENCE_LIVE_PLAY_DURATION;

    PlayDurationEventType() {
    }
}
