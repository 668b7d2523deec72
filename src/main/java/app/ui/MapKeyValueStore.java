/*
 * In-memory KeyValueStore backed by a HashMap: get returns null for a key never put, and put
 * replaces any earlier value for the same key.
 */
package app.ui;

import java.util.HashMap;

public final class MapKeyValueStore implements KeyValueStore {
    public final HashMap<String, String> values = new HashMap();

    @Override // app.ui.KeyValueStore
    public final String get(String key) {
        return this.values.get(key);
    }

    @Override // app.ui.KeyValueStore
    public final void put(String key, String value) {
        this.values.put(key, value);
    }
}
