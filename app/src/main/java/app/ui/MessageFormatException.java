/*
 * Unchecked IllegalArgumentException subtype with no extra state, built from nothing, a message, a
 * cause, or both.
 */
package app.ui;

public class MessageFormatException extends IllegalArgumentException {
    public MessageFormatException(Throwable cause) {
        super(cause);
    }

    public MessageFormatException() {
    }

    public MessageFormatException(String message) {
        super(message);
    }

    public MessageFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
