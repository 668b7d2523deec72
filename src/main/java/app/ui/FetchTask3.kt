/*
 * Coordinates one fetch against a RequestManager2 task table so that concurrent requests with the
 * same cache key can share one running operation. execute submits work to the dispatcher, then
 * loops over the manager's tasks map. It registers itself when the slot is free; otherwise it
 * tries to reuse the task already there, evicting that task when it was already claimed, has idled
 * too long or refuses reuse. taskState's counter gates execution and reuse, and a negative count
 * set by fail marks the task invalid.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

class FetchTask3<Output : CacheResult6>(
    val timeoutMillis: Long?,
    var callback: ((Output) -> Unit)?,
    val manager: RequestManager2<*, Output>,
    val cacheKey: CacheKeyWrapper,
    val sourceId: String
) : Cancellable4, ExecutableTask {
    /**
     * Set by another task's tryReuse to that task's sourceId while reuse is attempted, and cleared
     * again when reuse fails.
     */
    var name: String? = null
    /**
     * Operation returned by the dispatcher in execute; canReuse compares it when another task
     * wants to share it, and it is released when this task leaves the manager's map.
     */
    var requestOperation: ChainBase<*>? = null
    @Volatile
    var isFinished: Boolean = false
    @Volatile
    var failureStatus: Int? = null
    val tracer = cacheKey.policy?.paramBundle ?: ParamBundle()
    /**
     * Read once at construction, so a later change of the policy's cacheMode, for example by
     * cancel, does not change it.
     */
    val isKeepAlive = cacheKey.policy?.cacheMode == CacheMode2.KEEP_ALIVE

    /**
     * Its count is also read directly: a negative count, as set by fail, makes isValid false and
     * blocks tryReuse.
     */
    val taskState = StateCounter()

    fun tryFinish() {
        if (taskState.tryEnter(1)) {
            tracer.reset()
            // lastActiveTime is set when execute registers this task in manager.tasks, so null
            // means there is nothing to remove.
            if (cacheKey.lastActiveTime != null) {

                cacheKey.lastActiveTime = null

                // remove(key, value) succeeds only while the map still maps the key to this exact
                // task, so a task that has taken over the key keeps its operation.
                if (manager.tasks.remove(cacheKey, this)) {
                    requestOperation?.release()
                }
            }
            runCatching { requestOperation?.isActive() ?: true }.getOrNull() == true
        }
    }

    /**
     * Refreshes the idle timestamp only for a registered key, which keeps it alive against the
     * maxIdle check in execute.
     */
    fun touch() {
        if (cacheKey.lastActiveTime != null) {
            cacheKey.lastActiveTime = System.currentTimeMillis()
        }
        tracer.reset()
        taskState.setState(250)
    }

    fun unregisterCache() {
        if (cacheKey.lastActiveTime != null) {
            cacheKey.lastActiveTime = null

            if (manager.tasks.remove(cacheKey, this)) {
                requestOperation?.release()
            }
        }
    }

    fun getGroup(): PrefetchGroup? = cacheKey.getGroup()

    /**
     * Called on the task already in the map, with the newcomer as t. It takes one reference on
     * this task, then asks this task's operation whether it can absorb t's.
     */
    fun tryReuse(t: FetchTask3<Output>): Boolean {
        if (this == t) {
            ResourceLogger.logInfo(Logger38.defaultLogger, "FetchTask", "onReuse", "self reuse")
            return false
        }

        // Take one more reference unless the state is already negative
        val counter = taskState.count
        var state: Int
        do {
            state = counter.get()
            // A negative count comes from fail, so a failed task is never shared.
            if (state < 0) {
                return false
            }
        } while (!counter.compareAndSet(state, state + 1))
        val oop = t.requestOperation
        if (oop != null && oop is ChainBase<*>) {
            t.tracer.mark("reusing")
            t.name = sourceId
            val current = requestOperation
            if (current != null && current is ChainBase<*>) {
                val canReuse = current.canReuse(oop)
                // Refused reuse gives back the reference taken above.
                if (!canReuse) {
                    t.name = null
                    StateCounter.decrementActive(taskState)
                }
                // Keep-alive keys get a fresh timestamp, which pushes back idle eviction in
                // execute.
                if (cacheKey.lastActiveTime != null &&
                    cacheKey.policy?.cacheMode == CacheMode2.KEEP_ALIVE
                ) {
                    cacheKey.lastActiveTime = System.currentTimeMillis()
                }
                return canReuse
            }
            t.name = null
            if (cacheKey.cancelFlag?.get() == true) {
                return false
            }
            ResourceLogger.logInfo(Logger38.defaultLogger, "FetchTask", "onReuse", "requestOperation is null")
        } else {
            ResourceLogger.logInfo(Logger38.defaultLogger, "FetchTask", "onReuse", "other requestOperation is null")
        }
        return false
    }

    /**
     * Runs the operation only if taskState.transition(1, 2) succeeds; execute reaches this after
     * its own transition(0, 1).
     */
    fun realExecute() {
        val start = System.currentTimeMillis()
        if (taskState.transition(1, 2)) {
            tracer.markAt(start, "executing")
            // Only the "resource" service logs and swallows exceptions from the operation; for any
            // other service they propagate to the caller.
            when (manager.serviceName) {
                "resource" -> {
                    try {
                        requestOperation?.execute()
                    } catch (ex: Throwable) {
                        ResourceLogger.logError(
                            Logger38.defaultLogger,
                            "FetchTask",
                            "realExecute",
                            "error occurs when execute on ${manager.serviceName}",
                            ex
                        )
                    }
                }
                else -> requestOperation?.execute()
            }
        }
    }

    /**
     * Statuses must be negative: fail(-2) sets the count to -2, after which isValid returns false
     * and tryReuse refuses. A zero or positive status throws after the tracer is reset.
     */
    fun fail(i: Int) {
        tracer.reset()
        if (i >= 0) {
            throw IllegalArgumentException("Failure status must be a negative number.")
        } else {
            taskState.count.getAndSet(i)
        }
    }

    /**
     * With shared == false on a consume-once REMOVE_ON_CONSUME key, the task is dropped at once
     * and taskState is set to 251. Otherwise one reference is released, and the task is dropped
     * when decrementActive returns true.
     */
    fun onConsumed(shared: Boolean?) {
        if (cacheKey.lastActiveTime == null) {
            return
        }

        val policy = cacheKey.policy ?: return

        if (cacheKey.consumeOnce &&
            shared == false &&
            policy.cacheMode == CacheMode2.REMOVE_ON_CONSUME
        ) {
            cacheKey.lastActiveTime = null
            val oop = requestOperation
            if (manager.tasks.remove(cacheKey, this) && oop != null) {
                oop.release()
            }
            taskState.setState(251)
            return
        }

        if (StateCounter.decrementActive(taskState)) {
            cacheKey.lastActiveTime = null
            if (manager.tasks.remove(cacheKey, this)) {
                requestOperation?.release()
            }
        }
    }

    /**
     * The policy switches to REMOVE_ON_CONSUME even when tryEnter(0) fails and false is returned.
     * After entering, a null operation yields true, and an isActive call that throws yields false.
     */
    override fun cancel(): Boolean {
        val policy = cacheKey.policy
        policy?.cacheMode = CacheMode2.REMOVE_ON_CONSUME
        if (taskState.tryEnter(0)) {
            tracer.reset()
            if (cacheKey.lastActiveTime != null) {
                cacheKey.lastActiveTime = null
                if (manager.tasks.remove(cacheKey, this)) {
                    requestOperation?.release()
                }
            }
            return runCatching { requestOperation?.isActive() ?: true }.getOrNull() == true
        }
        return false
    }

    override fun isValid(): Boolean = taskState.count.get() >= 0

    /**
     * Only a call that passes transition(0, 1) proceeds. Consume-once keys hand the whole task to
     * manager.executeTask on the async executor instead.
     */
    override fun execute() {
        if (taskState.transition(0, 1)) {
            if (cacheKey.consumeOnce) {
                tracer.mark("threading")
                DelayedExecutor.runAsync {
                    manager.executeTask(this)
                }
                return
            }
            val requestManager = manager
            val reqTracer = tracer
            runCatching {
                reqTracer.events.add(TraceEvent("_resume", System.currentTimeMillis(), reqTracer.stage))
            }
            val group = cacheKey.getGroup()
            val policy = cacheKey.policy
            val cb = callback
            if (cb == null) {
                ResourceLogger.logInfo(
                    Logger38.defaultLogger,
                    "PrefetchService",
                    "internalFetch",
                    "no callback of fetch"
                )
                return
            }
            // Clearing the callback after reading it keeps a later execute from delivering through
            // it again.
            callback = null
            // The block submitted to the dispatcher calls doFetch through the captured variable,
            // so each later reassignment changes which delivery path that block uses.
            var doFetch: () -> Function2<Boolean, CacheResult6?, Unit>? =
                PrefetchInvoker(this, requestManager, group, policy, cb)
            val operation = requestManager.dispatcher.submit(cacheKey.keyName, this, null) {
                doFetch()
            }
            requestOperation = operation
            tracer.mark("caching")
            val keyName = cacheKey.keyName.toString()
            // Each pass tries to claim the key. When another task holds it, that task is evicted
            // and the loop retries, or it is reused and execute returns, or on conflict it is
            // evicted and the loop retries if this key has a policy.
            check@ while (true) {
                val key = cacheKey
                val task: FetchTask3<Output>?
                if (key.policy != null) {
                    task = requestManager.tasks.putIfAbsent(key, this)
                    if (task == null) {
                        key.lastActiveTime = System.currentTimeMillis()
                        // Cleanup runs off-thread once the table outgrows maxTaskCount: with a
                        // limit of 50, the 51st entry triggers cacheCollect.
                        if (RequestManager2.maxTaskCount > 0 &&
                            requestManager.tasks.size > RequestManager2.maxTaskCount
                        ) {
                            DelayedExecutor.runAsync {
                                requestManager.cacheCollect()
                            }
                        }
                    }
                } else {
                    task = requestManager.tasks[key]
                }
                if (task != null) {
                    val logger = Logger38.defaultLogger
                    logger.logLazy { "_find: $keyName" }
                    // Without a fallback policy there is no sharing path, so this task runs its
                    // own operation.
                    val fallbackPolicy = cacheKey.fallbackPolicy ?: break@check

                    val cancelFlag = task.cacheKey.cancelFlag
                    // The cancel flag marks the holder as claimed. If it was already true, another
                    // claimer got there first, so the holder is evicted and the loop retries.
                    if (cancelFlag != null && !cancelFlag.compareAndSet(false, true)) {
                        task.unregisterCache()
                        logger.logLazy { "_wave: $keyName" }
                        continue
                    }

                    if (RequestManager2.maxTaskCount > 0) {
                        val now = System.currentTimeMillis()
                        // Idle age is compared to the holder's maxIdle, 5000 ms when its policy
                        // gives none: last active 6000 ms ago then counts as dead.
                        val isAlive = (task.cacheKey.lastActiveTime?.let {
                            now - it <= (task.cacheKey.policy?.maxIdle ?: 5000)
                        } == true)
                        if (!isAlive) {
                            task.unregisterCache()
                            logger.logLazy { "_dead: $keyName" }
                            continue
                        }
                    }
                    // doFetch is still the PrefetchInvoker here; if it yields null, execute stops
                    // without running anything.
                    val taskCallback = doFetch() ?: return
                    val shared = task.cacheKey
                    // Clamps a negative share count to 0 before a successful reuse increments it.
                    shared.sharedCount = shared.sharedCount.coerceAtLeast(0)
                    val callbackWrapper: AtomicReference<PrefetchTaskRunnable<Output>?> =
                        AtomicReference(
                            PrefetchTaskRunnable(
                                this,
                                requestManager,
                                task,
                                operation,
                                taskCallback,
                                fallbackPolicy
                            )
                        )

                    // Whoever takes the wrapper first delivers the result
                    doFetch = {
                        callbackWrapper.getAndSet(null)
                    }

                    // The timeout comes from the constructor or the fallback policy, and
                    // Long.MAX_VALUE disables it. If it fires first, it takes the wrapper and
                    // invokes it with false and null, so the real result later finds nothing.
                    val timeout = timeoutMillis ?: fallbackPolicy.defaultTimeout
                    if (timeout != Long.MAX_VALUE && callbackWrapper.get() != null) {
                        DelayedExecutor.runDelayed(timeout, Runnable {
                            callbackWrapper.getAndSet(null)?.invoke(false, null)
                        })
                    }
                    // On reuse this task never runs its own operation; it counts as one more
                    // sharer of the holder's key.
                    val reused = task.tryReuse(this)
                    logger.logLazy { "reuse: $keyName, $reused" }
                    if (reused) {
                        task.cacheKey.sharedCount++
                        return
                    }
                    logger.logLazy { "_conflict: $keyName" }
                    task.unregisterCache()
                    // If the timeout or the dispatcher already took the wrapper, the result has
                    // been delivered and execute stops; otherwise doFetch goes back to the plain
                    // callback.
                    if (callbackWrapper.getAndSet(null) == null) {
                        return
                    }
                    doFetch = {
                        taskCallback
                    }

                    if (cacheKey.policy != null) {
                        continue
                    }
                }
                if (group != null) {
                    // The group holds this task only weakly, so the group does not keep it alive.
                    group.taskRefs?.putIfAbsent(cacheKey, WeakReference(this))
                }
                break
            }
            realExecute()
        }
    }

    companion object {
        const val INITIAL_STATUS = 0
    }
}
