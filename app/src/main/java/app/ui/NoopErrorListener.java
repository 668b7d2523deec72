/*
 * Log sink whose write ignores every code and message; share INSTANCE.
 */
package app.ui;

public final class NoopErrorListener implements LogSink7 {
    public static final NoopErrorListener INSTANCE = new NoopErrorListener();

    @Override
    public final void write(int code, String message) {
    }
}
