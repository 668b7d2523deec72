/*
 * Unchecked exception thrown when building or running an expression fails, with optional cause.
 */
package app.ui;

public final class ExpressionException extends RuntimeException {

    public ExpressionException(String message, Throwable cause) {
        super(message, cause);
    }

}
