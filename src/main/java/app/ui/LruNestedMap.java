/*
 * An access-ordered map from String keys to nested String-to-Object maps, used as a
 * least-recently-used cache. Its size limit is read from CacheConfig2.capacity on each insertion.
 * The Object-typed overrides check the key type, and for values Kotlin's mutable-map check, then
 * forward to typed overloads that call LinkedHashMap through super. The size and view overrides
 * route through getSize, getEntries, getKeys and getValues.
 */
package app.ui;


import kotlin.jvm.internal.TypeIntrinsics;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruNestedMap extends LinkedHashMap {
    // access order, so the least recently used entry is the eldest
    public LruNestedMap() {
        // 64 is the initial table size and 0.75 the load factor. With access order, a get is
        // itself a change to the iteration order, so calling get while iterating a view throws
        // ConcurrentModificationException.
        super(64, 0.75f, true);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key that is not a String answers false with no lookup.
        if (!(obj instanceof String)) {
            return false;
        }
        return containsKey((String) obj);
    }

    public boolean containsKey(String str) {
        return super.containsKey(str);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Values that fail the mutable-map check are reported absent without a lookup.
        if (!TypeIntrinsics.isMutableMap(obj)) {
            return false;
        }
        return containsValue((Map<String, Object>) obj);
    }

    public boolean containsValue(Map<String, Object> map) {
        return super.containsValue(map);
    }

    @Override
    public final Set<Map.Entry<String, Map<String, Object>>> entrySet() {
        return getEntries();
    }

    public final Map<String, Object> get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return get((String) obj);
    }

    public Map<String, Object> get(String str) {
        // A hit moves the entry to the most recently used end, which delays its eviction.
        return (Map<String, Object>) super.get(str);
    }

    public Set<Map.Entry<String, Map<String, Object>>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return obj2;
        }
        // A default that is not a Map throws ClassCastException at the cast. A key that is not a
        // String returns the default as given.
        return getOrDefault((String) obj, (Map<String, Object>) obj2);
    }

    /**
     * This is the typed-default overload, and it applies the same key check as the Object version
     * above.
     */
    public final Map<String, Object> getOrDefault(Object obj, Map<String, Object> map) {
        if (!(obj instanceof String)) {
            return map;
        }
        return getOrDefault((String) obj, map);
    }

    public Map<String, Object> getOrDefault(String str, Map<String, Object> map) {
        // In an access-ordered map a hit here also counts as an access and reorders the entry.
        return (Map<String, Object>) super.getOrDefault(str, map);
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Map<String, Object>> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public final Map<String, Object> remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return remove((String) obj);
    }

    public Map<String, Object> remove(String str) {
        return (Map<String, Object>) super.remove(str);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        // The value must pass the same mutable-map check as containsValue, or false is returned
        // and nothing is removed.
        if (!TypeIntrinsics.isMutableMap(obj2)) {
            return false;
        }
        return remove((String) obj, (Map<String, Object>) obj2);
    }

    public boolean remove(String str, Map<String, Object> map) {
        return super.remove(str, map);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // The capacity is read on every insertion. With a capacity of 2, a third put evicts the
        // least recently accessed key. If the capacity shrinks, only one entry is dropped per
        // later put.
        return size() > CacheConfig2.capacity;
    }

    @Override
    public final int size() {
        // getSize calls super.size(), which keeps this override from recursing.
        return getSize();
    }

    @Override
    public final Collection<Map<String, Object>> values() {
        return getValues();
    }
}
