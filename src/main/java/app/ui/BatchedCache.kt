package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Write-behind cache backed by a [BaseCacheStore].
 *
 * Pairs queued via [enqueue] are written to the store in batches, grouped by
 * [BaseCacheStore.groupOf]. Persistence is best-effort: failures are logged and
 * swallowed so a storage error never disrupts the host application.
 *
 * [CacheManagerConfig.keyLimit] and [CacheManagerConfig.defaultLimit] are enforced
 * on each flush by evicting the oldest rows per group.
 */
open class BatchedCache<K, V>(
    store: CacheAdapter<K, V, *>,
    private val config: CacheManagerConfig,
    private val executor: TaskExecutor?,
) {

    private val store: BaseCacheStore<K, V> = store
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val delegate = ConcurrentHashMap<K, V>()

    private val queue = ConcurrentLinkedQueue<Pair<K, V>>()
    /**
     * Read once, on first enqueue; later changes to the setting do not affect this instance.
     */
    private val enabled by lazy { CacheFlushSettings.flushImmediately }
    private val flusher = Mutex()

    @Volatile
    private var pendingFlush: Job? = null

    @Volatile
    private var closed = false

    fun enqueue(k: K, v: V) {
        if (closed) return
        queue.add(k to v)
        // With immediate flushing, every enqueue launches its own flush, and the mutex runs them
        // one at a time. Later flushes find the queue empty and return.
        val flush = Runnable { pendingFlush = scope.launch { flushPending() } }
        // Without immediate flushing, a new flush starts at once when none is running, and
        // otherwise waits for the running one to end before it drains the queue.
        val coalesced = Runnable {
            val running = pendingFlush
            if (running?.isActive != true) flush.run()
            else pendingFlush = scope.launch { running.join(); flushPending() }
        }
        val task = if (enabled) flush else coalesced
        if (executor != null) {
            executor.execute(task)
            return
        }
        task.run()
    }

    private suspend fun flushPending() {
        // Only one drain and write runs at a time, so no record is taken by two flushes.
        flusher.withLock {
            if (queue.isEmpty()) return
            val snapshot = ArrayList<Pair<K, V>>()
            // Each poll removes one item atomically. Items added during the drain are either taken
            // here or left for the next flush.
            var item = queue.poll()
            while (item != null) {
                snapshot.add(item)
                item = queue.poll()
            }
            if (snapshot.isEmpty()) return
            // All records in one flush share this timestamp.
            val now = System.currentTimeMillis()
            val records = snapshot.map { (key, value) ->
                CacheRecord(key, value, store.groupOf(value), now)
            }
            try {
                writeGrouped(records)
            } catch (e: Throwable) {
                config.logger?.e { "flush failed: $e" }
            }
        }
    }

    private suspend fun writeGrouped(records: List<CacheRecord<K, V>>) {
        if (records.isEmpty()) return
        val grouped = records.groupBy { it.group }
        for ((group, groupRecords) in grouped) {
            // A null group, or a group for which keyLimit returns null, falls back to
            // defaultLimit. A null or non-positive limit disables eviction.
            val limit = group?.let { config.keyLimit?.invoke(it) } ?: config.defaultLimit
            if (limit != null && limit > 0) {
                val stored = try {
                    store.countForKey(group)
                } catch (error: Throwable) {
                    config.logger?.e { "count failed: $error" }
                    // If the count fails, stored rows are taken as zero, so only the incoming
                    // batch can trigger eviction.
                    0
                }
                // Example: stored 8, batch 5, limit 10 gives overflow 3.
                val overflow = stored + groupRecords.size - limit
                if (overflow > 0) {
                    try {
                        store.evictOldest(overflow, group)
                    } catch (error: Throwable) {
                        config.logger?.e { "evict failed: $error" }
                    }
                }
            }
        }
        // Eviction runs first, so the new rows are never the ones evicted. An insert failure
        // reaches the catch in flushPending.
        store.insertAll(records)
    }
}
