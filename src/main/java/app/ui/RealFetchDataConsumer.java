/*
 * Stream side step that unwraps a result wrapper's value and copies its feed log_pb onto each
 * item.
 */
package app.ui;

public final class RealFetchDataConsumer<T> implements Consumer2 {
    public static final RealFetchDataConsumer INSTANCE = new RealFetchDataConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FeedApiManager@9905.realFetchFeedData$2");
        FeedItemUtils.fillLogPb((ConfigSource3) ((ResultWrapper2) obj).value);
        TraceLogger.end("FeedApiManager@9905.realFetchFeedData$2");
    }
}
