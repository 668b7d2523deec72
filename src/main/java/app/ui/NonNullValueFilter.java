/*
 * A shared predicate that accepts an item only when it is a FollowPairEvent with a non-null pair.
 */
package app.ui;

public final class NonNullValueFilter<T> implements Predicate2 {
    public static final NonNullValueFilter INSTANCE = new NonNullValueFilter();

    @Override
    public final boolean test(Object it) {
        return ((FollowPairEvent) it).pair != null;
    }
}
