/*
 * A shared singleton predicate whose test ignores its argument and always returns false.
 */
package app.ui;

public final class RejectAllPredicateD<T> implements Predicate2 {
    public static final RejectAllPredicateD INSTANCE = new RejectAllPredicateD();


    @Override
    public final boolean test(Object obj) {
        return false;
    }
}
