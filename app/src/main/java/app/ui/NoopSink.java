/*
 * String sink that ignores every report, shared through INSTANCE.
 */
package app.ui;

public final class NoopSink implements StringCallback5 {
    public static final NoopSink INSTANCE = new NoopSink();

    @Override
    public final void report(String str) {
    }
}
