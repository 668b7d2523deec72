/*
 * Null checks guard only the put, putAll and putIfAbsent write paths. Every other method is
 * inherited unchanged from ConcurrentHashMap.
 */
package app.ui;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ConcurrentHashMap that silently ignores null keys and null values instead of throwing.
 */
public final class NullSafeConcurrentMap extends ConcurrentHashMap {
    public NullSafeConcurrentMap() {
        super(32);
    }

    @Override
    public final void putAll(Map map) {
        // A null source map counts as empty instead of throwing.
        if (map == null) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with a null key or value are skipped one at a time, and the remaining
            // entries are still copied.
            if (key != null && value != null) {
                super.put(key, value);
            }
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        if (key != null && value != null) {
            return super.put(key, value);
        }
        // A rejected pair also returns null, the same as a new key had, so callers can't tell the
        // two apart.
        return null;
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        if (key != null && value != null) {
            super.putIfAbsent(key, value);
        }
        // Always returns null, even when a mapping already existed, so the result can't show
        // whether the insert took place.
        return null;
    }
}
