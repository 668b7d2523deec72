/*
 * Predicate true only for a List with at least one element; a value that is not a List throws.
 */
package app.ui;

import java.util.List;

public final class NonEmptyListGuard<T> implements ValuePredicate {

    public static final NonEmptyListGuard INSTANCE = new NonEmptyListGuard();

    @Override
    public final boolean test(Object collection) {
        return !((List) collection).isEmpty();
    }
}
