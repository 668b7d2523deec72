/*
 * Stateless pair predicate singleton whose test returns false for every pair of arguments.
 */
package app.ui;

public final class NeverEqualPredicate<T1, T2> implements PairPredicate {

    public static final NeverEqualPredicate INSTANCE = new NeverEqualPredicate();

    @Override
    public final boolean test(Object obj, Object obj2) {
        return false;
    }
}
