package app.ui;

/**
 * Forwards to the static logger when one is set. Until then every call is silently dropped.
 */
public final class ExceptionLoggerDelegate implements ExceptionLogger3 {
    @Override
    public final void log(String str, Throwable th) {
        ExceptionLogger3 mXVar = logger;
        if (mXVar != null) {
            mXVar.log(str, th);
        }
    }

    @Override
    public final void logException(Throwable th) {
        ExceptionLogger3 mXVar = logger;
        if (mXVar != null) {
            mXVar.logException(th);
        }
    }

    public static final ExceptionLoggerDelegate INSTANCE = new ExceptionLoggerDelegate();
    public static ExceptionLogger3 logger;
}
