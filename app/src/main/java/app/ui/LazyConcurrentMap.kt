/*
 * Wraps a ConcurrentHashMap as a MutableMap whose get loads and caches values on demand through
 * valueLoader. Every other read and write goes straight to the backing map, and clear and remove
 * also drop the key from keyOrder.
 */
package app.ui

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

class LazyConcurrentMap<K, V>(val valueLoader: (K) -> V): MutableMap<K, V> {
    @Volatile
    var store = ConcurrentHashMap<K, V>()
    @Volatile
    var keyOrder = Collections.synchronizedList(LinkedList<K>())
    override fun clear() {
        keyOrder.clear()
        store.clear()
    }

    override fun containsKey(key: K): Boolean {
       return store.containsKey(key);
    }

    override fun containsValue(value: V): Boolean {
        return store.containsValue(value);
    }

    override fun get(key: K): V? {
        // computeIfAbsent runs valueLoader at most once per absent key and stores the result; if
        // the loader returns null, nothing is stored and null is returned.
        return store.computeIfAbsent(key) { valueLoader(it) };
    }

    override fun isEmpty(): Boolean {
        return store.isEmpty()
    }

    override val keys: MutableSet<K>
        get() = store.keys

    override fun put(key: K, value: V): V? {
       return store.put(key, value);
    }

    override fun putAll(from: Map<out K, V>) {
        store.putAll(from)
    }

    override fun remove(key: K): V? {
        keyOrder.remove(key)
        return store.remove(key)
    }

    override val size: Int
        get() = store.size
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = store.entries
    override val values: MutableCollection<V>
        get() = store.values
}
