/*
 * Holds at most five String-to-Boolean entries on a raw LinkedHashMap. Each Object-parameter Map
 * method checks the runtime type of its argument and forwards to a typed overload that calls the
 * LinkedHashMap code, and views and size go through getter-style methods. put is inherited, so
 * insertions are not type-checked.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BooleanLru5MapCopy extends LinkedHashMap {

    /**
     * LinkedHashMap calls this after inserting a new key, and true removes the eldest. No
     * constructor is declared, so order is insertion order: a sixth distinct key makes size 6 and
     * drops the earliest key still present, leaving 5.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return this.size() > 5;
    }




    /**
     * The view is live, so removing through it or its iterator changes the map.
     */
    @Override
    public final Set<Map.Entry<String, Boolean>> entrySet() {
        return getEntries();
    }

    public Set<Map.Entry<String, Boolean>> getEntries() {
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
    public final Collection<Boolean> values() {
        return getValues();
    }

    public Collection<Boolean> getValues() {
        return super.values();
    }



    /**
     * A null key fails instanceof and yields false, even if the inherited put stored one.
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
        if (!(value instanceof Boolean)) {
            return false;
        } else {
            return this.containsValue((Boolean)value);
        }
    }

    public boolean containsValue(Boolean value) {
        return super.containsValue(value);
    }

    /**
     * Null results alike from a non-String key, an absent key or a key mapped to null.
     */
    @Override
    public final Boolean get(Object key) {
        if (!(key instanceof String)) {
            return null;
        } else {
            return this.get((String)key);
        }
    }

    public Boolean get(String key) {
        return (Boolean) super.get(key);
    }

    public final Boolean getOrDefault(Object key, Boolean defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        } else {
            return this.getOrDefault((String)key, defaultValue);
        }
    }

    public Boolean getOrDefault(String key, Boolean defaultValue) {
        return (Boolean) super.getOrDefault(key, defaultValue);
    }

    @Override
    public final Boolean remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        } else {
            return this.remove((String)key);
        }
    }

    public Boolean remove(String key) {
        return (Boolean) super.remove(key);
    }

    /**
     * Removes only if the key maps to an equal Boolean; a null value gives false.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        } else {
            if (!(value instanceof Boolean)) {
                return false;
            } else {
                return this.remove((String)key, (Boolean)value);
            }
        }
    }

    public boolean remove(String key, Boolean value) {
        return super.remove(key, value);
    }

    /**
     * For a String key, defaultValue is cast to Boolean, so another non-null type throws
     * ClassCastException; for other keys it is returned as passed.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        } else {
            return this.getOrDefault((String)key, (Boolean)defaultValue);
        }
    }
}
