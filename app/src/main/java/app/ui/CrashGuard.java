package app.ui;

/**
 * Decides whether a thrown error may be swallowed: the ignorable ones of ExceptionFilter.
 */
public final class CrashGuard {
    public static boolean isHandled(Throwable t) {
        return ExceptionFilter.isIgnorable(t);
    }

    public static boolean tryHandle(Throwable t) {
        return isHandled(t);
    }
}
