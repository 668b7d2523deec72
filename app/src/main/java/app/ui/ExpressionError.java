/*
 * Unchecked exception that pairs a message with an underlying cause when thrown.
 */
package app.ui;

public final class ExpressionError extends RuntimeException {
    public static final int $stable = 0;

    public ExpressionError(String message, Throwable cause) {
        super(message, cause);
    }
}
