package app.ui;

import java.util.List;

/**
 * A predicate interface for checking whether a list satisfies certain conditions.
 */
public interface ListPredicate {
    /**
     * Tests whether the given list satisfies the predicate.
     *
     * @param items the list to test
     * @return {@code true} if the list satisfies the predicate, {@code false} otherwise
     */
    boolean matches(final List<?> items);
}
