/*
 * A predicate instance that tests the pair field of a FollowPairEvent and returns true only when
 * it is non-null.
 */
package app.ui;

public final class NonNullValueFilter4<T> implements Predicate2 {
    public static final NonNullValueFilter4 INSTANCE = new NonNullValueFilter4();

    @Override
    public final boolean test(Object it) {
        return ((FollowPairEvent) it).pair != null;
    }
}
