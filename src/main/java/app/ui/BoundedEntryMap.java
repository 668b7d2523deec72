/*
 * A map from String keys to JsonNode values that keeps insertion order and caps itself at 100
 * entries, dropping the oldest entry after each insertion. The Object-typed overrides check the
 * argument types first and then forward to the String or JsonNode overloads, which call
 * LinkedHashMap through super. A key or value of the wrong type gives false, null or the caller's
 * default without any lookup. The size and view overrides go through getSize, getEntries, getKeys
 * and getValues, so each read takes a single path to the superclass.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BoundedEntryMap extends LinkedHashMap {
    @Override
    public final boolean containsKey(Object obj) {
        // A key that is not a String answers false without consulting the table.
        if (!(obj instanceof String)) {
            return false;
        }
        return containsKey((String) obj);
    }

    public boolean containsKey(String str) {
        // This must call super. A plain containsKey call with a String argument would resolve back
        // to this overload and recurse without end.
        return super.containsKey(str);
    }

    public boolean containsValue(JsonNode jsonNode) {
        return super.containsValue(jsonNode);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof JsonNode)) {
            return false;
        }
        return containsValue((JsonNode) obj);
    }

    @Override
    public final Set<Map.Entry<String, JsonNode>> entrySet() {
        return getEntries();
    }

    /**
     * A key of the wrong type gives null, the same answer as a key that is missing.
     */
    public final JsonNode get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return get((String) obj);
    }

    public JsonNode get(String str) {
        return (JsonNode) super.get(str);
    }

    public Set<Map.Entry<String, JsonNode>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public final JsonNode getOrDefault(Object obj, JsonNode jsonNode) {
        if (!(obj instanceof String)) {
            return jsonNode;
        }
        return getOrDefault((String) obj, jsonNode);
    }

    public JsonNode getOrDefault(String str, JsonNode jsonNode) {
        return (JsonNode) super.getOrDefault(str, jsonNode);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A key that is not a String returns the given default unchanged. A default that is not a
        // JsonNode throws ClassCastException at the cast.
        if (!(obj instanceof String)) {
            return obj2;
        }
        return getOrDefault((String) obj, (JsonNode) obj2);
    }

    public int getSize() {
        return super.size();
    }

    public Collection<JsonNode> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public final JsonNode remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return remove((String) obj);
    }

    public JsonNode remove(String str) {
        return (JsonNode) super.remove(str);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        // The conditional remove runs only when both the key and the value have the stored types.
        // Any mismatch returns false and leaves the map unchanged.
        if (!(obj2 instanceof JsonNode)) {
            return false;
        }
        return remove((String) obj, (JsonNode) obj2);
    }

    public boolean remove(String str, JsonNode jsonNode) {
        return super.remove(str, jsonNode);
    }

    // drops the oldest entry once more than 100 are held
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // This check runs after each insertion. Because the superclass keeps insertion order here,
        // the 101st put removes the first-inserted entry, which brings the size back to 100.
        return size() > 100;
    }

    @Override
    public final int size() {
        // getSize calls super.size(), so this override does not recurse.
        return getSize();
    }

    @Override
    public final Collection<JsonNode> values() {
        return getValues();
    }
}
