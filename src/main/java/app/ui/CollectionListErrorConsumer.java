/*
 * Error handler for the collection list request: it logs the failure against the list path inside
 * a trace section, and the value must be a Throwable or the cast throws.
 */
package app.ui;

public final class CollectionListErrorConsumer<T> implements ValueConsumer {
    public static final CollectionListErrorConsumer INSTANCE = new CollectionListErrorConsumer<>();

    public CollectionListErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCollectionList$2");
        ActionLogger2.logError("/tiktok/collection/item_archive/list/v1", (Throwable) error);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCollectionList$2");
    }
}
