/*
 * Keeps at most one running countdown per LinkIdHolder key, each run by a coroutine in a
 * Main-thread supervisor scope, and notifies listeners when one is cancelled or finishes. start
 * puts the JobCanceller into timers before launching, so a repeated start for the same key is
 * ignored until that entry is removed by cancel2, cancelAll or the lambda given to
 * CountDownStartTask2.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 多宿主计时器管理器：按配置启动、取消计时器，并通知监听者。
 */
class MultiHostTimerManager {
    val listeners = mutableListOf<TimerListener2>()
    /**
     * Duplicates are decided by LinkIdHolder's equals and hashCode.
     */
    val timers = mutableMapOf<LinkIdHolder, app.ui.Cancellable>()
    /**
     * SupervisorJob keeps one failing timer coroutine from cancelling the others in this scope.
     */
    val scope: kotlinx.coroutines.CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun cancel2(t: LinkIdHolder) {
        Logger20.log(
            "MultiHostTimerManagerImpl",
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append("cancel, config=")
                    .append(t)))

        // onCancel fires only if a timer was registered for t; an unknown key only produces the
        // log line.
        timers.remove(t)?.also { cancellable ->
            cancellable.cancel()
            listeners.forEach { it.onCancel(t) }
        }
    }

    fun cancelAll(shouldNotify: Boolean) {
        Logger20.log(
            "MultiHostTimerManagerImpl",
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append("cancelAll, shouldNotify=")
                    .append(shouldNotify)))

        timers.forEach { (key, cancellable) ->
            cancellable.cancel()
            if (shouldNotify) {
                listeners.forEach { it.onCancel(key) }
            }
        }
        // Cleared after the loop instead of removing entries while iterating over the map.
        timers.clear()
    }

    fun start(t: LinkIdHolder) {
        Logger20.log(
            "MultiHostTimerManagerImpl",
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append("start, config=")
                    .append(t)))

        if (timers.containsKey(t)) {
            Logger20.log(
                "MultiHostTimerManagerImpl",
                StringBuilderUtils.release(
                    StringBuilderUtils.newStringBuilder()
                        .append("start, config=")
                        .append(t)
                        .append(", ignore since already started")))
            return
        }

        Logger20.log(
            "MultiHostTimerManagerImpl",
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append("createTimer, config=")
                    .append(t)))

        app.ui.JobCanceller(scope).also { cancellable ->
            timers[t] = cancellable
            // The end time is now plus getId() in milliseconds, e.g. now 1,000,000 with getId()
            // 5,000 gives 1,005,000.
            CountDownStartTask2(
                System.currentTimeMillis() + t.getId(),
                cancellable
            ) {
                // Removing the entry first lets the same config be started again, then listeners
                // get the finish time.
                timers.remove(t)
                listeners.forEach { it.onFinish(t, System.currentTimeMillis()) }
            }.also { task ->
                cancellable.job = scope.launch(Dispatchers.Main) {
                    task.start()
                }
                // onStop receives the cause however the job ends; it is null on normal completion
                // and non-null on cancellation or failure.
                cancellable.job.invokeOnCompletion { cause ->
                    task.onStop(cause)
                }
            }
        }
    }

    fun addListener(listener: TimerListener2) {
        listeners.add(listener)
    }

    fun removeListener(listener: TimerListener2) {
        listeners.remove(listener)
    }
}
