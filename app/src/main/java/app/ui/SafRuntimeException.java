/*
 * Unchecked exception whose constructors pass a message, a cause, or both straight to
 * RuntimeException.
 */
package app.ui;

public final class SafRuntimeException extends RuntimeException {
    public SafRuntimeException(String message) {
        super(message);
    }

    public SafRuntimeException(Throwable cause) {
        super(cause);
    }

    public SafRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
