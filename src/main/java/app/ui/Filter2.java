/*
 * Holds per-instance handlers keyed by component type and routes a component model to the handler
 * for its type. The static name-keyed maps are shared by all instances, and FilterLookup reads
 * from filters.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Filter2 {
    public HashMap<ComponentType9, ComponentHandler> handlersByType = new HashMap<>();
    public static final Map<String, Filter2> filters = new LinkedHashMap();
    public static final Map<String, Integer> filterIndexes = new LinkedHashMap();
    public String name;

    /**
     * Returns the handler's result, or false when no handler is registered for the model's type;
     * isRefresh plays no part in routing.
     */
    public final boolean dispatch(ComponentModel componentSnapshot, boolean isRefresh) {
        ComponentHandler bridge = this.handlersByType.get(componentSnapshot.type);
        if (bridge != null) {
            return bridge.handle(componentSnapshot.getData());
        }
        return false;
    }
}
