/*
 * Adapts a DAO-style delegate to the store interface. Records become entities that carry a
 * timestamp, loaded entities become key-value pairs again, and grouping, counting and eviction are
 * passed straight through.
 */
package app.ui

/** Bridges a [CacheRoomDao] to the [BaseCacheStore] interface used by [BatchedCache]. */
class CacheAdapter<K, V, E>(
    private val delegate: CacheRoomDao<K, V, E>,
) : BaseCacheStore<K, V> {

    /**
     * Holds no resources of its own, so releasing does nothing.
     */
    override fun release() = Unit

    override fun groupOf(value: V): String? {
        val delegate = delegate
        return delegate.groupOf(value)
    }

    override suspend fun insertAll(records: List<CacheRecord<K, V>>) {
        if (records.isEmpty()) return
        delegate.insertAll(
            records.map { record ->
                val timestamp = if (record.timestamp <= 0L) System.currentTimeMillis() else record.timestamp
                delegate.toEntity(timestamp, record.key, record.value)
            },
        )
    }

    override suspend fun loadByGroups(groups: Set<String>): Map<K, V> {
        return delegate.loadEntities(groups).associate { entity -> delegate.toPair(entity) }
    }

    override suspend fun countForKey(group: String?): Int = delegate.countByKey(group)

    override suspend fun evictOldest(count: Int, group: String?) {
        // A non-positive count returns before the delegate is called.
        if (count <= 0) return
        delegate.evictOldest(count, group)
    }
}
