/*
 * Lists the four lifecycle phases an activity can be reported in.
 */
package app.ui;

public enum ActivityPhase {
    INIT,
    PAUSE,
    RESUME,
    DESTROY;

    private ActivityPhase() {}
}
