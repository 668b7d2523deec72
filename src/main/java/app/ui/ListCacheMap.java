package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * LinkedHashMap from String keys to PlayerVideo lists with a configurable
 * maximum size; evicts the eldest inserted entry once the limit is exceeded.
 * Overloads taking Object reject keys and values of other types.
 */
public final class ListCacheMap extends LinkedHashMap {
    public final ListCacheConfig config;

    /**
     * The views go through getters that call super; routing those getters back through these
     * overrides would loop forever.
     */
    @Override
    public final Set<Map.Entry<String, List<PlayerVideo>>> entrySet() {
        return getEntries();
    }

    /**
     * Returns a live view of the map's entries as a Set.
     */
    public Set<Map.Entry<String, List<PlayerVideo>>> getEntries() {
        return super.entrySet();
    }

    /**
     * Returns a live view of the map's keys as a Set.
     */
    public Set<String> getKeys() {
        return super.keySet();
    }

    /**
     * Returns the current entry count.
     */
    public int getSize() {
        return super.size();
    }

    /**
     * Returns a live view of the map's values.
     */
    public Collection<List<PlayerVideo>> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<List<PlayerVideo>> values() {
        return getValues();
    }

    /**
     * Creates the map with an initial capacity of 8.
     *
     * @param config cache config
     */
    public ListCacheMap(ListCacheConfig config) {
        // 8 is only the initial capacity. Insertion order is kept, so the eldest inserted entry is
        // evicted regardless of reads.
        super(8);
        this.config = config;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        // Casting picks the String overload at compile time, so no self-recursion occurs.
        return containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // TypeChecks.isList checks the container only; element types are not verified.
        if (!TypeChecks.isList(value)) {
            return false;
        }
        return containsValue((List<PlayerVideo>) value);
    }

    /**
     * Returns true once the map holds more entries than the configured cap.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Runs after every insertion and reads maxCacheEntries each time. If it is 0, a put into
        // an empty map evicts the new entry at once.
        return size() > config.maxCacheEntries;
    }

    /**
     * Returns true if this map contains the given key.
     */
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    /**
     * Returns true if this map contains the given value.
     */
    public boolean containsValue(List<PlayerVideo> value) {
        return super.containsValue(value);
    }

    public final List<PlayerVideo> get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return get((String) key);
    }

    public final List<PlayerVideo> remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return remove((String) key);
    }

    /**
     * Get the value associated with the given key.
     * @param key the key whose associated value is to be returned
     * @return the cached PlayerVideo list or null if absent
     */
    public List<PlayerVideo> get(String key) {
        return (List<PlayerVideo>) super.get(key);
    }

    /**
     * Removes the entry for the given key.
     */
    public List<PlayerVideo> remove(String key) {
        return (List<PlayerVideo>) super.remove(key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        // For a String key, a non-null default that is not a List makes this cast throw
        // ClassCastException.
        return getOrDefault((String) key, (List<PlayerVideo>) defaultValue);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        // A value that is not a list returns false and leaves the map unchanged.
        if (!TypeChecks.isList(value)) {
            return false;
        }
        return remove((String) key, (List<PlayerVideo>) value);
    }

    public final List<PlayerVideo> getOrDefault(Object key, List<PlayerVideo> defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return getOrDefault((String) key, defaultValue);
    }

    /**
     * Removes the entry only if the key maps to the given value.
     */
    public boolean remove(String key, List<PlayerVideo> value) {
        return super.remove(key, value);
    }

    /**
     * Returns the value for the given key, or the supplied default if absent.
     */
    public List<PlayerVideo> getOrDefault(String key, List<PlayerVideo> defaultValue) {
        return (List<PlayerVideo>) super.getOrDefault(key, defaultValue);
    }
}
