/*
 * PlayerException built from a message, passing null as the second argument.
 */
package app.ui;

public final class PlayerStateException extends PlayerException {
    public PlayerStateException(String message) {
        super(message, null);
    }
}
