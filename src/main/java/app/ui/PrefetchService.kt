/*
 * Creates, deduplicates, runs and evicts fetch tasks, handing identity, config resolution and the
 * lookup itself to a ResultDispatcher. createTask and createPrefetchTask build a task and register
 * it with the dispatcher without running it. dispatch then decides whether the task runs, reuses
 * an equal earlier task or fails, using the tasks map as its deduplication table. The trim and
 * sweep methods walk that map with different age limits. The companion's maxTaskCount switches
 * dispatch between a size-capped mode and a per-task timeout mode.
 */
package app.ui

import Y.ExpiryRunnable
import Y.TimeoutRunnable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class PrefetchService<Input, Output: RequestResult3>(
    val serviceName: String, val autoRelease: Boolean,
    val maxAgeMillis: Long, val cachePolicy: CacheMode2,
    val dispatcher: ResultDispatcher<Input, Output>
) {
    val retainOnRelease = false
    val maxDuration = Long.MAX_VALUE
    /**
     * This is the deduplication table, keyed by request key. dispatch inserts with putIfAbsent and
     * stamps createdAt, and the trims measure age from that stamp.
     */
    val tasks: ConcurrentHashMap<CacheKeyWrapper, FetchTask3<Output>> = ConcurrentHashMap()

    fun currentConfig(): CachePolicy5 {
        return CachePolicy5(autoRelease, retainOnRelease, maxAgeMillis, maxDuration, cachePolicy)
    }
    /**
     * Builds a non-prefetch task with the caller's timeout and returns null when no identifier can
     * be made. A non-null resolved config replaces p but takes over p's bundle. With neither
     * config, dispatch later answers the callback with null.
     */
    fun createTask(input: Input, taskName: String, timeout: Long?, p: CachePolicy5?, callback: (Output?) -> Unit): FetchTask3<Output>? {
        val traceLogger = Logger38.logger
        traceLogger.begin { "PrefetchService.createFetchTask" }
        val beginTime = System.currentTimeMillis()
        val identifier = dispatcher.identify(input, false) ?: run {
            traceLogger.warn("PrefetchService", "createFetchTask", "failed to generate identifier")
            return null
        }
        // the resolved config inherits the bundle of the passed one
        val bundle = p?.bundle
        val config = dispatcher.resolveConfig(input, identifier, p) ?: p
        config?.bundle = bundle
        val requestKey = CacheKeyWrapper(false, config, identifier, this)
        val task = FetchTask3(timeout, callback, this, requestKey, taskName)
        task.tracer.mark(beginTime, "preparing")
        task.tracer.start()
        dispatcher.register(identifier, task)
        return task
    }

    /**
     * Prefetch counterpart of createTask. It identifies the input with the prefetch flag set,
     * marks the key as a prefetch and uses Long.MAX_VALUE as the timeout.
     */
    fun createPrefetchTask(input: Input, taskName: String, p: CachePolicy5, callback: (Output?) -> Unit): FetchTask3<Output>? {
        val beginTime = System.currentTimeMillis()
        val traceLogger = Logger38.logger
        traceLogger.begin { "PrefetchService.prefetch" }
        val identifier = dispatcher.identify(input, true) ?: run {
            traceLogger.warn("PrefetchService", "prefetch", "failed to generate identifier")
            return null
        }
        val bundle = p.bundle
        val config = dispatcher.resolveConfig(input, identifier, p) ?: p
        config.bundle = bundle
        val requestKey = CacheKeyWrapper(true, config, identifier, this)
        val task = FetchTask3(Long.MAX_VALUE, callback, this, requestKey, taskName)
        task.tracer.mark(beginTime, "preparing")
        task.tracer.start()
        dispatcher.register(identifier, task)
        return task
    }

    /**
     * An entry is stale once its age reaches its maxAgeMillis capped at 60_000, or 60_000 without
     * a config. For example, maxAge 180_000 gives 60_000, while 10_000 stays 10_000.
     */
    fun trimLoosely() {
        val start = System.currentTimeMillis()
        var size = tasks.size
        if (size == 0) {
            return
        }
        for (entry in tasks) {
            val task = entry.value

            val now = System.currentTimeMillis()
            val d = now - (task.key.createdAt ?: now)
            val config = task.key.config
            if (d >= (config?.maxAgeMillis ?: 60_000L).coerceAtMost(60_000L)) {
                // Bits 8–15 of the state form the stage, so state 0xFA03 gives stage 250. A
                // non-negative state at stage 250 is recycled if the dispatcher agrees, other
                // stale prefetches are cancelled, and other non-prefetch entries are kept.
                val state = task.taskState.state.get()
                val stage = (state and 0xff00) shr 8
                if (state >= 0 && stage == 250) {
                    if (dispatcher.shouldRemove(task)) {
                        size --
                        task.recycle()
                    }
                } else if (task.key.isPrefetch) {
                    size--
                    task.cancel()
                }
                // && binds before ||. With maxTaskCount 20 the walk stops once fewer than 20
                // remain, and with no cap it stops only below 5. The check runs only after a stale
                // entry.
                if (maxTaskCount > 0 && size < maxTaskCount || size < 5) {
                    break
                }
            }
        }
        val end = System.currentTimeMillis()
        val afterSize = tasks.size
        val host = ResourceHost.registry.host
        if (host != null) {
            host.log(JSONObject().put("type", "loosely").put("duration", end - start).put("app_life_time", start - (ResourceHost.registry.host?.getAppStartTime() ?: 0L))
                .put("before_size", size).put("after_size", afterSize).put("trim_size", size - afterSize).put("service", serviceName))
        }
    }

    /**
     * Creates a prefetch task and calls execute on it, or returns null when no identifier could be
     * made.
     */
    fun submit(input: Input, taskName: String, p: CachePolicy5, callback: (Output?) -> Unit): FetchTask3<Output>? {
        val task = createPrefetchTask(input, taskName, p, callback) ?: return null
        task.execute()
        return task
    }

    /**
     * Uses a fixed 5_000 age limit and never stops early, so every stale entry is visited.
     */
    fun trimStrictly() {
        val start = System.currentTimeMillis()
        val size = tasks.size
        if (size == 0) return
        for (entry in tasks) {
            val task = entry.value
            val now = System.currentTimeMillis()
            val d = now - (task.key.createdAt ?: now)
            if (d >= 5_000) {
                val state = task.taskState.state.get()
                val stage = (state and 0xff00) shr 8
                if (state >= 0 && stage == 250) {
                    if (dispatcher.shouldRemove(task)) {
                        task.recycle()
                    }
                } else if (task.key.isPrefetch) {
                    task.cancel()
                }
            }
        }
        val end = System.currentTimeMillis()
        val afterSize = tasks.size
        val host = ResourceHost.registry.host
        if (host != null) {
            host.log(JSONObject().put("type", "strict").put("duration", end - start).put("app_life_time", start - (ResourceHost.registry.host?.getAppStartTime() ?: 0L))
                .put("before_size", size).put("after_size", afterSize).put("trim_size", size - afterSize).put("service", serviceName))
        }
    }

    /**
     * Uses the entry's own maxAgeMillis, or 180_000 without a config, with no cap and no logging.
     */
    fun sweepExpired() {
        for (entry in tasks) {
            val now = System.currentTimeMillis()
            val d = now - (entry.value.key.createdAt ?: now)
            if (d >= (entry.value.key.config?.maxAgeMillis ?: 180_000L)) {
                val state = entry.value.taskState.state.get()
                val stage = (state and 0xff00) shr 8
                if (state >= 0 && stage == 250) {
                    if (dispatcher.shouldRemove(entry.value)) {
                        entry.value.recycle()
                    }
                } else if (entry.value.key.isPrefetch) {
                    entry.value.cancel()
                }
            }
        }
    }

    /**
     * The task either runs, reuses an equivalent earlier task, or fails with -5, -4, -3 or -2
     * depending on the branch taken.
     */
    fun dispatch(task: FetchTask3<Output>) {
        val beginTime = System.currentTimeMillis()
        val callback = task.callback
        // The callback is moved out of the task, so only the body given to lookup, or the
        // no-config branch, receives it.
        task.callback = null
        val requestKey = task.key
        val config = requestKey.config
            ?: run {
                callback?.invoke(null)
                return
            }
        val identifier = requestKey.identity
        val idText = identifier.toString()

        if (StatusHolder4.provider?.getStatus() == NetworkStatus5.STRESSFUL) {
            task.fail(-5)
            Logger38.logger.log({ "task($idText) status is stressful. drop." })
            return
        }

        val group = task.group()
        if (group != null) {
            if (group.closed) {
                task.fail(-4)
                Logger38.logger.log({ "task($idText) drop because group is closed" })
                return
            } else {
                // prefetchCount grows only for tasks of an open group, and release divides by it.
                task.key.counter?.prefetchCount++
            }
        }
        Logger38.logger.log({ "task($idText) ready." })
        val attempt = task
        // Handed empty to the task body. The loop below may fill it with a TimeoutRunnable or an
        // ExpiryRunnable.
        val timeoutRunnable = ValueBox<Runnable>()
        task.tracer.mark(beginTime, "executing")
        val future = dispatcher.lookup(
            identifier,
            task,
            null,
            PrefetchTaskBody(config, task, this, timeoutRunnable, callback)
        )
        task.requestOperation = future
        task.tracer.step("caching")
        // Repeats until the task is inserted, reused or failed. Recycling a previous holder leads
        // back here.
        while (true) {
            val prev = tasks.putIfAbsent(requestKey, task)
            if (prev == null) {
                requestKey.createdAt = System.currentTimeMillis()
                if (group != null && !group.closed) {
                    // If an equal key is already tracked by the group, the task switches to
                    // REMOVE_ON_CONSUME. If tryClaim(0) then succeeds, it leaves the map, cancels
                    // its lookup and fails as a duplicate; otherwise it goes on to run.
                    if (group.taskRefs.putIfAbsent(task.key, WeakReference(task)) != null) {
                        task.key.config?.cachePolicy = CacheMode2.REMOVE_ON_CONSUME
                        if (task.taskState.tryClaim(0)) {
                            task.tracer.stop()
                            if (task.key.createdAt != null) {
                                task.key.createdAt = null
                                if (task.service.tasks.remove(task.key, task)) {
                                    task.requestOperation?.cancel()
                                }
                            }
                            task.key.counter?.duplicateCount++
                            task.fail(-2)
                            break
                        }
                    }
                }
                // In capped mode an overflow triggers a background loose trim. In uncapped mode
                // each inserted task gets its own TimeoutRunnable.
                if (maxTaskCount > 0 && tasks.size > maxTaskCount) {
                    BackgroundExecutor2.execute { trimLoosely() }
                }
                if (maxTaskCount <= 0) {
                    timeoutRunnable.element = TimeoutRunnable(config, WeakReference(task))
                }
                task.taskState.increment(1)
                task.run()
                break
            } else {
                val matchedConfig = requestKey.matchedConfig
                // special case: same group
                if (group != null) {
                    if (prev.key.group() === group) {
                        task.key.counter?.duplicateCount++
                        task.fail(-2)
                        break
                    } else if (group.taskRefs.containsKey(task.key)) {
                        task.key.counter?.duplicateCount++
                        task.fail(-2)
                        break
                    }
                }
                // The method logs and returns here, and the task is neither run nor failed.
                if (matchedConfig == null) {
                    Logger38.logger.error("PrefetchService", "prefetch", "cannot get matched config")
                    return
                }
                // A non-null cancelled flag marks a previous prefetch. If that flag is set, the
                // previous task is recycled and insertion is retried; otherwise the new task fails
                // with -3.
                val cancelled = prev.key.cancelled
                if (cancelled != null) {
                    if (cancelled.get()) {
                        prev.recycle()
                        continue
                    }
                    Logger38.logger.log({ "task($idText) drop because prefetch already has same task" })
                    task.fail(-3)
                    break
                } else {
                    if (maxTaskCount > 0) {
                        val now = System.currentTimeMillis()
                        val createdAt = prev.key.createdAt
                        // In capped mode an old holder is replaced by age. For example, one
                        // created 8_000 ms ago with no config exceeds the 5_000 default, so it is
                        // recycled and the loop retries.
                        if (createdAt == null || now - createdAt > (prev.key.config?.maxAgeMillis ?: 5_000L)) {
                            prev.recycle()
                            Logger38.logger.log({ "task($idText) create because old is expired." })
                            continue
                        } else {
                            if (dispatcher.isSame(prev.key.identity, identifier)) {
                                task.key.counter?.duplicateCount++
                                task.fail(-2)
                                break
                            }
                        }
                    } else {
                        if (dispatcher.isSame(prev.key.identity, identifier)) {
                            task.key.counter?.duplicateCount++
                            task.fail(-2)
                            break
                        }
                        // A finite maxAgeMillis from the matched config schedules expiry of the
                        // previous task, not the new one.
                        val timeout = matchedConfig.maxAgeMillis
                        if (timeout != Long.MAX_VALUE) {
                            timeoutRunnable.element = ExpiryRunnable(timeout, WeakReference(prev))
                        }
                    }
                    Logger38.logger.log({ "task($idText) attempting reuse." })
                    // On a failed reuse the previous task is recycled and the loop tries insertion
                    // again.
                    val reused = prev.tryReuse(attempt)
                    Logger38.logger.log({ "task($idText) reuse ${if (reused) "success" else "failed"}" })
                    if (reused) {
                        break
                    }
                    prev.recycle()
                }
            }
        }
    }

    companion object {
        /**
         * A value above zero caps the map and enables loose trims in dispatch. Zero or below,
         * including the default -1, uses per-task timeouts instead.
         */
        var maxTaskCount = -1
    }
}
