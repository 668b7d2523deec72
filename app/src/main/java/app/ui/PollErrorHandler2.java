/*
 * Error consumer for polling that logs the received value as a Throwable under the
 * LiveTabDataManager tag, wrapped in trace begin and end markers; a value that is not a Throwable
 * fails the cast.
 */
package app.ui;

public final class PollErrorHandler2<T> implements Consumer2 {
    public static final PollErrorHandler2 INSTANCE = new PollErrorHandler2<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("LiveTabDataManager@5e73.startPolling$2");
        Logger26.error("LiveTabDataManager", (Throwable) error);
        TraceLogger.end("LiveTabDataManager@5e73.startPolling$2");
    }
}
