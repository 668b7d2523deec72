/*
 * Predicate that is true when the given value, cast to List, has any element; non-lists throw.
 */
package app.ui;

import java.util.List;

public final class NonEmptyListCheck<T> implements ValuePredicate {

    public static final NonEmptyListCheck INSTANCE = new NonEmptyListCheck();

    @Override
    public final boolean test(Object collection) {
        return !((List) collection).isEmpty();
    }
}
