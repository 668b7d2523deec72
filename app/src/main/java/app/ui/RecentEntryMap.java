package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * LinkedHashMap from String keys to IntPair3 values capped at 20 entries;
 * evicts the eldest inserted entry when a 21st is added. Overloads taking
 * Object reject keys and values of other types.
 */
public final class RecentEntryMap extends LinkedHashMap {

    /**
     * The views delegate to getters that call super; routing those getters through the overridden
     * methods would recurse.
     */
    @Override
    public final Set<Map.Entry<String, IntPair3>> entrySet() {
        return getEntries();
    }

    /**
     * Returns a live view of the map's entries as a Set.
     */
    public Set<Map.Entry<String, IntPair3>> getEntries() {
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
    public Collection<IntPair3> getValues() {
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
    public final Collection<IntPair3> values() {
        return getValues();
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        // The cast picks the String overload, so this does not call itself again.
        return containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // null fails instanceof, so containsValue(null) returns false even if some key maps to
        // null.
        if (!(value instanceof IntPair3)) {
            return false;
        }
        return containsValue((IntPair3) value);
    }

    public final IntPair3 get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return get((String) key);
    }

    public final IntPair3 remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return remove((String) key);
    }

    /**
     * Returns true when the map has grown beyond the 20-entry cap.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Called after each insertion. Insertion order means the 21st new key evicts the first
        // inserted one, leaving 20 entries.
        return size() > 20;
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
    public boolean containsValue(IntPair3 value) {
        return super.containsValue(value);
    }

    /**
     * Get the value associated with the given key.
     * @param key the key whose associated value is to be returned
     * @return the cached IntPair3 or null if absent
     */
    public IntPair3 get(String key) {
        // A value of another type stored through the raw put makes this cast throw
        // ClassCastException.
        return (IntPair3) super.get(key);
    }

    /**
     * Removes the entry for the given key.
     */
    public IntPair3 remove(String key) {
        return (IntPair3) super.remove(key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        // With a String key, a non-null defaultValue of another type makes this cast throw
        // ClassCastException.
        return getOrDefault((String) key, (IntPair3) defaultValue);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        // null fails instanceof, so remove(key, null) always returns false and leaves the map
        // unchanged.
        if (!(value instanceof IntPair3)) {
            return false;
        }
        return remove((String) key, (IntPair3) value);
    }

    public final IntPair3 getOrDefault(Object key, IntPair3 defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return getOrDefault((String) key, defaultValue);
    }

    /**
     * Removes the entry only if the key maps to the given value.
     */
    public boolean remove(String key, IntPair3 value) {
        return super.remove(key, value);
    }

    /**
     * Returns the value for the given key, or the supplied default if absent.
     */
    public IntPair3 getOrDefault(String key, IntPair3 defaultValue) {
        return (IntPair3) super.getOrDefault(key, defaultValue);
    }
}
