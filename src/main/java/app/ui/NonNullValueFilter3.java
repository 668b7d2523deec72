/*
 * A singleton filter that keeps FollowPairEvent items whose pair is set and drops those whose pair
 * is null.
 */
package app.ui;

public final class NonNullValueFilter3<T> implements Predicate2 {
    public static final NonNullValueFilter3 INSTANCE = new NonNullValueFilter3();

    @Override
    public final boolean test(Object it) {
        return ((FollowPairEvent) it).pair != null;
    }
}
