/*
 * Looks a listener up in the shared strategy list, in list order, to get its flag or to test its
 * listener interface; the first strategy that accepts the listener decides.
 */
package app.ui;

import java.util.ArrayList;

public final class ListenerStrategies {
    public static final ArrayList<ListenerStrategy> strategies = new ArrayList<>();

    public static int getListenerFlag(Object listener) {
        for (ListenerStrategy strategy : strategies) {
            if (strategy.accepts(listener)) {
                return strategy.getFlag();
            }
        }
        // Zero when the list is empty or no strategy accepts the listener.
        return 0;
    }

    public static boolean isListenerOfType(Class<?> type, Object listener) {
        for (ListenerStrategy strategy : strategies) {
            if (strategy.accepts(listener)) {
                // A listener that implements several interfaces is judged only by the first
                // accepting strategy, so the result depends on list order.
                return strategy.getListenerClass().equals(type);
            }
        }
        return false;
    }
}
