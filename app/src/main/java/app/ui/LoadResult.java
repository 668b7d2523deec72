/*
 * Unchecked exception that stores its cause and message in its own fields instead of handing them
 * to RuntimeException.
 */
package app.ui;

public final class LoadResult extends RuntimeException {
    public static final int $stable = 8;
    public final Throwable originalCause;
    public final String errorMessage;

    @Override
    public Throwable getCause() {
        return this.originalCause;
    }

    /**
     * getMessage stays null; the message passed in is only reachable through this getter.
     */
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public LoadResult(Throwable cause, String message) {
        this.originalCause = cause;
        this.errorMessage = message;
    }
}
