/*
 * Consumer that ignores its argument and only opens and closes one trace section, with no refresh
 * or other work between them.
 */
package app.ui;

public final class PollingEndConsumer<T> implements Consumer2 {
    public static final PollingEndConsumer INSTANCE = new PollingEndConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CommonSkylightDataManager@25b.startPolling$d$2");
        TraceLogger.end("CommonSkylightDataManager@25b.startPolling$d$2");
    }
}
