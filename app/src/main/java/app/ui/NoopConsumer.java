/*
 * Shared Consumer2 that ignores its argument and only opens and closes a TraceLogger section.
 */
package app.ui;

public final class NoopConsumer<T> implements Consumer2 {
    public static final NoopConsumer INSTANCE = new NoopConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("");
        TraceLogger.end("");
    }
}
