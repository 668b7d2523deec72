/*
 * Runs a once-per-tick countdown over a list of ActivityTask items and persists its progress in a
 * Keva repository, mirroring some values into TimePreferences. configure() picks the repository
 * and keys first. loadTasks() then restores the saved counters, resets them when they were saved
 * on an earlier day, registers with TimerManager2 and may start an auto task. After that, timer
 * callbacks drive it: onTick() advances elapsedTime toward the current task's time, onCheck() and
 * onStop() handle the day rollover, and reportTaskState() starts the run and logs events through
 * IncentiveManager4's bridge.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.touchpoint.api.model.ActivityTask
import java.util.Random
import kotlin.jvm.internal.AwS557S0100000_30
import lambdas.DelayedResetRunnable
import lambdas.UploadCallable

/**
 * Base controller for timed activity tasks.
 *
 * Progress (elapsed time, counters, running flag and the day it was saved on)
 * is persisted in a Keva repository under keys chosen by configure().
 */
open class ActivityTaskController
    : TimerListener4, TaskTimerCallback {

    val lazyHelper: LazyInitHelper3<*> = LazyFactory2.createDefault(TimerPendantFactory())

    // ── Configuration fields set by configure() ────────────────────────────
    var timeKey = ""
    var dayKey = ""
    var allTasksDoneKey = ""
    var completedCountKey = ""
    var timeSharedKey = ""
    var counterKey = ""
    // Used until configure() swaps in the named repository; every key read or written passes
    // through TaskKeys.appendSuffix first.
    var store: Keva = Keva.getRepo("referral_default_keva")

    // ── Mutable state ───────────────────────────────────────────────────────
    var tasks: MutableList<ActivityTask> = ArrayList()
    var currentTask: ActivityTask? = null
    var elapsedTime = 0L
    var elapsedCounter = 0L
    var completedCount = 0
    var running = false

    // Parameters map by position: keyA becomes completedCountKey, keyB becomes dayKey and
    // sharedKeyB becomes counterKey. allTasksDoneKey is always the fixed string below, and it
    // holds the running flag that loadTasks restores into running.
    fun configure(
        storeName: String,
        timeKeyValue: String,
        sharedKey: String,
        keyA: String,
        keyB: String,
        sharedKeyB: String
    ) {
        timeKey = timeKeyValue
        timeSharedKey = sharedKey
        completedCountKey = keyA
        dayKey = keyB
        allTasksDoneKey = "has_active_manually"
        counterKey = sharedKeyB
        store = Keva.getRepo(storeName)
    }

    // ── Lifecycle hooks ─────────────────────────────────────────────────────
    open fun onLoaded() {}
    open fun onRestored() {}
    open fun onProgressReset() {}
    open fun onTaskTimeUp(task: ActivityTask) {
        persistProgress()
    }

    // ── Day boundary hook, called when progress is reset ─────────────────────
    open fun onNewDay() {}

    // ── Timer-enabled check — subclasses override to customise ───────────────
    open fun isTimerEnabled(): Boolean = true

    // The base versions of this method and findActiveTask throw NullPointerException, so every
    // subclass used with loadTasks, onTick or reportTaskState overrides them.
    open fun setTaskList(taskList: List<ActivityTask>?) {
        throw NullPointerException()
    }

    open fun findActiveTask(): ActivityTask? {
        throw NullPointerException()
    }

    // Whether the tick switch is consulted and the timer manager is used.
    open fun supportsOperationInterface(): Boolean = this !is WatchVideoTaskController

    // Also passed to TickSwitch.allowFor in onTick, and lets loadTasks proceed even when
    // TaskKeys.isTaskEnabled() is false.
    open fun isStandardTask(): Boolean = this !is WatchVideoTaskController

    // Writes elapsedTime and completedCount to both Keva and TimePreferences, while elapsedCounter
    // is kept in Keva only.
    final override fun persistProgress() {
        store.storeLong(TaskKeys.appendSuffix(timeKey), elapsedTime)
        store.storeLong(TaskKeys.appendSuffix(counterKey), elapsedCounter)
        val prefs = TimePreferences.writer
        prefs.storePref(elapsedTime.toString(), TaskKeys.appendSuffix(timeSharedKey))
        store.storeInt(TaskKeys.appendSuffix(completedCountKey), completedCount)
        prefs.storePref(completedCount.toString(), TaskKeys.appendSuffix(completedCountKey))
    }

    // ── Timer lifecycle callbacks ───────────────────────────────────────────
    final override fun onStart() { onLoaded() }
    // Clears the current task and zeroes all counters in memory and in both stores, then calls
    // onNewDay and stamps dayKey with today so that isSavedForToday holds again; running and tasks
    // are untouched. Last, it posts a DelayedResetRunnable on the main looper after a random
    // delay: nextInt(5) gives 0 to 4, so the delay is 0, 1000, 2000, 3000 or 4000 ms.
    override fun onStop() {
        currentTask = null
        elapsedTime = 0L
        elapsedCounter = 0L
        completedCount = 0
        store.storeLong(TaskKeys.appendSuffix(timeKey), elapsedTime)
        store.storeLong(TaskKeys.appendSuffix(counterKey), elapsedCounter)
        store.storeInt(TaskKeys.appendSuffix(completedCountKey), completedCount)
        val prefs = TimePreferences.writer
        prefs.storePref(elapsedTime.toString(), TaskKeys.appendSuffix(timeSharedKey))
        prefs.storePref(completedCount.toString(), TaskKeys.appendSuffix(completedCountKey))
        onNewDay()
        store.storeLong(TaskKeys.appendSuffix(dayKey), DayClock.currentDay(DayClock))
        val random = 5
        ViewUtils5.postDelayed(
            (Random().nextInt(random)) * 1000L,
            BPEAHandler(Looper.getMainLooper()),
            DelayedResetRunnable(this, 78)
        )
    }
    // Each guard below returns without counting, so progress only moves while tasks remain, the
    // run is started, a current task exists, the tick switch allows it and the timer is enabled.
    final override fun onTick() {
        if (isAllTasksDone()) return
        if (!running) return
        if (currentTask == null) return

        // Ask the tick switch whether this task may advance.
        if (supportsOperationInterface()) {
            // A missing switch does not block the tick; a present one decides by isStandardTask().
            val config = IncentiveManager4.getCachedTask(11) as TickSwitch?
            if (config != null && !config.allowFor(isStandardTask())) return
        }

        if (!isTimerEnabled()) return

        val cur = currentTask ?: return
        val target = cur.time
        // Time-up is detected one tick after the last increment: with a time of 60 and elapsedTime
        // at 59, this tick raises it to 60 and the next tick takes this branch.
        if (elapsedTime >= target) {
            val timedOutTask = cur.copyTask()
            timedOutTask.extras = currentTask?.extras
            currentTask = null
            val taskType = timedOutTask.taskType.toString()
            val taskKey = timedOutTask.taskKey
            val clcRegion = (IncentiveManager4.getCachedTask(0) as ActivityProvider2?)?.getRegion()
            val lotteryCnt = timedOutTask.awardCount.toString()
            val currentTime = elapsedTime.toString()
            // LinkedHashMap keeps insertion order, and the task extras are added last, so an extra
            // with the same name replaces the field set here.
            val eventParams: HashMap<String, String?> = LinkedHashMap()
            eventParams["task_type"] = taskType
            eventParams["task_key"] = taskKey
            eventParams["activity_name"] = taskKey
            eventParams["region"] = clcRegion
            eventParams["lottery_cnt"] = lotteryCnt
            eventParams["ad_duration"] = "0"
            eventParams["current_time"] = currentTime
            timedOutTask.extras?.let { extraParams -> eventParams.putAll(extraParams) }
            val logService = IncentiveManager4.getBridge()
            logService?.onEvent("timed_task_time_up", eventParams)
            onTaskTimeUp(timedOutTask)
        } else {
            elapsedTime++
            val prev = elapsedCounter
            elapsedCounter = prev + 1
        }
        // While isAllTasksDone() stays true, later ticks return at the first guard, so this finish
        // report is made once. A non-auto active task then stops the run and persists false as the
        // running flag.
        if (isAllTasksDone()) {
            reportTaskFinished()
            val activeTask = findActiveTask()
            if (activeTask != null && !activeTask.isAuto) {
                running = false
                store.storeBoolean(TaskKeys.appendSuffix(allTasksDoneKey), false)
            }
        }
    }
    // When the saved progress is from an earlier day, onStop resets the counters and restamps the
    // day; an empty task list skips the check.
    final override fun onCheck() {
        if (tasks.isEmpty()) return
        if (!isSavedForToday()) {
            onStop()
        }
    }

    // The base answer is true, which makes onTick return at once and makes reportTaskState stop
    // before starting a run; subclasses override it.
    open fun isAllTasksDone(): Boolean = true
    fun isSavedForToday(): Boolean {
        val day = store.getLong(TaskKeys.appendSuffix(dayKey), 0L)
        return DayClock.currentDay(DayClock) == day
    }
    // With no tasks, only the notify case reports, with mode 3. Otherwise a non-auto first task
    // reports mode 2 while running and mode 3 when idle (notify only), and an auto first task
    // always reports mode 1. If already running, the method only resets a stale day and logs
    // start_activity_task. If idle and not all done, it resets a stale day, sets and persists
    // running and the day, takes the active task and logs the same event.
    fun reportTaskState(eventSource: Int, targetMode: Int, granted: String, notify: Boolean) {
        if (tasks.isEmpty()) {
            if (notify) {
                BubbleHelper.reportTask(0, eventSource, targetMode, 3, granted)
            }
            return
        }
        if (notify && !ListProtector.get(tasks, 0).isAuto) {
            val taskMode = if (running) 2 else 3
            BubbleHelper.reportTask(1, eventSource, targetMode, taskMode, granted)
        }
        if (ListProtector.get(tasks, 0).isAuto) {
            BubbleHelper.reportTask(1, eventSource, targetMode, 1, granted)
        }
        if (tasks.isNotEmpty()) {
            val firstTask = ListProtector.get(tasks, 0)
            val shouldUpload = firstTask.uploadSwitch
            if (shouldUpload != null && shouldUpload) {
                TaskExecutor9.submit(UploadCallable(firstTask, 10))
            }
        }
        if (running) {
            if (!isSavedForToday()) {
                onStop()
            }
            val logService = IncentiveManager4.getBridge() ?: return
            val taskType = if (tasks.isNotEmpty()) ListProtector.get(tasks, 0).taskType.toString() else "0"
            val currentTime = elapsedTime.toString()
            val eventName = "start_activity_task"
            val eventParams: HashMap<String, String?> = LinkedHashMap()
            eventParams["task_type"] = taskType
            eventParams["current_time"] = currentTime
            eventParams["region"] = (IncentiveManager4.getCachedTask(0) as ActivityProvider2?)?.getRegion()
            logService.onEvent(eventName, eventParams)
            return
        }
        val done = isAllTasksDone()
        if (done) {
            return
        }
        if (!isSavedForToday()) {
            onStop()
        }
        running = true
        store.storeBoolean(TaskKeys.appendSuffix(allTasksDoneKey), true)
        store.storeLong(TaskKeys.appendSuffix(dayKey), DayClock.currentDay(DayClock))
        val activeTask = findActiveTask()
        if (activeTask != null) {
            currentTask = activeTask
        }
        val logService = IncentiveManager4.getBridge()
        if (logService != null) {
            val eventParams: HashMap<String, String?> = LinkedHashMap()
            eventParams["task_type"] = ListProtector.get(tasks, 0).taskType.toString()
            eventParams["current_time"] = elapsedTime.toString()
            eventParams["region"] = (IncentiveManager4.getCachedTask(0) as ActivityProvider2?)?.getRegion()
            logService.onEvent("start_activity_task", eventParams)
        }
    }
    // task_type falls back to "0" when the list is empty, and nothing is logged without a bridge.
    open fun reportTaskFinished() {
        val clcRegion = IncentiveManager4.getBridge()
        if (clcRegion != null) {
            val taskType = if (tasks.isNotEmpty()) ListProtector.get(tasks, 0).taskType.toString() else "0"
            val currentTime = elapsedTime.toString()
            val clcRegion2 = (IncentiveManager4.getCachedTask(0) as ActivityProvider2?)?.getRegion()
            val eventName = "finish_activity_task"
            val eventParams: HashMap<String, String?> = LinkedHashMap()
            eventParams["task_type"] = taskType
            eventParams["current_time"] = currentTime
            eventParams["region"] = clcRegion2
            clcRegion.onEvent(eventName, eventParams)
        }
    }

    // Proceeds only when tasks are enabled or the controller is not a standard task, and the list
    // set by setTaskList is non-empty. It restores the saved counters and running flag. Unless all
    // tasks are done, progress from an earlier day is then zeroed in memory and in Keva, with only
    // elapsedTime mirrored to TimePreferences. An auto first task is started through
    // reportTaskState with notify false, so only its mode-1 report is sent. Any exception,
    // including one from setTaskList, is swallowed.
    fun loadTasks(taskList: List<ActivityTask>?) {
        try {
            setTaskList(taskList)
            if (TaskKeys.isTaskEnabled() || !isStandardTask()) {
                if (!tasks.isNullOrEmpty()) {
                    elapsedTime = store.getLong(TaskKeys.appendSuffix(timeKey), 0L)
                    elapsedCounter = store.getLong(TaskKeys.appendSuffix(counterKey), 0L)
                    completedCount = store.getInt(TaskKeys.appendSuffix(completedCountKey), 0)
                    running = store.getBoolean(TaskKeys.appendSuffix(allTasksDoneKey), false)
                    onRestored()
                    if (tasks.isNotEmpty()) {
                        // Progress saved on another day is reset.
                        if (!isAllTasksDone() && !isSavedForToday()) {
                            elapsedTime = 0L
                            elapsedCounter = 0L
                            completedCount = 0
                            running = false
                            store.storeBoolean(TaskKeys.appendSuffix(allTasksDoneKey), false)
                            store.storeLong(TaskKeys.appendSuffix(dayKey), DayClock.currentDay(DayClock))
                            store.storeInt(TaskKeys.appendSuffix(completedCountKey), 0)
                            store.storeLong(TaskKeys.appendSuffix(timeKey), 0L)
                            store.storeLong(TaskKeys.appendSuffix(counterKey), 0L)
                            TimePreferences.writer.storePref(elapsedTime.toString(), TaskKeys.appendSuffix(timeSharedKey))
                            onProgressReset()
                        }
                        if (supportsOperationInterface()) {
                            TimerManager2.register(this)
                        }
                        val activeTask = findActiveTask()
                        if (activeTask != null) {
                            currentTask = activeTask
                        }
                        if (tasks.isNotEmpty() && ListProtector.get(tasks, 0).isAuto) {
                            reportTaskState(0, 0, "", false)
                        }
                        TaskDispatcher.post(AwS557S0100000_30(tasks, 1616))
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while loading tasks are ignored.
        }
    }

    // Only the in-memory list is emptied; stored counters, running and currentTask stay, and
    // onCheck and reportTaskState then see an empty list.
    override fun clear() {
        tasks.clear()
    }
}
