/*
 * Shared stateless consumer whose accept ignores its argument and only opens and immediately
 * closes one trace section under a fixed label.
 */
package app.ui;

public final class FeedbackPartConsumer<T> implements Consumer2 {
    public static final FeedbackPartConsumer INSTANCE = new FeedbackPartConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubOnlyStatisticsEnhanceViewModel@b708.requestFeedbackPart$2");
        TraceLogger.end("SubOnlyStatisticsEnhanceViewModel@b708.requestFeedbackPart$2");
    }
}
