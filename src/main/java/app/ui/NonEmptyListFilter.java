/*
 * Predicate returning true when its argument, which must be a List, is non-empty; other types
 * throw.
 */
package app.ui;

import java.util.List;

public final class NonEmptyListFilter<T> implements ValuePredicate {

    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override
    public final boolean test(Object collection) {
        return !((List) collection).isEmpty();
    }
}
