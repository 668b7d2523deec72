/*
 * Shared value consumer that only logs a warning of "ignore fetch" followed by the received value,
 * between trace markers.
 */
package app.ui;

public final class IgnoreFetchObserver<T> implements ValueConsumer {
    public static final IgnoreFetchObserver INSTANCE = new IgnoreFetchObserver();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel$1$remoteAiContentList$1$1");
        ToolsLog.warn(AlbumAiCategory.TAG, "AlbumAiContentRepository", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ignore fetch ").append(obj)));
        TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel$1$remoteAiContentList$1$1");
    }
}
