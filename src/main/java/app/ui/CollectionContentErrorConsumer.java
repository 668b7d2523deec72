/*
 * Error handler for the collection item-list request: it logs the failure against the item list
 * path inside a trace section, and the value must be a Throwable or the cast throws.
 */
package app.ui;

public final class CollectionContentErrorConsumer<T> implements ValueConsumer {
    public static final CollectionContentErrorConsumer INSTANCE = new CollectionContentErrorConsumer<>();

    public CollectionContentErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCollectionContent$3");
        ActionLogger2.logError("/tiktok/collection/item_archive/item/list/v1", (Throwable) error);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCollectionContent$3");
    }
}
