/*
 * Fetches the error logger from ServiceLocator30 on each call and passes the message to its
 * logError.
 */
package app.ui;

public final class LogForwarder {
    public static final int PLACEHOLDER = 0;

    public static final void logMessage(String message) {
        IErrorLogger errorLogger = ServiceLocator30.getInstance().getErrorLogger();
        errorLogger.logError(message);
    }
}
