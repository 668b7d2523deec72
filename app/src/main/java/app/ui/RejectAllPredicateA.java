/*
 * A shared singleton predicate whose test ignores its argument and always returns false.
 */
package app.ui;

public final class RejectAllPredicateA<T> implements Predicate2 {
    public static final RejectAllPredicateA INSTANCE = new RejectAllPredicateA();


    @Override
    public final boolean test(Object obj) {
        return false;
    }
}
