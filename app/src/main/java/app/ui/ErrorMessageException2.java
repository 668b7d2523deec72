/*
 * Unchecked exception that keeps its message twice: once as the standard Throwable message and
 * once in a field that getErrorMessage returns.
 */
package app.ui;

public final class ErrorMessageException2 extends RuntimeException {
    public static final int $stable = 8;
    public final String errorMessage;

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public ErrorMessageException2() {
        // The no-argument form leaves both getMessage and errorMessage null.
        this(null);
    }

    public ErrorMessageException2(String message) {
        super(message);
        this.errorMessage = message;
    }
}
