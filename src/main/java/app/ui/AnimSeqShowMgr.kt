/*
 * Runs a gated animation loop over conditions registered under float keys. A toggle starts a
 * background run unless one is already active. The run walks the conditions in ascending key order
 * and waits, with 30 ms sleeps, until each one holds or the configured maximum blocking time
 * passes. Registration runs off the main thread under a fair lock, replaces any condition under
 * the same key and restarts a 150 ms job that cancels the worker job. All coroutines live in a
 * MainScope that onDestroy cancels.
 */
package app.ui

import java.time.LocalTime
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimSeqShowMgr : CoroutineScope {
    /**
     * Supplies maxTimeDoAnimBlocking. It bounds both the wait for each condition in the loop and
     * the pause taken when nothing is registered.
     */
    var config = AnimSeqShowConfig()
    /**
     * Assigned by tryLaunchDoAnimLoopJob and cleared after its join. The delay job and onDestroy
     * cancel whatever it holds.
     */
    @Volatile var workerJob: Job? = null
    /**
     * The pending 150 ms job from the latest doRegister. A new registration cancels and replaces
     * it.
     */
    @Volatile var delayJob: Job? = null
    /**
     * Owns every coroutine launched here, because coroutineContext delegates to it.
     */
    val scope = MainScope()
    /**
     * Non-null while a loop run started by doToggleAnim is in flight.
     */
    @Volatile var showAnimJob: Job? = null

    val versionCounter = AtomicInteger(0)

    /**
     * A fair lock that serialises registrations. register waits at most 300 ms for it.
     */
    val lock = ReentrantLock(true)
    /**
     * Sorted by key, so the loop checks 1.0 before 2.5. It is synchronized so the loop can
     * snapshot it while registrations write.
     */
    val providers: SortedMap<Float, EnabledChecker> =
        Collections.synchronizedSortedMap(TreeMap<Float, EnabledChecker>())

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Returns at once and does the insert on the background dispatcher. If the lock is not taken
     * within 300 ms, the registration is dropped with only a log line. Any exception is logged,
     * not thrown.
     */
    fun register(
        type: Float,
        provider: EnabledChecker,
    ) {

        val msg =
            "register(),type=${type},provider=${provider},version=${versionCounter.get()}"

        launch(CoroutineDispatchers.backgroundDispatcher) {
            this.runCatching {
                val isLockSuccess = lock.tryLock(300, TimeUnit.MILLISECONDS)
                if (isLockSuccess) {
                    try {
                        CreatorLog.info("AnimSeqShowMgrImpl", "register lock OK, $msg")
                        doRegister(type, provider)
                    } finally {
                        lock.unlock()
                    }
                } else {
                    CreatorLog.info("AnimSeqShowMgrImpl", "register lock fail, $msg")
                }
            }.onFailure {
                CreatorLog.error(
                    "AnimSeqShowMgrImpl",
                    "register(), $msg, error=${it.toString()}"
                )
            }
        }

    }

    /**
     * Called by register while it holds the lock. A null provider is stored as a new
     * AlwaysFalseCondition.
     */
    fun doRegister(
        type: Float,
        provider: EnabledChecker?,
    ) {
        val sb = StringBuffer()
        sb.append("register(), type=$type")
        // Logged before the put, so it shows whether this call replaces an existing key.
        sb.append(",registered?=${providers.containsKey(type)}")
        providers.put(type, provider ?: AlwaysFalseCondition())
        sb.append(",register success, map=${providers}.")

        // 重新开始 delay job：150ms 后 cancel 可能正在等待的 worker job
        if (delayJob != null) {
            sb.append(",cancel DelayJob,")
            // Because the old job is cancelled, rapid registrations keep pushing the worker cancel
            // back. It fires 150 ms after the last one.
            delayJob?.cancel()
            delayJob = null
        }
        delayJob = this.launch {
            TraceLogger.begin("AnimSeqShowMgrImpl@5.doRegister$2")
            delay(150L)
            workerJob?.cancel()
            TraceLogger.end("AnimSeqShowMgrImpl@5.doRegister$2")
        }
        CreatorLog.info("AnimSeqShowMgrImpl", sb.toString())
    }

    /**
     * Always asks to show. The work is posted to Dispatchers.Main, so the active-job check in
     * doToggleAnim runs there.
     */
    fun toggleAnim() {

        CreatorLog.info("AnimSeqShowMgrImpl", "toggleAnim()")
        launch(Dispatchers.Main) {
            doToggleAnim(true)
        }
    }

    /**
     * With show set to false, only a log line is written and nothing that is running is stopped.
     */
    fun doToggleAnim(show: Boolean) {
        CreatorLog.info("AnimSeqShowMgrImpl", "doToggleAnim()")
        if (show) {
            CreatorLog.info("AnimSeqShowMgrImpl", "tryShowAnim()")
            // An active job means a loop run is in flight. Extra toggles are dropped until that
            // run ends.
            if (showAnimJob?.isActive == true) {
                CreatorLog.debug("AnimSeqShowMgrImpl", "launchDoAnimLoopJob has already launched，return")
                return
            }
            showAnimJob = launch(CoroutineDispatchers.backgroundDispatcher) {
                TraceLogger.begin("AnimSeqShowMgrImpl@5.tryShowAnim$1")
                tryLaunchDoAnimLoopJob()
                // The run clears this itself. A finished job left here would also report inactive,
                // so the gate reopens either way.
                showAnimJob = null
                TraceLogger.end("AnimSeqShowMgrImpl@5.tryShowAnim$1")
            }
        } else {
            CreatorLog.info("AnimSeqShowMgrImpl", "tryNotShowAnim()")
        }
    }

    /**
     * Tear-down runs in a coroutine on this same scope. scope.cancel also cancels that coroutine,
     * but the steps after it are plain calls and still run.
     */
    fun onDestroy() {
        CreatorLog.info("AnimSeqShowMgrImpl", "onDestroy()")
        launch(CoroutineDispatchers.backgroundDispatcher) {
            workerJob?.cancel()
            scope.cancel()
            versionCounter.set(0)
            providers.clear()
        }
    }

    /**
     * Walks a snapshot of the registry, so a registration made during a pass only counts on the
     * next pass. For each key it goes on at once if the condition holds, and otherwise polls until
     * it holds or times out. A timeout stops the pass early and restarts the walk once from the
     * first key.
     */
    suspend fun launchDoAnimLoop() {
        CreatorLog.debug("AnimSeqShowMgrImpl", "launchDoAnimLoop(), start loop.")

        var versionR = versionCounter.get()

        var goOnLoopR = false

        val anim: suspend () -> Unit = {
            for ((type, provider) in synchronized(providers) { providers.toList() }) {
                CreatorLog.debug(
                    "AnimSeqShowMgrImpl", "for type=$type" +
                            ",provider=${provider},version=${versionR}"
                )
                // Reset for each key, so the flag only survives from the key whose wait timed out.
                goOnLoopR = false

                if (!provider().isTrue) {
                    CreatorLog.debug(
                        "AnimSeqShowMgrImpl", "cannot show, provider=${provider}," +
                                ",firstComeTime=${LocalTime.now()}" +
                                ",type=${type}," +
                                "calendar=${System.currentTimeMillis()}"
                    )
                    val startTime = System.currentTimeMillis()
                    do {
                        // wait loop 直到满足条件 或者 超时
                        Thread.sleep(30)
                        // With maxTimeDoAnimBlocking at 1000, the wait gives up after 34 sleeps,
                        // because 1020 ms is the first elapsed time above 1000.
                        if (System.currentTimeMillis() - startTime > config.maxTimeDoAnimBlocking) {
                            CreatorLog.debug(
                                "AnimSeqShowMgrImpl", "waiting too long " +
                                        "provider=${provider}, you can check it!"
                            )
                            goOnLoopR = true
                            break
                        }
                    } while (!provider().isTrue)
                    CreatorLog.debug(
                        "AnimSeqShowMgrImpl", "continue loop," +
                                ",lastComeTime=${LocalTime.now()}"
                    )
                } else {
                    CreatorLog.debug(
                        "AnimSeqShowMgrImpl", "may show, provider=${provider}" +
                                ",type=${type}"
                    )
                }
                if (goOnLoopR) {
                    break
                }
            }
        }

        anim()

        // There is only one retry. If the second pass also times out, the method still returns and
        // the later keys of that pass are skipped.
        if (goOnLoopR) {
            CreatorLog.debug(
                "AnimSeqShowMgrImpl",
                "block loop due to register version changed, loop block again."
            )
            anim()
        }

        CreatorLog.debug("AnimSeqShowMgrImpl", "launchDoAnimLoop() end.")
    }

    suspend fun tryLaunchDoAnimLoopJob() {
        CreatorLog.debug("AnimSeqShowMgrImpl", "tryLaunchDoAnimLoopJob()")

        // 尚无 provider 注册时，先等待 worker job 结束再开始 loop
        if (providers.isEmpty()) {
            // coroutineScope returns only after its child delay ends. So with an empty registry
            // the run pauses for maxTimeDoAnimBlocking before looping, and the join below finds
            // the job already complete.
            this.workerJob = coroutineScope {
                launch {
                    TraceLogger.begin("AnimSeqShowMgrImpl@5.tryLaunchDoAnimLoopJob${'$'}2$1")
                    delay(config.maxTimeDoAnimBlocking)
                    TraceLogger.end("AnimSeqShowMgrImpl@5.tryLaunchDoAnimLoopJob${'$'}2$1")
                }
            }

            CreatorLog.debug("AnimSeqShowMgrImpl", "worker thread delay...")
            this.workerJob?.join()
            this.workerJob = null
            CreatorLog.debug("AnimSeqShowMgrImpl", "worker thread delay end.")
        }

        launchDoAnimLoop()
    }

}
