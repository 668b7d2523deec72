/*
 * Shared consumer that, when given Boolean true, triggers the DM search performance report between
 * TraceLogger begin and end calls.
 */
package app.ui;

public final class InboxSearchFragmentCreatedConsumer<T> implements Consumer2 {
    public static final InboxSearchFragmentCreatedConsumer INSTANCE = new InboxSearchFragmentCreatedConsumer<>();

    public InboxSearchFragmentCreatedConsumer() {
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("InboxSearchEventUtils@420a.onFragmentCreate$1");
        // A null argument fails on unboxing and a non-Boolean fails on the cast.
        if ((Boolean) o) {
            DmSearchPerformanceReporter.reportSearchPerformance();
        }
        TraceLogger.end("InboxSearchEventUtils@420a.onFragmentCreate$1");
    }
}
