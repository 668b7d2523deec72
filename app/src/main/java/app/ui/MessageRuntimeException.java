/*
 * Unchecked exception carrying only the message given to its constructor.
 */
package app.ui;

public final class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String message) {
        super(message);
    }
}
