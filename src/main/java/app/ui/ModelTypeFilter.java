/*
 * Predicate singleton that accepts only WishListGeckoHolder instances; null gives false.
 */
package app.ui;

public final class ModelTypeFilter<T> implements Predicate2 {
    public static final ModelTypeFilter INSTANCE = new ModelTypeFilter<>();

    @Override
    public final boolean test(Object obj) {
        return obj instanceof WishListGeckoHolder;
    }
}
