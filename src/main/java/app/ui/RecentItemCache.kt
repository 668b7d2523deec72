/*
 * Keeps header anchor items: a set seeded with the defaults when the object is first used, and a
 * lock-guarded map of recent items trimmed from its least recently used end.
 */
package app.ui

object RecentItemCache {
    val initializedValue = LazyFactory2.create(RecentItemCacheInitializer())
    val anchorSet: MutableSet<HeaderAnchorItem> = LinkedHashSet()
    var anchorList: MutableList<HeaderAnchorItem> = ArrayList()
    val isEnabled: Boolean = ExperimentConfig.isEnabled()

    // access-ordered, so the first key is the least recently used one
    val recentItems = LinkedHashMap<String, HeaderAnchorItem>(16, 0.75f, true)

    // guards recentItems
    val lock: SuspendLock = SuspendLockFactory.create()

    init {
        anchorSet.addAll(HeaderAnchorDefaults.all())
    }

    suspend fun put(key: String, item: HeaderAnchorItem) {
        lock.lock(null)
        try {
            // Trims the map to nine entries before inserting, so adding a new key leaves at most
            // ten; with ten present, the eldest is removed and the new item makes ten again.
            while (recentItems.size > 9) {
                val eldest = recentItems.keys.firstOrNull()
                if (eldest != null) {
                    recentItems.remove(eldest)
                }
            }
            recentItems[key] = item
        } finally {
            lock.unlock(null)
        }
    }
}
