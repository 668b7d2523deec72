/*
 * Unchecked exception whose four constructors pass any message and cause straight to
 * RuntimeException, so callers need not declare it.
 */
package app.ui;

public final class AsyncTaskException extends RuntimeException {
    public AsyncTaskException() {
    }

    public AsyncTaskException(String message) {
        super(message);
    }

    public AsyncTaskException(String message, Throwable cause) {
        super(message, cause);
    }

    public AsyncTaskException(Throwable cause) {
        super(cause);
    }
}
