/*
 * Insertion-ordered String-to-String map that caps its own size and mirrors evictions into a
 * preference cache. After each insertion it evicts the eldest entry once the size reaches a lazily
 * read limit. It reports the first such overflow once and removes the evicted key from the
 * recorder's cache. Each Object-typed override rejects non-String arguments before delegating to a
 * String-typed overload that calls LinkedHashMap.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BoundedStringMap extends LinkedHashMap {
    public final ChainRecorder recorder;
    public boolean limitLogged;
    /**
     * The limit is computed on the first getValue and read as a Number at every eviction check.
     */
    public final DeferredValue2 maxSize = LazyFactory2.lazy(new SessionIdProviderAlt());

    public BoundedStringMap(ChainRecorder chainRecorder) {
        this.recorder = chainRecorder;
    }

    // Evicts the eldest entry once the size limit is reached; the first overflow is reported once.
    @Override
    public final boolean removeEldestEntry(java.util.Map.Entry entry) {
        // LinkedHashMap calls this after adding an entry, so the count includes it; with a limit
        // of 3, adding the third entry evicts the eldest and leaves two.
        if (size() >= ((Number) maxSize.getValue()).intValue()) {
            boolean limitExceeded = true;
            if (limitExceeded) {
                // limitLogged stays true for the map's lifetime, so only the first eviction is
                // reported, with code 1006 and the limit as text.
                if (!limitLogged) {
                    BtmErrorReporter.INSTANCE.report(1006, String.valueOf(((Number) maxSize.getValue()).intValue()), null, null, false);
                    limitLogged = true;
                }
                ((PreferenceCache) recorder.preferenceCache.getValue()).remove(entry != null ? (String) entry.getKey() : null);
            }
            // Returning true makes LinkedHashMap drop the eldest entry from this map as well.
            return true;
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public String get(String key) {
        return (String) super.get(key);
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final String get(Object key) {
        // Non-String keys return null without consulting the map.
        if (!(key instanceof String)) return null;
        return get((String) key);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) return false;
        return containsKey((String) key);
    }

    public final String getOrDefault(Object key, String defaultValue) {
        if (!(key instanceof String)) return defaultValue;
        return getOrDefault((String) key, defaultValue);
    }

    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return getEntries();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public Collection<String> getValues() {
        return super.values();
    }

    @Override
    public final Collection<String> values() {
        return getValues();
    }

    public String getOrDefault(String key, String defaultValue) {
        return (String) super.getOrDefault(key, defaultValue);
    }

    public String remove(String key) {
        return (String) super.remove(key);
    }

    public boolean containsValue(String value) {
        return super.containsValue(value);
    }

    public boolean remove(String key, String value) {
        return super.remove(key, value);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) return defaultValue;
        // The default is cast to String, so a non-String default throws ClassCastException when
        // the key is a String.
        return getOrDefault((String) key, (String) defaultValue);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof String)) return false;
        return containsValue((String) value);
    }

    @Override
    public final String remove(Object key) {
        if (!(key instanceof String)) return null;
        return remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both key and value must be Strings; any other pair returns false and leaves the map
        // unchanged.
        if (!(key instanceof String)) return false;
        if (!(value instanceof String)) return false;
        return remove((String) key, (String) value);
    }
}
