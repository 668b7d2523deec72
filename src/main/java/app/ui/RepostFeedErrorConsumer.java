/*
 * A shared, stateless consumer that logs a failure raised while filtering already-read repost feed
 * data. It casts its argument to Throwable, so any other type throws ClassCastException. It builds
 * and writes the log line between trace begin and end markers.
 */
package app.ui;

public final class RepostFeedErrorConsumer<T> implements ItemConsumer {

    public static final RepostFeedErrorConsumer INSTANCE = new RepostFeedErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RepostFeedFragment@91d0.filterAlreadyReadFeedData$2");
        Throwable throwable = (Throwable) obj;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("filterAlreadyReadFeedData error and ");
        sb.append(throwable.getStackTrace());
        ErrorLogger.logError(StringBuilderUtils.build(sb));
        TraceLogger.end("RepostFeedFragment@91d0.filterAlreadyReadFeedData$2");
    }
}
