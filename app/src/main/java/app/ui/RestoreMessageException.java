/*
 * Unchecked exception that carries only a message, used as the cause of a restore failure.
 */
package app.ui;

public final class RestoreMessageException extends RuntimeException {
    public RestoreMessageException(String message) {
        super(message);
    }
}
