package app.ui;

/**
 * Shared Runnable whose run only opens and closes a TraceLogger section.
 */
public final class EmptyTaskA implements Runnable {
    public static final EmptyTaskA INSTANCE = new EmptyTaskA();

    @Override
    public final void run() {
        TraceLogger.begin("");
        TraceLogger.end("");
    }
}
