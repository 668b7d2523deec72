/*
 * Wraps a HashMap and casts keys and values without checks, so a wrong type only fails later,
 * where the value is used.
 */
package app.ui;

import java.util.HashMap;

public final class DataStore<K, V> {
    public final HashMap<K, V> map = new HashMap<>();

    /**
     * The caller picks T; a missing key and a stored null both come back as null.
     */
    public final <T> T get(K k) {
        V v = this.map.get(k);
        if (v != null) {
            return (T) v;
        }
        return null;
    }

    public final void put(Object k, Object v) {
        this.map.put((K) k, (V) v);
    }
}
