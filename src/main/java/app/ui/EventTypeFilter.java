/*
 * Shared predicate passing only PanelEvent instances; null always fails the instanceof test.
 */
package app.ui;

public final class EventTypeFilter<T> implements Predicate2 {

    public static final EventTypeFilter INSTANCE = new EventTypeFilter<>();

    @Override
    public final boolean test(Object obj) {
        return obj instanceof PanelEvent;
    }
}
