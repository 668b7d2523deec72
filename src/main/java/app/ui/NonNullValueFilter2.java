/*
 * Passes a FollowPairEvent only when its pair field is non-null; an argument of any other type
 * fails the cast.
 */
package app.ui;

public final class NonNullValueFilter2<T> implements Predicate2 {
    public static final NonNullValueFilter2 INSTANCE = new NonNullValueFilter2();

    @Override
    public final boolean test(Object it) {
        return ((FollowPairEvent) it).pair != null;
    }
}
