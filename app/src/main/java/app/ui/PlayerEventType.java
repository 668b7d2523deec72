/*
 * Twelve player event kinds, one for each callback of PlayerListener.
 */
package app.ui;

public enum PlayerEventType {
    COMPLETION,
    START,
    REPEAT,
    CANCEL,
    READY,
    UPDATE,
    ERROR,
    FPS,
    COMPOSITION_READY,
    TAP_LAYERS,
    FIRST_FRAME,
    WARNING
}
