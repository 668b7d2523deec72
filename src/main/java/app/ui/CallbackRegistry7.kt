/*
 * Keeps a shared, thread-safe cache of PrefetchData by key. evictStale removes entries by age,
 * while dispatchOrEvict removes an entry only when its filter and the listeners allow it.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CallbackRegistry7 {
    @JvmField
    val cache = ConcurrentHashMap<String, PrefetchData>()
    @JvmField
    val filters = ConcurrentHashMap<String, (PrefetchData) -> Boolean>()
    @JvmField
    val listeners = CopyOnWriteArrayList<(String, PrefetchData) -> Boolean>()

    /**
     * Drops every entry whose timestamp is more than 60000 ms old. A key removed by another thread
     * meanwhile reads as null and is skipped.
     */
    @JvmStatic
    fun evictStale() {
        val currentTimeMillis = System.currentTimeMillis()
        val iterator = cache.keys.iterator()
        while (iterator.hasNext()) {
            val entry = cache[iterator.next()]
            if (entry != null && currentTimeMillis - entry.timestamp > 60000L) {
                iterator.remove()
            }
        }
    }

    @JvmStatic
    fun dispatchOrEvict(s: String, e: PrefetchData): Unit {
        val filtered = filters[s]?.invoke(e)
        // With no filter and no listeners, nothing is removed. A filter that returns true keeps
        // the entry. With no filter, a single listener that returns false causes removal.
        var shouldDispatch = filtered == false
        var cancelled = filtered == true
        for (listener in listeners) {
            shouldDispatch = true
            // Every listener is invoked, even once one has asked to keep the entry
            cancelled = listener(s, e) || cancelled
        }
        if (shouldDispatch && !cancelled) {
            cache.remove(s)
        }
    }
}
