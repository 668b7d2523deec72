/*
 * Keeps the progress of a short list of timed background activity tasks and decides whether their
 * timer may keep running. Completed task ids and the finished stage are read from the store in
 * onRestored, added to in markTaskCompleted, and cleared in onAllTasksDone and onTasksReset. The
 * comma-joined string, the in-memory list and the stored values must change together. canRunTimer
 * counts runs per pendant task key, then checks a series of flags, and any one of them can stop
 * the timer. onTaskTimeUp reports a finished task through the helper, with success and failure
 * callbacks bound to its key.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.touchpoint.api.model.ActivityTask
import kotlin.jvm.internal.AwS138S1100000_30
import kotlin.jvm.internal.AwS592S0100000_30
import org.json.JSONObject

/**
 * Activity task controller subclass.
 * Tracks completed tasks and decides whether the task timer may run.
 */
class ActivityTaskState : ActivityTaskController() {

    // ========== Task Progress State ==========

    var finishedStage = 0
    /**
     * Mirrors completedTaskIdsString split on commas; isAllTasksDone compares its size with the
     * task count, and markTaskCompleted adds without checking, so a repeated id counts twice.
     */
    var completedTaskIds: MutableList<String> = ArrayList()
    /**
     * Comma-joined form of the completed ids, as kept under the completed_task_id_list key; empty
     * means none.
     */
    var completedTaskIdsString = ""

    // ========== Risk Control State ==========

    var riskInfo: JSONObject? = null
    /**
     * Set by the first onTasksLoaded that runs with the risk flag on, so later loads do not
     * schedule the host callback again.
     */
    var reportedTribute = false

    // ========== Timer State ==========

    val taskCounts = HashMap<String, Int>()
    /**
     * Counts runs per key like taskCounts but keeps keys in the order they were first seen.
     */
    val taskTotals = LinkedHashMap<String, Int>()
    val taskReasons = LinkedHashMap<String, String>()

    // ========== ActivityTaskController Implementation ==========

    override fun onRestored() {
        // The stored stage defaults to -1 and is one less than the stage in use, so a missing
        // value gives 0 and a stored 2 gives 3.
        finishedStage = store.getInt(
            TouchPointUtil.appendSuffix("background_task_finished_stage"), -1
        ) + 1
        completedTaskIdsString = store.getString(
            TouchPointUtil.appendSuffix("completed_task_id_list"), ""
        )
        // Splitting an empty string would give one empty id, so the list is left as it is when
        // nothing was stored.
        if (completedTaskIdsString.isNotEmpty()) {
            val ids = completedTaskIdsString.split(",")
            completedTaskIds = ArrayList(ids)
        }
    }

    override fun setTaskList(list: List<ActivityTask>) {
        tasks = PendantDismissCounter.limitTasks(2, list)
    }

    override fun canRunTimer(): Boolean {
        // 1. Count timer runs per task key
        if (PendantFlagHolder.flag.value == 1) {
            // Counting only happens for a non-empty key from the cached pendant task; the task
            // value, which defaults to "0", is kept as the reason only on a key's first run.
            val taskKey = (IncentiveManagerHolder.getCachedTask(1)
                as PendantLoader?)?.getTaskKey()
            val taskDump = (IncentiveManagerHolder.getCachedTask(1)
                as PendantLoader?)?.getTaskValue() ?: "0"
            if (taskKey != null && taskKey.isNotEmpty()) {
                val count = taskCounts[taskKey]
                // First run of a key; for example, keys seen in the order A, A, B leave taskCounts
                // at A=2 and B=1.
                if (count == null) {
                    taskCounts[taskKey] = 1
                    taskTotals[taskKey] = 1
                    taskReasons[taskKey] = taskDump
                } else {
                    taskCounts[taskKey] = count + 1
                    val total = taskTotals[taskKey] ?: 0
                    taskTotals[taskKey] = total + 1
                }
                val newCount = taskCounts[taskKey]
            }
        }

        // 2. Skip when the watch task reward is claimed and progress is zero
        if (RewardClaimedCheckHolder.flag.value == 1) {
            val watchTask = IncentiveManagerHolder.getCachedTask(0)
                as WatchTaskHost?
            val progress = watchTask?.getProgress()
            // Stops the timer only when the cached watch task exists, its reward was claimed and
            // its progress is exactly 0.0; a missing task leaves progress null, which never equals
            // 0.0.
            val finishedWatchTask = IncentiveManagerHolder.getCachedTask(0)
                as WatchTaskHost?
            if (finishedWatchTask != null && finishedWatchTask.isRewardClaimed() && progress == 0.0) {
                return false
            }
        }

        // 3. Skip when the watch task key is "follow"
        if (FollowKeyCheckHolder.flag.value == 1) {
            val watchTask = IncentiveManagerHolder.getCachedTask(0)
                as WatchTaskHost?
            val cacheKey = watchTask?.getCacheKey()
            if (cacheKey == "follow") {
                return false
            }
        }

        // 4. Stop once the run count exceeds the limit
        if (PendantFlagHolder.flag.value == 1) {
            // A missing pendant task, a missing key, a key that was never counted, or a limit of
            // -1 each stop the timer.
            val pendantParams = IncentiveManagerHolder.getCachedTask(1)
                as PendantLoader? ?: return false
            val pendantLimit = pendantParams.getLimitMillis()
            val pendantTaskKey = (IncentiveManagerHolder.getCachedTask(1)
                as PendantLoader?)?.getTaskKey()
            val runCount = pendantTaskKey?.let { taskCounts[it] } ?: return false
            if (pendantLimit == -1) {
                return false
            }
            // Each run weighs 1000 against the limit, so with a limit of 5000, runs 1 to 5 pass
            // and the sixth call stops the timer, because step 1 has already counted it.
            if (runCount * 1000 > pendantLimit) {
                return false
            }
        }

        // 5. Skip when risk info reports a risk
        if (RiskCheckHolder.flag.value == 1 && riskInfo != null) {
            // JSONObject.get throws on a missing key, and runCatching absorbs that, so the timer
            // keeps running; only a risk_type other than "0" together with a non-empty reason
            // stops it.
            runCatching {
                val riskType = riskInfo?.get("risk_type").toString()
                val riskReason = riskInfo?.get("reason").toString()
                if (riskType != "0" && riskReason.isNotEmpty()) {
                    return false
                }
            }.exceptionOrNull()
        }

        return true
    }

    override fun onTasksLoaded(tasks: List<ActivityTask>) {
        TouchPointManager.current()
        // Passes the timer and storage key names to configure before the tasks are loaded.
        configure(
            "pendant_global_timer_reducer",
            "background_task_time",
            "background_task_total_time",
            "",
            "background_task_date",
            String()
        )
        loadTasks(tasks)
        // The host schedule call happens at most once per instance and uses the current task's
        // key, or an empty string when there is none.
        if (RiskCheckHolder.flag.value == 1 && !reportedTribute) {
            reportedTribute = true
            val hostService = IncentiveManagerHolder.getCachedTask(11)
                as TickSwitch?
            if (hostService != null) {
                val taskKey = currentTask?.taskKey ?: ""
                hostService.schedule(taskKey, "", AwS592S0100000_30(this, 242))
            }
        }
    }

    /**
     * Clears progress the same way as onTasksReset, and also saves the current totalTime under the
     * total-time key.
     */
    override fun onAllTasksDone() {
        finishedStage = 0
        completedTaskIdsString = ""
        completedTaskIds.clear()
        store.storeString(
            TouchPointUtil.appendSuffix("completed_task_id_list"),
            completedTaskIdsString
        )
        // -1 is the stored form of stage 0, matching the +1 in onRestored.
        store.storeInt(
            TouchPointUtil.appendSuffix("background_task_finished_stage"), -1
        )
        TaskTimeStorage.instance.saveValue(
            "$totalTime",
            TouchPointUtil.appendSuffix("background_task_total_time")
        )
        store.storeBoolean(
            TouchPointUtil.appendSuffix("do_like_or_comment_tribute_action"), false
        )
        store.storeBoolean(
            TouchPointUtil.appendSuffix("has_report_like_and_comment_tribute"), false
        )
    }

    override fun isAllTasksDone(): Boolean {
        // Needs every task's id to be recorded and isSavedForToday to be true; with no tasks and
        // no ids, only the second condition decides.
        return completedTaskIds.size == tasks.size && isSavedForToday()
    }

    override fun onTaskTimeUp(task: ActivityTask) {
        val finishedTaskTime = task.time
        val taskKey = task.taskKey

        if (TextUtils.isEmpty(taskKey)) return

        // Both callbacks carry the task key and differ only in their final argument.
        val successCallback = AwS138S1100000_30(this, taskKey, 16)
        val failCallback = AwS138S1100000_30(this, taskKey, 15)

        // like_comment_tribute is reported only when the stored action flag is set, and is then
        // marked as reported; otherwise only a watch_video event is logged and nothing is
        // reported.
        if (taskKey == "like_comment_tribute") {
            val shouldReport = store.getBoolean(
                TouchPointUtil.appendSuffix("do_like_or_comment_tribute_action"), false
            )
            if (shouldReport) {
                lazyHelper.value.reportWithCallbacks(taskKey, finishedTaskTime, totalTime, successCallback, failCallback)
                store.storeBoolean(
                    TouchPointUtil.appendSuffix("has_report_like_and_comment_tribute"), true
                )
                val hostService = IncentiveManagerHolder.getBridge()
                if (hostService != null) {
                    val eventParams = linkedMapOf(
                        "task_name" to "complete",
                        "task_id" to taskKey
                    )
                    hostService.logEvent("interact_task_complete", eventParams)
                }
            } else {
                val hostService = IncentiveManagerHolder.getBridge()
                if (hostService != null) {
                    val eventParams = linkedMapOf(
                        "task_name" to "watch_video",
                        "task_id" to taskKey
                    )
                    hostService.logEvent("interact_task_complete", eventParams)
                }
            }
        } else {
            lazyHelper.value.reportWithCallbacks(taskKey, finishedTaskTime, totalTime, successCallback, failCallback)
        }
    }

    override fun findActiveTask(): ActivityTask? {
        if (tasks == null || tasks.isEmpty()) {
            return null
        }
        for (task in tasks) {
            // Returns the first task whose time exceeds totalTime or whose key is not yet
            // completed, so a completed task is still returned while totalTime is below its time.
            if (task.time > totalTime || !completedTaskIds.contains(task.taskKey)) {
                return task
            }
        }
        return null
    }

    /**
     * Performs the same reset as onAllTasksDone but leaves the stored total time untouched.
     */
    override fun onTasksReset() {
        finishedStage = 0
        completedTaskIdsString = ""
        completedTaskIds.clear()
        store.storeString(
            TouchPointUtil.appendSuffix("completed_task_id_list"),
            completedTaskIdsString
        )
        store.storeInt(
            TouchPointUtil.appendSuffix("background_task_finished_stage"), -1
        )
        store.storeBoolean(
            TouchPointUtil.appendSuffix("do_like_or_comment_tribute_action"), false
        )
        store.storeBoolean(
            TouchPointUtil.appendSuffix("has_report_like_and_comment_tribute"), false
        )
    }

    // ========== Task Actions ==========

    fun markTaskCompleted(taskId: String) {
        // Stores the stage before incrementing it, so the stored value lags by one; for example,
        // stage 0 stores 0 and becomes 1, and onRestored then rebuilds 0+1.
        store.storeInt(
            TouchPointUtil.appendSuffix("background_task_finished_stage"),
            finishedStage
        )
        finishedStage++
        completedTaskIdsString = if (completedTaskIdsString.isEmpty()) {
            taskId
        } else {
            "$completedTaskIdsString,$taskId"
        }
        completedTaskIds.add(taskId)
        store.storeString(
            TouchPointUtil.appendSuffix("completed_task_id_list"),
            completedTaskIdsString
        )
        // While tasks remain, currentTask moves to the next active task; once the id count reaches
        // the task count, a finish event is logged with the first task's type, or "0" when the
        // list is empty.
        if (completedTaskIds.size < tasks.size) {
            val nextTask = findActiveTask()
            if (nextTask != null) {
                currentTask = nextTask
            }
        } else {
            val hostService = IncentiveManagerHolder.getBridge()
            if (hostService != null) {
                val eventParams = linkedMapOf(
                    "task_type" to if (tasks.isNotEmpty()) "${ListProtector.get(tasks, 0).taskType}" else "0"
                )
                hostService.logEvent("finish_activity_task", eventParams)
            }
        }
    }

    // ========== Companion ==========

    companion object {
        /**
         * Shared instance, created on first access in synchronized lazy mode.
         */
        val instanceLazy: DeferredValue<ActivityTaskState> = LazyFactory.create(
            LazyMode.SYNCHRONIZED,
            BubbleTaskAltFactory()
        )
    }
}
