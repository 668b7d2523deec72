/*
 * Adapts a shared ConcurrentHashMap to MapAccessor by forwarding put and get to it unchanged.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class MapStore implements MapAccessor<Object> {
    public final ConcurrentHashMap<String, Object> map;

    public MapStore(ConcurrentHashMap<String, Object> map) {
        // Keeps the caller's map, not a copy, so writes are seen by every holder of that map.
        this.map = map;
    }

    @Override
    public void put(String key, Object value) {
        // ConcurrentHashMap rejects a null key or value with NullPointerException.
        map.put(key, value);
    }

    @Override
    public Object get(String key) {
        return map.get(key);
    }
}
