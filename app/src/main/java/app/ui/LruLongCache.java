package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map of Long keys to Long values that drops its eldest entry once it holds more than 80. Non-Long
 * arguments never reach the map.
 */
public final class LruLongCache extends LinkedHashMap {
    // Keeps at most 80 entries.
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insert, so the 81st put evicts the eldest entry and the size returns
        // to 80.
        return size() > 80;
    }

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
    public final boolean containsKey(Object obj) {
        // Non-Long keys answer false; an Integer 5 is not found even when 5L is stored.
        if (obj instanceof Long) {
            return containsKey((Long) obj);
        }
        return false;
    }

    public boolean containsKey(Long l) {
        return super.containsKey(l);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof Long) {
            return containsValue((Long) obj);
        }
        return false;
    }

    public boolean containsValue(Long l) {
        return super.containsValue(l);
    }

    @Override
    public final Collection<Long> values() {
        return getValues();
    }

    public Collection<Long> getValues() {
        return super.values();
    }

    @Override
    public final Long get(Object obj) {
        // A non-Long key returns null, the same result as a missing key.
        if (obj instanceof Long) {
            return get((Long) obj);
        }
        return null;
    }

    public Long get(Long l) {
        return (Long) super.get(l);
    }

    @Override
    public final Long remove(Object obj) {
        if (obj instanceof Long) {
            return remove((Long) obj);
        }
        return null;
    }

    public Long remove(Long l) {
        return (Long) super.remove((Object) l);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A non-Long key returns the default as given; a Long key needs a Long or null default for
        // the cast.
        if (obj instanceof Long) {
            return getOrDefault((Long) obj, (Long) obj2);
        }
        return obj2;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Key and value must both be Long; any other pair removes nothing and returns false.
        if (obj instanceof Long) {
            if (obj2 instanceof Long) {
                return remove((Long) obj, (Long) obj2);
            }
            return false;
        }
        return false;
    }

    public Long getOrDefault(Long l, Long l2) {
        return (Long) super.getOrDefault(l, l2);
    }

    public final Long getOrDefault(Object obj, Long l) {
        if (obj instanceof Long) {
            return getOrDefault((Long) obj, l);
        }
        return l;
    }

    public boolean remove(Long l, Long l2) {
        return super.remove((Object) l, (Object) l2);
    }
}
