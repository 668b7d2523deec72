/*
 * Insertion-ordered String-to-Regex map that caps its size. When an insert brings it to 2000
 * entries, the eldest entry is evicted and an error with code 1040 is reported, so after each
 * insert it holds at most 1999. The Object-typed overrides check the types of key and value and
 * forward to the String and Regex overloads; other types give false, null or the caller's default.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;

public final class RegexPatternCache extends LinkedHashMap<String, Regex> {
    /**
     * Typed overloads that the Object-typed overrides below call after their instanceof checks.
     */
    public boolean containsKey(String str) {
        return super.containsKey(str);
    }

    public boolean containsValue(Regex regex) {
        return super.containsValue(regex);
    }

    @Override
    public final Set<Map.Entry<String, Regex>> entrySet() {
        // The view methods route through getEntries, getKeys, getValues and getSize, which read
        // the LinkedHashMap state directly.
        return getEntries();
    }

    public Regex get(String str) {
        return (Regex) super.get(str);
    }

    public Set<Map.Entry<String, Regex>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public Regex getOrDefault(String str, Regex regex) {
        return (Regex) super.getOrDefault(str, regex);
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Regex> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public Regex remove(String str) {
        return (Regex) super.remove(str);
    }

    public boolean remove(String str, Regex regex) {
        return super.remove(str, regex);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Regex> entry) {
        // Called after each insert: size 2000 means the new entry reached the limit, so the eldest
        // is dropped and the map falls back to 1999. Each such eviction is reported again.
        if (size() < 2000) {
            return false;
        }
        BtmErrorReporter.INSTANCE.report(1040, "pattern2RegexMap oversize 2000", null, null, false);
        return true;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<Regex> values() {
        return getValues();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Non-String keys are answered as absent without a lookup.
        return obj instanceof String ? containsKey((String) obj) : false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return obj instanceof Regex ? containsValue((Regex) obj) : false;
    }

    @Override
    public final Regex get(Object obj) {
        return obj instanceof String ? get((String) obj) : null;
    }

    @Override
    public final Regex getOrDefault(Object obj, Regex regex) {
        // A non-String key returns the caller's default, not null.
        return obj instanceof String ? getOrDefault((String) obj, regex) : regex;
    }

    @Override
    public final Regex remove(Object obj) {
        return obj instanceof String ? remove((String) obj) : null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Both key and value must have the declared types, otherwise nothing is removed and false
        // is returned.
        if (obj instanceof String) {
            return (obj2 instanceof Regex) ? remove((String) obj, (Regex) obj2) : false;
        } else {
            return false;
        }
    }
}
