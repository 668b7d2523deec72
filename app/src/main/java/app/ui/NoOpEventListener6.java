/*
 * Shared LogSink7 instance whose write discards both of its arguments.
 */
package app.ui;

public final class NoOpEventListener6 implements LogSink7 {
    public static final NoOpEventListener6 INSTANCE = new NoOpEventListener6();

    @Override
    public final void write(int i, String str) {
    }
}
