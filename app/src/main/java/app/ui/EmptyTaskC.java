package app.ui;

/**
 * Shared instance whose run just brackets an empty TraceLogger section.
 */
public final class EmptyTaskC implements Runnable {
    public static final EmptyTaskC INSTANCE = new EmptyTaskC();

    @Override
    public final void run() {
        TraceLogger.begin("");
        TraceLogger.end("");
    }
}
