/*
 * A shared singleton consumer that logs whatever object it receives as an error under the
 * FeedExpiredManager tag. It places a prefix message before that object, and the whole body sits
 * between trace begin and end markers.
 */
package app.ui;

/* Error handler for feed expiry timeout */
public final class FeedExpiredErrorHandler<T> implements Consumer2 {

    public static final FeedExpiredErrorHandler INSTANCE = new FeedExpiredErrorHandler<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("FeedExpiredManager@9a0c.onNewFeedArrived$2");
        LiveLogger.error("FeedExpiredManager", StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder()
                .append("error when wait feed expired e = ")
                .append(throwable)));
        TraceLogger.end("FeedExpiredManager@9a0c.onNewFeedArrived$2");
    }
}
