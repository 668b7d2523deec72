/*
 * Shared property reference; get casts its argument to FavoriteState and returns the isFavorite
 * flag, boxed.
 */
package app.ui;

public final class IsFavoriteProperty extends PropertyReference {
    public static final IsFavoriteProperty INSTANCE = new IsFavoriteProperty();

    public IsFavoriteProperty() {
        super(FavoriteState.class, "isFavorite", "isFavorite()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FavoriteState) obj).isFavorite;
    }
}
