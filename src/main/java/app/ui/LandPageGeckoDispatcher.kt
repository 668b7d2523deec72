/*
 * Tracks land-page gecko preload tasks in three synchronized, insertion-ordered maps keyed by
 * string: pending, active and paused. prioritizeTask either defers a task and registers this
 * dispatcher's shared holder with PreloadDispatchManager, or runs it at once through
 * runOnMainThread, depending on the device status control setting. cancelTask and removeTask drop
 * entries from the maps and then call stopIfIdle. Once all three maps are empty, stopIfIdle
 * unregisters the holder and, if it was the last one, releases the CPU and traffic observers.
 */
package app.ui

import android.os.Looper
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

object LandPageGeckoDispatcher {

    val started = AtomicBoolean(false)
    val pendingTasks =
        Collections.synchronizedMap(LinkedHashMap<String, MiniAppInfoProvider>())
    val tasks = Collections.synchronizedMap(LinkedHashMap<String, MiniAppInfoProvider>())
    val pausedTasks = Collections.synchronizedMap(LinkedHashMap<String, DownloadPauseController>())

    val dispatchListener = LazyFactory2.lazy { LandPageGeckoResourceHolder() }

    fun prioritizeTask(key: String, task: MiniAppInfoProvider) {
        // With device status control on, finished tasks are ignored. Other tasks are stored under
        // their key, replacing any earlier task with that key, and the holder is registered so
        // pressure changes can pause or resume it. Every registration also schedules the observers
        // again.
        if (LandPageGeckoSettings.lazySettings.value.enableDeviceStatusControl) {
            if (task.isFinished()) {
                return
            }
            pendingTasks[key] = task
            PreloadDispatchManager.register("LandPageGeckoDispatcher", dispatchListener.value as PreloadResourceHolder)
            return
        }
        // With control off there is no deferral, and the task's runnable is started right away.
        runOnMainThread(task.getRunnable())
    }

    /**
     * Teardown happens only when no map holds anything. The observers are released only after no
     * other holder is left, and traffic unregistration is skipped while the debug switch is on.
     */
    fun stopIfIdle() {
        // 所有任务表均为空
        if (pendingTasks.isEmpty() && tasks.isEmpty() && pausedTasks.isEmpty()) {
            val holders = PreloadDispatchManager.holders
            holders.remove("LandPageGeckoDispatcher")
            if (holders.isEmpty()) {
                TaskScheduler2.unregisterCpuObserver(PreloadDispatchManager.cpuObserverLazy.value)
                val value = PreloadDispatchManager.trafficMonitorLazy.value
                if (!DebugSwitch2.isEnabled()) {
                    MonitorRegistry.unregister(ResourceType2.Traffic, value)
                }
            }
        }
    }

    // 在主线程调用时放到协程中执行，否则直接执行
    fun runOnMainThread(runnable: Runnable) {
        val mainLooper = Looper.getMainLooper()
        if (Looper.myLooper() == mainLooper) {
            val scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher)
            Job5.launch(scope, null, null,
                LandPageGeckoExecuteTask(runnable, null), 3)
        } else {
            runnable.run()
        }
    }

    /**
     * Reads the active task first, then clears the key from the pending and active maps, and from
     * the paused map when pause/resume is enabled. It returns true whenever an active task
     * existed, even if its runnable is not run.
     */
    fun cancelTask(key: String): Boolean {
        val taskMap = tasks
        val task = taskMap[key]
        pendingTasks.remove(key)
        taskMap.remove(key)
        removeTask(key)

        if (task != null) {
            val runnable = task.getRunnable()
            if (runnable is Runnable) {
                runOnMainThread(runnable)
            }
            return true
        }

        return false
    }

    /**
     * 移除任务
     *
     */
    fun removeTask(key: String?) {
        // Logs only when an active entry was actually removed, while stopIfIdle runs either way.
        val removed = tasks.remove(key)
        removed?.let {
            val event = LandPageLog.removeTaskEvent
            logTask(event, it)
        }
        stopIfIdle()

        // 未开启暂停恢复任务时不处理暂停的任务
        if (!LandPageGeckoSettings.lazySettings.value.enablePauseAndResumeTask) {
            return
        }

        // Null or empty keys leave the paused map untouched. stopIfIdle is called again because
        // removing a paused entry may empty the last map.
        if (key != null && key.length != 0) {
            pausedTasks.remove(key)
            stopIfIdle()
        }
    }

    fun logTask(event: EventKey, task: MiniAppInfoProvider) {
        // Tasks lacking a log event or a task name are never logged.
        if (task.getLogEvent() != null && task.getTaskName() != null) {
            PaymentInfo().logEvent(event) {
                this.action = task.getLogEvent()
                this.livePlayInfo = task.getTaskName()
                this.hasStartPlay = true
            }
        }
    }

}
