/*
 * Implements a HashMap keyed by String that holds ProfileBadgeSettingsObject values;
 * ProfileBadgeConfig uses it as the settings type. Typed overloads call HashMap directly. The
 * final Object overrides check argument types and return false, null or the given default on a
 * mismatch before delegating. entrySet, keySet, values and size route through the get-prefixed
 * accessors, which return HashMap's views.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.aigc.ProfileBadgeSettingsObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileBadgeMap extends HashMap {
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean containsValue(ProfileBadgeSettingsObject value) {
        return super.containsValue(value);
    }

    public Set<Map.Entry<String, ProfileBadgeSettingsObject>> getEntries() {
        return super.entrySet();
    }

    public ProfileBadgeSettingsObject get(String key) {
        return (ProfileBadgeSettingsObject)super.get(key);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<ProfileBadgeSettingsObject> getValues() {
        return super.values();
    }

    public ProfileBadgeSettingsObject remove(String key) {
        return (ProfileBadgeSettingsObject)super.remove(key);
    }

    public boolean remove(String key, ProfileBadgeSettingsObject value) {
        return super.remove(key, value);
    }

    @Override
    public final Set<Map.Entry<String, ProfileBadgeSettingsObject>> entrySet() {
        return this.getEntries();
    }

    @Override
    public final boolean containsKey(Object key) {
        // The cast picks the String overload, so this does not recurse; a null key fails
        // instanceof and is reported absent.
        return key instanceof String ? this.containsKey((String)key) : false;
    }

    @Override
    public final boolean containsValue(Object value) {
        // A value of any other type, or null, reports false.
        return value instanceof ProfileBadgeSettingsObject ? this.containsValue((ProfileBadgeSettingsObject)value) : false;
    }

    @Override
    public final ProfileBadgeSettingsObject get(Object key) {
        // A non-String key, including null, returns null without a lookup.
        return key instanceof String ? this.get((String)key) : null;
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    @Override
    public final ProfileBadgeSettingsObject remove(Object key) {
        return key instanceof String ? this.remove((String)key) : null;
    }

    public final ProfileBadgeSettingsObject getOrDefault(Object key, ProfileBadgeSettingsObject defaultValue) {
        // A non-String key returns the given default directly.
        return key instanceof String ? this.getOrDefault((String)key, defaultValue) : defaultValue;
    }

    public ProfileBadgeSettingsObject getOrDefault(String key, ProfileBadgeSettingsObject value) {
        return (ProfileBadgeSettingsObject)super.getOrDefault(key, value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removal needs a String key and a ProfileBadgeSettingsObject value; otherwise it returns
        // false and changes nothing.
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof ProfileBadgeSettingsObject)) {
            return false;
        }
        return this.remove((String)key, (ProfileBadgeSettingsObject)value);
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
        // With a String key, a default that is not a ProfileBadgeSettingsObject throws
        // ClassCastException here.
        return this.getOrDefault((String)key, (ProfileBadgeSettingsObject)defaultValue);
    }

    @Override
    public final Collection<ProfileBadgeSettingsObject> values() {
        return this.getValues();
    }
}
