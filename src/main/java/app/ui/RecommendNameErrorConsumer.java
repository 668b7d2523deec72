/*
 * Error handler for the recommended-name request: it logs the failure against the recommend_name
 * path inside a trace section, and the value must be a Throwable or the cast throws.
 */
package app.ui;

public final class RecommendNameErrorConsumer<T> implements ValueConsumer {
    public static final RecommendNameErrorConsumer INSTANCE = new RecommendNameErrorConsumer<>();

    public RecommendNameErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getRecommendCollectionNameList$2");
        ActionLogger2.logError("/tiktok/ls/collection/recommend_name/v1", (Throwable) error);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getRecommendCollectionNameList$2");
    }
}
