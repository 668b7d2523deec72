/*
 * Shared value consumer that only logs a warning of "ignore resolve" followed by the received
 * value, between trace markers.
 */
package app.ui;

public final class IgnoreResolveObserver<T> implements ValueConsumer {
    public static final IgnoreResolveObserver INSTANCE = new IgnoreResolveObserver();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel$1$remoteAiContentList$1$4$2");
        ToolsLog.warn(AlbumAiCategory.TAG, "AlbumAiContentRepository", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ignore resolve ").append(obj)));
        TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel$1$remoteAiContentList$1$4$2");
    }
}
