/*
 * Predicate singleton that accepts a kotlin Pair whose first value is a LandPageState and whose
 * second is a WishListGeckoHolder.
 */
package app.ui;

import kotlin.Pair;

public final class PairTypeFilter<T> implements Predicate2 {
    public static final PairTypeFilter INSTANCE = new PairTypeFilter<>();

    @Override
    public final boolean test(Object obj) {
        // Input that is not a Pair throws ClassCastException, and null throws NullPointerException
        // at getFirst.
        Pair pair = (Pair) obj;
        return pair.getFirst() instanceof LandPageState && (pair.getSecond() instanceof WishListGeckoHolder);
    }
}
