/*
 * Holds at most ten String-to-Long entries on a raw LinkedHashMap. Each Object-parameter Map
 * method checks its argument's runtime type and forwards to a typed overload that calls the
 * LinkedHashMap code, while views and size go through getter-style methods. put is inherited, so
 * insertions are not type-checked.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LongLru10MapCopy extends LinkedHashMap {

    /**
     * LinkedHashMap calls this after adding a new key, and true drops the eldest. No constructor
     * is declared, so order is insertion order: an eleventh distinct key raises size to 11 and
     * removes the earliest key still present, leaving 10.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return this.size() > 10;
    }




    /**
     * The view is live, so removing through it or its iterator changes the map.
     */
    @Override
    public final Set<Map.Entry<String, Long>> entrySet() {
        return getEntries();
    }

    public Set<Map.Entry<String, Long>> getEntries() {
        return super.entrySet();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public Set<String> getKeys() {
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
    public final Collection<Long> values() {
        return getValues();
    }

    public Collection<Long> getValues() {
        return super.values();
    }



    /**
     * A null key fails instanceof and gives false, even if the inherited put stored one.
     */
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        } else {
            return this.containsKey((String)key);
        }
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof Long)) {
            return false;
        } else {
            return this.containsValue((Long)value);
        }
    }

    public boolean containsValue(Long value) {
        return super.containsValue(value);
    }

    /**
     * Null comes back alike for a non-String key, an absent key or a key mapped to null.
     */
    @Override
    public final Long get(Object key) {
        if (!(key instanceof String)) {
            return null;
        } else {
            return this.get((String)key);
        }
    }

    public Long get(String key) {
        return (Long) super.get(key);
    }

    public final Long getOrDefault(Object key, Long defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        } else {
            return this.getOrDefault((String)key, defaultValue);
        }
    }

    public Long getOrDefault(String key, Long defaultValue) {
        return (Long) super.getOrDefault(key, defaultValue);
    }

    @Override
    public final Long remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        } else {
            return this.remove((String)key);
        }
    }

    public Long remove(String key) {
        return (Long) super.remove(key);
    }

    /**
     * Removes only if the key maps to an equal Long; an Integer or a null value returns false.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        } else {
            if (!(value instanceof Long)) {
                return false;
            } else {
                return this.remove((String)key, (Long)value);
            }
        }
    }

    public boolean remove(String key, Long value) {
        return super.remove(key, value);
    }

    /**
     * For a String key, defaultValue is cast to Long, so another non-null type throws
     * ClassCastException; for other keys it is returned as given.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        } else {
            return this.getOrDefault((String)key, (Long)defaultValue);
        }
    }
}
