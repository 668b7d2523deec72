/*
 * A stateless Consumer2 whose accept ignores its argument and only records one trace span.
 */
package app.ui;

public final class MiniDramaMonitorConsumer<T> implements Consumer2 {
    public static final MiniDramaMonitorConsumer INSTANCE = new MiniDramaMonitorConsumer<>();

    public MiniDramaMonitorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // The span opens and closes at once, so it marks the call but times no work.
        TraceLogger.begin("MiniDramaMonitor@b3f6.async$3");
        TraceLogger.end("MiniDramaMonitor@b3f6.async$3");
    }
}
