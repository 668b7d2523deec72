/*
 * PlayerException built only from a message, with null as the second argument.
 */
package app.ui;

public final class PlayerMessageException extends PlayerException {
    public PlayerMessageException(String message) {
        super(message, null);
    }
}
