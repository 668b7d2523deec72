/*
 * Pair predicate singleton that rejects all inputs: test returns false whatever the two arguments
 * are.
 */
package app.ui;

public final class NeverMatchPredicate<T1, T2> implements PairPredicate {

    public static final NeverMatchPredicate INSTANCE = new NeverMatchPredicate();

    @Override
    public final boolean test(Object obj, Object obj2) {
        return false;
    }
}
