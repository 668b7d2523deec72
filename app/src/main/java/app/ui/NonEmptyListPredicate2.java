/*
 * Stateless Predicate2 singleton that casts its argument to List and passes only non-empty lists.
 */
package app.ui;

import java.util.List;

public final class NonEmptyListPredicate2<T> implements Predicate2 {
    public static final NonEmptyListPredicate2 INSTANCE = new NonEmptyListPredicate2<Object>();

    @Override
    public final boolean test(Object obj) {
        // A non-List argument throws ClassCastException here; a null argument throws
        // NullPointerException at isEmpty.
        List list = (List) obj;
        if (!list.isEmpty()) {
            return true;
        }
        return false;
    }
}
