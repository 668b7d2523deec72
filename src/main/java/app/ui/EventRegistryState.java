/*
 * Holds the given event map by reference alongside a new BoundedCache from String to Long, created
 * with 100.
 */
package app.ui;

import java.util.HashMap;

public final class EventRegistryState {
    public final HashMap<String, EventDefinition> events;
    public final BoundedCache<String, Long> cache;

    public EventRegistryState(HashMap<String, EventDefinition> events) {
        this.events = events;
        this.cache = new BoundedCache<>(100);
    }
}
