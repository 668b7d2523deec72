/*
 * Groups the fetch and prefetch tasks started for one owner, keeps per-service counters for them,
 * and tears them down together. fetch and prefetch let a PrefetchService build the task, then tag
 * its key with a weak reference to this group and the CounterRef shared for that service.
 * PrefetchService.dispatch later records the task in taskRefs. release closes the group once,
 * cancels or consumes the tracked tasks, turns the counters into rates and reports them to the
 * host. Each group joins the shared instances map at construction when that map exists, and leaves
 * it in release.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

open class PrefetchGroup(val groupName: String, val isPersistent: Boolean, val scope: String) {

    /**
     * Set once by release. prefetch and PrefetchService.dispatch read it to refuse new work.
     */
    @Volatile
    var closed = false

    /**
     * Holds one CounterRef per service, created lazily by fetch or prefetch and shared by every
     * key of that service in this group.
     */
    val counters = hashMapOf<PrefetchService<*, *>, CounterRef>()
    /**
     * Filled by PrefetchService.dispatch under the task key. The weak values allow a finished task
     * to be collected, so release has to cope with a null referent.
     */
    val taskRefs = ConcurrentHashMap<CacheKeyWrapper, WeakReference<FetchTask3<*>>>()

    /**
     * Updated by fetch and prefetch from the new task's last tracer mark, or set to the current
     * time when there is no mark.
     */
    @Volatile
    var lastActiveTime: Long = System.currentTimeMillis()
        private set

    init {
        instances?.put(this, false)
    }

    fun <Input, Result : RequestResult3> fetch(
        inputData: Input, dataFetchService: PrefetchService<Input, Result>,
        taskName: String? = null, timeout: Long? = null, p: CachePolicy5? = null, callback: ((Result?) -> Unit),
    ): FetchTask3<Result>? {
        // Returns null without creating a counter when the service cannot build a task.
        val handle = dataFetchService.createTask(
            inputData,
            taskName ?: groupName,
            timeout, p, callback
        ) ?: return null
        val trace = handle.tracer.scope.lastMark()
        lastActiveTime = (trace?.second?.toLong()) ?: System.currentTimeMillis()
        val invokeKey = handle.key
        var refCount = counters[dataFetchService]
        if (refCount == null) {
            refCount = CounterRef(0)
            counters[dataFetchService] = refCount
        }
        // The key refers to the group only weakly, so a pending task does not keep the group
        // reachable through this link.
        invokeKey.groupRef = WeakReference(this)
        invokeKey.counter = refCount
        return handle
    }

    fun <Input, Result : RequestResult3> prefetch(
        inputData: Input, dataFetchService: PrefetchService<Input, Result>,
        taskName: String? = null, p: CachePolicy5, callback: ((Result?) -> Unit),
    ): FetchTask3<Result>? {
        if (closed) {
            Logger38.logger.log({ "prefetch failed because of div release" })
            return null
        }
        val handle = dataFetchService.createPrefetchTask(
            inputData,
            taskName ?: groupName,
            p,
            callback
        ) ?: return null
        val trace = handle.tracer.scope.lastMark()
        lastActiveTime = (trace?.second?.toLong()) ?: System.currentTimeMillis()
        val invokeKey = handle.key
        var refCount = counters[dataFetchService]
        if (refCount == null) {
            refCount = CounterRef(0)
            counters[dataFetchService] = refCount
        }
        invokeKey.groupRef = WeakReference(this)
        invokeKey.counter = refCount
        return handle
    }

    open fun release(scopeTag: String, force: Boolean): Map<PrefetchService<*, *>, CounterRef> {
        // A repeated call returns the same counters without cancelling or reporting again.
        if (closed) return counters
        Logger38.logger.log({ "release" })
        closed = true
        for (entry in taskRefs.entries) {
            if (entry.key.isPrefetch) {
                val config = entry.key.config
                // A prefetch is cancelled unless its config has autoRelease set with KEEP_ALIVE
                // and the release is not forced. An entry without a config is left alone.
                if (config != null && (!config.autoRelease || force || config.cachePolicy != CacheMode2.KEEP_ALIVE)) {
                    val ref = entry.value.get()
                    // A collected task or a successful cancel counts as a cancellation, but only
                    // for keys with negative priority.
                    if ((ref == null || ref.cancel()) && entry.key.priority < 0) {
                        val counter = counters[entry.key.service]
                        if (counter != null) {
                            counter.cancelCount++
                        }
                    }
                }
            } else {
                // A non-prefetch task under KEEP_ALIVE survives an unforced release. Any other
                // task gets onConsumed(null) if it is still alive.
                if (!force) {
                    val config = entry.key.config
                    if (config?.cachePolicy == CacheMode2.KEEP_ALIVE) {
                        continue
                    }
                }
                val task = entry.value.get()
                task?.onConsumed(null)
            }
        }
        instances?.remove(this)
        taskRefs.clear()
        for (entry in counters) {
            val counter = entry.value
            // Rates are derived only for services that prefetched. For example, 4 prefetches, 2
            // requests, 1 reuse, 1 cancel and 1 cache hit give reuseRate 0.5, cancelRate 0.25 and
            // hitRate 0.5.
            if (counter.prefetchCount > 0) {
                val prefetches = counter.prefetchCount.toFloat()
                if (counter.requestCount > 0) {
                    counter.reuseRate = counter.reuseCount / counter.requestCount.toFloat()
                }
                counter.cancelRate = counter.cancelCount / prefetches
                counter.hitRate = (counter.cacheHitCount + counter.reuseCount) / prefetches
            }
        }
        val host = ResourceHost.registry.host
        if (host != null) {
            host.reportRelease(groupName, scopeTag, scope, counters)
        }
        return counters
    }

    companion object {
        @JvmField
        var instances: ConcurrentHashMap<PrefetchGroup, Boolean>? = ConcurrentHashMap()
        /**
         * The first use of the companion schedules PrefetchGroupInitTask on BackgroundExecutor2
         * with a delay of 400_000.
         */
        init {
            BackgroundExecutor2.schedule(400_000, PrefetchGroupInitTask.instance)
        }
    }
}
