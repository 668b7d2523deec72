/*
 * Keeps a static map from event name to definition, filled by register, together with a registry
 * state built over that same map object. Because events is declared first, it already exists when
 * registryState is built.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EventRegistry2 {

    public static final HashMap<String, EventDefinition> events = new HashMap<>();

    // Indexes the given definitions by their event name.
    public static void register(List eventList) {
        Iterator it = eventList.iterator();
        while (it.hasNext()) {
            EventDefinition def = (EventDefinition) it.next();
            // HashMap.put means a later definition with the same name replaces the earlier one.
            events.put(def.getEventName(), def);
        }
    }

    public static final EventRegistryState registryState = new EventRegistryState(events);
    public static List<String> eventNames = EmptyList2.INSTANCE;
}
