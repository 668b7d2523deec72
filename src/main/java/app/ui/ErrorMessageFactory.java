/*
 * Wraps a non-null string in an ErrorMessage; null input yields null.
 */
package app.ui;

public final class ErrorMessageFactory {
    public static final ErrorMessage create(String errorMessage) {
        return errorMessage != null ? new ErrorMessage(errorMessage) : null;
    }
}
