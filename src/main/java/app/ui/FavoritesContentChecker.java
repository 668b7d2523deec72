/*
 * Shared consumer that casts each response to ValidatableResult and calls checkValid inside a
 * trace section; any other type fails with ClassCastException, null with NullPointerException.
 */
package app.ui;

public final class FavoritesContentChecker<T> implements ValueConsumer {
    public static final FavoritesContentChecker INSTANCE = new FavoritesContentChecker();

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getAllFavoritesContent$1");
        ((ValidatableResult) response).checkValid();
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getAllFavoritesContent$1");
    }
}
