package app.ui;

/**
 * Log sink whose write ignores every code and message; share INSTANCE.
 */
public final class NoopStatusListener implements LogSink7 {
    public static final NoopStatusListener INSTANCE = new NoopStatusListener();

    @Override
    public final void write(int code, String message) {
    }
}
