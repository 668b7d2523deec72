/*
 * Thread-safe, string-keyed value map read through getValue. Absent keys return null, and a null
 * key throws NullPointerException from ConcurrentHashMap.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentValueStore implements ValueProvider6 {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    @Override
    public final Object getValue(String key) {
        return values.get(key);
    }
}
