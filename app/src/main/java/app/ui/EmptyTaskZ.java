package app.ui;

/**
 * Singleton task whose run performs only a TraceLogger begin and end.
 */
public final class EmptyTaskZ implements Runnable {
    public static final EmptyTaskZ INSTANCE = new EmptyTaskZ();

    @Override
    public final void run() {
        TraceLogger.begin("");
        TraceLogger.end("");
    }
}
