/*
 * Map from long keys to long values, capped at 80 entries, whose Object-typed overrides check that
 * keys and values are Long before delegating to typed overloads that call the plain map. No
 * constructor is declared, so the map keeps insertion order and the entry evicted is the one
 * inserted earliest, regardless of later reads.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruLongCache extends LinkedHashMap {
    // Keeps at most 80 entries.
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insertion: putting the 81st key makes size 81 > 80, so the
        // first-inserted entry is removed, leaving 80. Putting a key already present keeps its
        // place and the size.
        return size() > 80;
    }

    /**
     * These view overrides only re-type the parent's views, which stay live, so removing through
     * them removes from the map.
     */
    @Override
    public final Set<Long> keySet() {
        return getKeys();
    }

    public Set<Map.Entry<Long, Long>> getEntries() {
        return super.entrySet();
    }

    @Override
    public final Set<Map.Entry<Long, Long>> entrySet() {
        return getEntries();
    }

    public Set<Long> getKeys() {
        return super.keySet();
    }

    @Override
    public final int size() {
        return getSize();
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key that is not a Long, null included, reports false without consulting the map.
        if (key instanceof Long) {
            return containsKey((Long) key);
        }
        return false;
    }

    public boolean containsKey(Long key) {
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // A null or non-Long value reports false without consulting the map.
        if (value instanceof Long) {
            return containsValue((Long) value);
        }
        return false;
    }

    public boolean containsValue(Long value) {
        return super.containsValue(value);
    }

    @Override
    public final Collection<Long> values() {
        return getValues();
    }

    public Collection<Long> getValues() {
        return super.values();
    }

    @Override
    public final Long get(Object key) {
        // Non-Long keys, null included, yield null, the same as an absent key.
        if (key instanceof Long) {
            return get((Long) key);
        }
        return null;
    }

    public Long get(Long key) {
        return (Long) super.get(key);
    }

    @Override
    public final Long remove(Object key) {
        // Non-Long keys remove nothing and return null.
        if (key instanceof Long) {
            return remove((Long) key);
        }
        return null;
    }

    public Long remove(Long key) {
        return (Long) super.remove((Object) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // For a Long key the default is cast to Long, so a non-null default of another type throws
        // ClassCastException; a non-Long key returns the default unchanged.
        if (key instanceof Long) {
            return getOrDefault((Long) key, (Long) defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removes only when both arguments are Long and the stored value equals the given one; any
        // other pairing returns false and leaves the map as it was.
        if (key instanceof Long) {
            if (value instanceof Long) {
                return remove((Long) key, (Long) value);
            }
            return false;
        }
        return false;
    }

    public Long getOrDefault(Long key, Long defaultValue) {
        return (Long) super.getOrDefault(key, defaultValue);
    }

    /**
     * Same lookup as getOrDefault(Object, Object), but the default is already typed, so no cast is
     * needed.
     */
    public final Long getOrDefault(Object key, Long defaultValue) {
        if (key instanceof Long) {
            return getOrDefault((Long) key, defaultValue);
        }
        return defaultValue;
    }

    public boolean remove(Long key, Long value) {
        return super.remove((Object) key, (Object) value);
    }
}
