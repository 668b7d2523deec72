/*
 * Groups several values under each key and can flatten them into one list. The backing
 * LinkedHashMap keeps keys in first-insertion order, and each key's list keeps its values in the
 * order they were added. flatten walks the keys in that order and appends each key's whole list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiValueMap<K, V> {
    /**
     * Lists created by put always hold at least one value, because a list is only created together
     * with its first value.
     */
    public final Map<K, ArrayList<V>> map = new LinkedHashMap<>();

    /**
     * Returns a new list on every call. For example, put(a,1), put(b,2), put(a,3) gives [1, 3, 2]:
     * all of a's values come first because a was inserted first.
     */
    public final Collection<V> flatten() {
        Map<K, ArrayList<V>> source = this.map;
        Collection<V> result = new ArrayList<>();
        Iterator<ArrayList<V>> iterator = source.values().iterator();

        while (iterator.hasNext()) {
            result.addAll(iterator.next());
        }

        return result;
    }

    /**
     * Duplicate values are kept. LinkedHashMap and ArrayList accept null keys and null values.
     */
    public final void put(K key, V value) {
        ArrayList<V> existing = this.map.get(key);
        if (existing == null) {
            ArrayList<V> created = new ArrayList<>();
            created.add(value);
            this.map.put(key, created);
        } else {
            existing.add(value);
        }

    }
}
