/*
 * Singleton consumer that ignores the response it gets and only opens and closes one trace
 * section.
 */
package app.ui;

public final class InGameRankListConsumer<T> implements Consumer2 {
    public static final InGameRankListConsumer INSTANCE = new InGameRankListConsumer<>();

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("GameInGameRankDialog@63ff.fetchInGameRankList$3");
        TraceLogger.end("GameInGameRankDialog@63ff.fetchInGameRankList$3");
    }
}
