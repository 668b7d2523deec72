/*
 * A shared singleton predicate whose test ignores its argument and always returns false.
 */
package app.ui;

public final class RejectAllPredicateB<T> implements Predicate2 {
    public static final RejectAllPredicateB INSTANCE = new RejectAllPredicateB();


    @Override
    public final boolean test(Object obj) {
        return false;
    }
}
