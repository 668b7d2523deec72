/*
 * Shared consumer for a review statistics result. Inside a trace span, it formats the result into
 * a string that starts with "fetchStatics - " followed by the value's text; a null result appears
 * as null.
 */
package app.ui;

public final class ReviewStatisticsConsumer<T> implements Consumer2 {
    public static final ReviewStatisticsConsumer instance;

    static {
        ReviewStatisticsConsumer consumer = new ReviewStatisticsConsumer();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("PoiReviewsLandingViewModel@ad2c.fetchReviewStatistics$2");
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("fetchStatics - ");
        builder.append(result);
        StringBuilderUtils.build(builder);
        TraceLogger.end("PoiReviewsLandingViewModel@ad2c.fetchReviewStatistics$2");
    }
}
