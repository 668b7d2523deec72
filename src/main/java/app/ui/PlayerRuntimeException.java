/*
 * PlayerException created from either a cause or a message, with null as the second argument.
 */
package app.ui;

public final class PlayerRuntimeException extends PlayerException {
    public PlayerRuntimeException(Throwable cause) {
        super(cause, null);
    }

    public PlayerRuntimeException(String message) {
        super(message, null);
    }
}
