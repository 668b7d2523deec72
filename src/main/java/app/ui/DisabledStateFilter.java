/*
 * Predicate that accepts a state only when it is ToolbarStateDisabled or ReadyState7. Null and any
 * other type fail, because instanceof is false for null.
 */
package app.ui;

public final class DisabledStateFilter<T> implements Predicate2 {
    public static final DisabledStateFilter INSTANCE = new DisabledStateFilter();

    public DisabledStateFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return (obj instanceof ToolbarStateDisabled) || (obj instanceof ReadyState7);
    }
}
