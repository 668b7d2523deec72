package app.ui;

/**
 * The kinds of a live room's messages, as a message states its own; only the kinds that the build's
 * messages take stand here.
 */
public enum MessageType2 {
    /** A short action line that the room shows locally, not received from the server. */
    LOCAL_ACTION_MESSAGE
}
