/*
 * Error consumer for the custom topic list query. It builds an error map from the list endpoint
 * path and the received Throwable, wraps it in an ErrorEvent2 with the constant 7, and logs it
 * under the ExploreTopicFeedApi tag between trace markers.
 */
package app.ui;

public final class QueryTopicsErrorHandler<T> implements Consumer2 {

    public static final QueryTopicsErrorHandler<Object> INSTANCE =
            new QueryTopicsErrorHandler<>();


    @Override
    public final void accept(Object o) {
        TraceLogger.begin(
                "ExploreTopicFeedApi" +
                        "@fc3e" +
                        ".queryAllCustomTopics$1");
        AsyncLogger logger = AsyncLogger.INSTANCE;
        ErrorEvent2 errorEvent = new ErrorEvent2(
                ErrorMapBuilder.buildErrorMap(
                        "/tiktok/feed/explore/custom/topic/list/v1",
                        (Throwable) o
                ),
                7
        );
        logger.getClass();
        AsyncLogger.error("ExploreTopicFeedApi", errorEvent);
        TraceLogger.end(
                "ExploreTopicFeedApi" +
                        "@fc3e" +
                        ".queryAllCustomTopics$1");
    }
}
