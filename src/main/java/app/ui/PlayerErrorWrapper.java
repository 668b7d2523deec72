/*
 * PlayerException subclass built from a cause or a message, always passing null as the second
 * argument.
 */
package app.ui;

public final class PlayerErrorWrapper extends PlayerException {
    public PlayerErrorWrapper(Throwable cause) {
        super(cause, null);
    }

    public PlayerErrorWrapper(String message) {
        super(message, null);
    }
}
