/*
 * A shared singleton predicate whose test ignores its argument and always returns false.
 */
package app.ui;

public final class RejectAllPredicateC<T> implements Predicate2 {
    public static final RejectAllPredicateC INSTANCE = new RejectAllPredicateC();


    @Override
    public final boolean test(Object obj) {
        return false;
    }
}
