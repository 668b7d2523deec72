/*
 * Stateless success callback that drops its argument and only records begin and end trace marks,
 * shared through one INSTANCE.
 */
package app.ui;

public final class DislikeUserSuccessConsumer<T> implements Consumer2 {
    public static final DislikeUserSuccessConsumer INSTANCE = new DislikeUserSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("IRecommendUsersServiceImpl@70c3.dislikeRecommendUser$1");
        TraceLogger.end("IRecommendUsersServiceImpl@70c3.dislikeRecommendUser$1");
    }
}
