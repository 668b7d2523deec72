/*
 * Implements a HashMap meant for String keys and String values. Typed overloads call straight into
 * HashMap. The final Object overrides check argument types first and return false, null or the
 * given default when a key or value is not a String; otherwise they delegate to the typed
 * overload. entrySet, keySet, values and size route through the get-prefixed accessors, which
 * return HashMap's own views.
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StringKeyedMap extends HashMap {
    public static final StringMapCompanion Companion = new StringMapCompanion();

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean containsValue(String value) {
        return super.containsValue(value);
    }

    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    public String get(String key) {
        return (String)super.get(key);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<String> getValues() {
        return super.values();
    }

    public String remove(String key) {
        return (String)super.remove(key);
    }

    public boolean remove(String key, String value) {
        return super.remove(key, value);
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return this.getEntries();
    }

    @Override
    public final boolean containsKey(Object key) {
        // The cast selects the String overload, so this does not recurse; a null key fails
        // instanceof and reports false even if HashMap holds a null key.
        return key instanceof String ? this.containsKey((String)key) : false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof String ? this.containsValue((String)value) : false;
    }

    @Override
    public final String get(Object key) {
        return key instanceof String ? this.get((String)key) : null;
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    @Override
    public final String remove(Object key) {
        return key instanceof String ? this.remove((String)key) : null;
    }

    public final String getOrDefault(Object key, String defaultValue) {
        // A non-String key returns the supplied default without looking anything up.
        return key instanceof String ? this.getOrDefault((String)key, defaultValue) : defaultValue;
    }

    public String getOrDefault(String key, String value) {
        return (String)super.getOrDefault(key, value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both key and value must be Strings; otherwise nothing is removed and false is returned.
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return this.remove((String)key, (String)value);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        // A String key with a non-String default throws ClassCastException at this cast.
        return this.getOrDefault((String)key, (String)defaultValue);
    }

    @Override
    public final Collection<String> values() {
        return this.getValues();
    }
}
