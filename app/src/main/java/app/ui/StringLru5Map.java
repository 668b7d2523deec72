/*
 * Holds at most five String-to-String entries on a raw LinkedHashMap. Each Object-parameter Map
 * method checks its argument's runtime type and forwards to a typed overload that calls the
 * LinkedHashMap code, while views and size go through getter-style methods. put is inherited, so
 * insertions are not type-checked.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StringLru5Map extends LinkedHashMap {
    /**
     * The view is live, so removing through it or its iterator changes the map.
     */
    @Override
    public final Set<Map.Entry<String,String>> entrySet() {
        return getEntries();
    }

    public Set<Map.Entry<String,String>> getEntries() {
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
    public final Collection<String> values() {
        return getValues();
    }

    public Collection<String> getValues() {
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
        if (!(value instanceof String)) {
            return false;
        } else {
            return this.containsValue((String)value);
        }
    }

    public boolean containsValue(String value) {
        return super.containsValue(value);
    }

    /**
     * Null comes back alike for a non-String key, an absent key or a key mapped to null.
     */
    @Override
    public final String get(Object key) {
        if (!(key instanceof String)) {
            return null;
        } else {
            return this.get((String)key);
        }
    }

    public String get(String key) {
        return (String) super.get(key);
    }

    /**
     * For a String key, defaultValue is cast to String, so another non-null type throws
     * ClassCastException; for other keys it is returned as given.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        } else {
            return this.getOrDefault((String)key, (String)defaultValue);
        }
    }

    /**
     * An overload, not an override: String keys go to the String overload below, and other keys
     * return defaultValue.
     */
    public final String getOrDefault(Object key, String defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        } else {
            return this.getOrDefault((String)key, defaultValue);
        }
    }

    public String getOrDefault(String key, String defaultValue) {
        return (String) super.getOrDefault(key, defaultValue);
    }

    @Override
    public final String remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        } else {
            return this.remove((String)key);
        }
    }

    public String remove(String key) {
        return (String) super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        } else {
            if (!(value instanceof String)) {
                return false;
            } else {
                return this.remove((String)key, (String)value);
            }
        }
    }

    public boolean remove(String key, String value) {
        return super.remove(key, value);
    }

    /**
     * LinkedHashMap calls this after adding a new key, and true drops the eldest. No constructor
     * is declared, so order is insertion order: a sixth distinct key raises size to 6 and removes
     * the earliest key still present, leaving 5.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return this.size() > 5;
    }


}
