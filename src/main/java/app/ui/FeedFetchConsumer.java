/*
 * Stream side step that unwraps the result wrapper's value and copies the feed's log_pb onto each
 * fetched item before subscribers see it.
 */
package app.ui;

public final class FeedFetchConsumer<T> implements Consumer2 {
    public static final FeedFetchConsumer INSTANCE = new FeedFetchConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FeedApiManager@9905.fetchData$2");
        FeedItemUtils.fillLogPb((ConfigSource3) ((ResultWrapper2) obj).value);
        TraceLogger.end("FeedApiManager@9905.fetchData$2");
    }
}
