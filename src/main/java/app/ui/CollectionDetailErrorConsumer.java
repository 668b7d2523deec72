/*
 * Error handler for the collection detail request: it logs the failure against the detail path
 * inside a trace section, and the value must be a Throwable or the cast throws.
 */
package app.ui;

public final class CollectionDetailErrorConsumer<T> implements ValueConsumer {
    public static final CollectionDetailErrorConsumer INSTANCE = new CollectionDetailErrorConsumer<>();

    public CollectionDetailErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCollectionDetail$3");
        ActionLogger2.logError("/tiktok/collection/item_archive/detail/v1", (Throwable) error);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCollectionDetail$3");
    }
}
