/*
 * Consumer that queues the max-count report on a shared executor whenever a background-switch
 * event has isBackground set. Trace markers wrap the work.
 */
package app.ui;

public final class LynxCardLoaderConsumer<T> implements Consumer {
    public static final LynxCardLoaderConsumer INSTANCE = new LynxCardLoaderConsumer();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$4");
        // The cast expects every event to be a BackgroundSwitchEvent; any other type throws
        // ClassCastException.
        if (((BackgroundSwitchEvent) it).isBackground) {
            ExecutorHolder.getExecutor().execute(LynxCardMaxCountReporter.INSTANCE);
        }

        TraceLogger.end("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$4");
    }

    public LynxCardLoaderConsumer() {
    }
}
