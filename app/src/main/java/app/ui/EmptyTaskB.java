package app.ui;

/**
 * Singleton Runnable that does nothing beyond opening and closing a TraceLogger section.
 */
public final class EmptyTaskB implements Runnable {
    public static final EmptyTaskB INSTANCE = new EmptyTaskB();

    @Override
    public final void run() {
        TraceLogger.begin("");
        TraceLogger.end("");
    }
}
