/*
 * SafeIterableMap with a HashMap index from key to node, so get is one hash lookup instead of a
 * walk along the linked list.
 */
package app.ui;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.HashMap;

public final class IndexedSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public final HashMap<K, MapNode<K, V>> nodeIndex = new HashMap<>();

    @Override
    public MapNode<K, V> get(K key) {
        return nodeIndex.get(key);
    }

    @Override
    public V remove(K key) {
        V value = super.remove(key);
        nodeIndex.remove(key);
        return value;
    }

    @Override
    public V putIfAbsent(K key, V value) {
        MapNode<K, V> entry = get(key);
        if (entry != null) {
            return entry.value;
        }
        // A new key is appended through put and its node is recorded; an existing key keeps its
        // old value, and that value is returned.
        MapNode<K, V> newEntry = put(key, value);
        nodeIndex.put(key, newEntry);
        return null;
    }
}
