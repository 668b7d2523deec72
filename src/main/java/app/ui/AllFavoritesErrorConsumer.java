/*
 * Error handler for the all-favorites list request: it logs the failure against the listcollection
 * path inside a trace section, and the value it receives must be a Throwable or the cast throws.
 */
package app.ui;

public final class AllFavoritesErrorConsumer<T> implements ValueConsumer {
    public static final AllFavoritesErrorConsumer INSTANCE = new AllFavoritesErrorConsumer<>();

    public AllFavoritesErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getAllFavoritesContent$4");
        ActionLogger2.logError("/aweme/v1/aweme/listcollection/", (Throwable) error);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getAllFavoritesContent$4");
    }
}
