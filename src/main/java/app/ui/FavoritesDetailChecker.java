/*
 * Shared consumer that casts each favorites-detail response to ValidatableResult and calls
 * checkValid inside a trace section; a non-matching type throws ClassCastException.
 */
package app.ui;

public final class FavoritesDetailChecker<T> implements ValueConsumer {
    public static final FavoritesDetailChecker INSTANCE = new FavoritesDetailChecker();

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getAllFavoritesDetail$1");
        ((ValidatableResult) response).checkValid();
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getAllFavoritesDetail$1");
    }
}
