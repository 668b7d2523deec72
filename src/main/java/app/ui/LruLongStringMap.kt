/*
 * Keeps at most 30 Long-to-String entries in access order. When an insert pushes the size past 30,
 * it drops the least recently used entry and calls onEldestEntryRemoved first.
 */
package app.ui

class LruLongStringMap : LinkedHashMap<Long, String>(
        LAST_RECENT_MAX_SIZE, 0.75f, true
) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, String>?): Boolean {
        val onRemoved = { onEldestEntryRemoved(eldest) }
        if (isTrue(size > LAST_RECENT_MAX_SIZE)) {
            onRemoved()
            return true
        }
        return false
    }

    companion object {
        const val LAST_RECENT_MAX_SIZE = 30
    }
}
