package app.ui;

/**
 * Exception logger that forwards exceptions to ErrorLogger3.logException, and plain messages to
 * ErrorLogger3.log with the fixed level value 4.
 */
public final class LogAdapter implements ExceptionLogger {
    @Override
    public final void logException(String tag, Exception exception) {
        ErrorLogger3.logException(tag, exception);
    }

    @Override
    public final void log(String tag, String message) {
        ErrorLogger3.log(4, tag, message);
    }
}
