/*
 * Error callback that hands the received object, cast to Throwable, to ErrorReporter5 between
 * begin and end trace marks; a non-Throwable argument fails the cast.
 */
package app.ui;

public final class DislikeUserErrorConsumer<T> implements Consumer2 {
    public static final DislikeUserErrorConsumer INSTANCE = new DislikeUserErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("IRecommendUsersServiceImpl@70c3.dislikeRecommendUser$2");
        ErrorReporter5.report((Throwable) obj);
        TraceLogger.end("IRecommendUsersServiceImpl@70c3.dislikeRecommendUser$2");
    }
}
