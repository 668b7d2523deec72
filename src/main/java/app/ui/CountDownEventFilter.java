/*
 * Predicate that accepts an event only if it is a ToolbarStateDisabled or ReadyState7; null and
 * every other value are rejected.
 */
package app.ui;

public final class CountDownEventFilter<T> implements Predicate2 {
    public static final CountDownEventFilter INSTANCE = new CountDownEventFilter<>();

    @Override
    public final boolean test(Object event) {
        return event instanceof ToolbarStateDisabled || event instanceof ReadyState7;
    }
}
