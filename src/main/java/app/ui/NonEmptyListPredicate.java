/*
 * Predicate true when the List it receives is non-empty; any non-List argument throws on the cast.
 */
package app.ui;

import java.util.List;

public final class NonEmptyListPredicate<T> implements ValuePredicate {

    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    @Override
    public final boolean test(Object list) {
        return !((List) list).isEmpty();
    }
}
