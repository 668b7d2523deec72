/*
 * Stores values in a lazily created concurrent map and removes time-limited entries from one
 * coroutine on the main dispatcher. put4 queues each timed expiry and restarts the waiting
 * coroutine only when the new expiry comes before the queue head. get drops NoExpiry entries on
 * their first read.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue

class DataCenterCache<KEY, VALUE> : Cache<KEY, VALUE> {

    private val entries = LazyFactory2.create(ConcurrentMapFactory<KEY, CacheEntry<VALUE>>())
    private val scope = CoroutineScopeFactory2.createScope(Dispatchers.Main + JobFactory.create())
    private val expiryQueue =
        PriorityBlockingQueue<Pair<Long, KEY>>(10, PairLongAscComparator)

    override fun put4(key: KEY, value: VALUE, mode: CachePolicy) {
        val expireTime =
            when (mode) {
                is NoExpiry -> -1L
                is TimeToLive -> System.currentTimeMillis() + mode.duration * 1000
            }
        getEntries()[key] = CacheEntry(value, mode, System.currentTimeMillis(), expireTime = expireTime)
        logi("DataCenterCache", "new cache entry: key: $key mode: $mode expireTime: $expireTime")
        when (mode) {
            is TimeToLive -> {
                // Past expiries and unbounded durations are not queued. With duration
                // Long.MAX_VALUE the multiplication by 1000 wraps, so the stored expireTime is not
                // a real time.
                if (expireTime < System.currentTimeMillis() || mode.duration == Long.MAX_VALUE) {
                    return
                }
                val currentEarliest = expiryQueue.peek()
                expiryQueue.add(expireTime to key)
                // The running loop reaches a later expiry anyway. An earlier one needs a fresh
                // loop, so JobCanceller2 is called on the old job first. Example: with head
                // 1_060_000, a new 1_030_000 restarts the loop.
                if (expireTime < (currentEarliest?.first ?: Long.MAX_VALUE)) {
                    scope.coroutineContext[Job2]?.JobCanceller2()
                    // Waits for the earliest expiry in the queue and drops that entry
                    scope.launch {
                        while (true) {
                            val (earliest, expiredKey) = expiryQueue.peek() ?: break
                            delay(earliest - System.currentTimeMillis())
                            expiryQueue.remove(earliest to expiredKey)
                            // The entry is removed only if its expireTime still matches this item,
                            // so a key rewritten with another expiry survives the stale item.
                            getEntries()[expiredKey]?.takeIf { it.expireTime == earliest }?.let {
                                if (getEntries().remove(expiredKey, it)) logExpiry(expiredKey, it.mode, earliest)
                            }
                        }
                    }
                }
            }

            is NoExpiry -> {}
        }
    }

    fun getEntries(): ConcurrentHashMap<KEY, CacheEntry<VALUE>> {
        return entries.value
    }

    override fun get(key: KEY): CacheEntry<VALUE>? {
        val entry = getEntries()[key]
        if (entry != null) {
            entry.readCount++
        }
        logi("DataCenterCache", "get cache entry: key: $key")
        when {
            entry == null -> Unit
            // readCount is at least 1 here, so each NoExpiry entry serves one read and is returned
            // while being removed. TimeToLive entries are not checked against expireTime here.
            entry.mode == NoExpiry && entry.readCount >= 1 -> {
                getEntries().remove(key)
                logExpiry(key, entry.mode, System.currentTimeMillis())
            }
        }
        return entry
    }

    override fun size(): Int {
        return getEntries().size
    }

    override fun containsKey2(key: KEY): Boolean {
        return getEntries().containsKey(key)
    }

    override fun removeMatching(matcher: KeySuffixMatcher) {
        // Deletes from a copy of the keys. Queue items for those keys are skipped later because
        // the map lookup finds nothing.
        getEntries().keys.toList().filter { matcher(it) }.forEach { delete(it) }
    }

    override fun delete(key: KEY) {
        logi("DataCenterCache", "delete cache entry : key : $key")
        getEntries().remove(key)
    }

    override fun clear() {
        logi("DataCenterCache", "clear cache")
        scope.coroutineContext[Job2]?.JobCanceller2()
        getEntries().clear()
        expiryQueue.clear()
    }

    private fun logExpiry(key: KEY, mode: CachePolicy, expireTime: Long) {
        logi("DataCenterCache", "cache expires: key: $key mode: $mode expireTime: $expireTime")
    }

}
