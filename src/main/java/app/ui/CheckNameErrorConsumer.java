/*
 * Error handler for the collection name check: it logs the failure against the check path inside a
 * trace section, and the value must be a Throwable or the cast throws.
 */
package app.ui;

public final class CheckNameErrorConsumer<T> implements ValueConsumer {
    public static final CheckNameErrorConsumer INSTANCE = new CheckNameErrorConsumer<>();

    public CheckNameErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$checkCollectionName$3");
        ActionLogger2.logError("/tiktok/collection/item_archive/check/v1", (Throwable) error);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$checkCollectionName$3");
    }
}
