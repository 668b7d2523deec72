/*
 * Forwards both logging calls through a singleton to whatever ExceptionLogger3 is stored in the
 * static logger field; while that field is null, calls are dropped without error.
 */
package app.ui;

public final class ExceptionLoggerDelegate implements ExceptionLogger3 {
    @Override
    public final void log(String str, Throwable throwable) {
        // Read once into a local so the null check and the call use the same logger even if the
        // field is reassigned in between.
        ExceptionLogger3 delegate = logger;
        if (delegate != null) {
            delegate.log(str, throwable);
        }
    }

    @Override
    public final void logException(Throwable throwable) {
        ExceptionLogger3 delegate = logger;
        if (delegate != null) {
            delegate.logException(throwable);
        }
    }

    public static final ExceptionLoggerDelegate INSTANCE = new ExceptionLoggerDelegate();
    public static ExceptionLogger3 logger;
}
