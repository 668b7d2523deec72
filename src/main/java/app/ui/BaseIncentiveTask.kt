/*
 * Wraps a TaskInfo as a node in a tree of incentive tasks, keyed by task id, and keeps the node's
 * status and the TaskInfo status code in step. updateInfo takes fresh server data, matches
 * children by task id, and sends remove, update and add notifications as it detaches, refreshes or
 * creates child nodes. updateStatus goes through the parent class after its checks, while
 * setStatusSilently assigns the field directly. The companion walks the tree recursively to judge
 * leaves by status and deadline, and on coin hosts posts a delayed balance sync when a task moves
 * from code 3 to a rewarded or exit status.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveCoinUgPointsGiftSettings
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskReportRetryBugfix
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskStatusCheckBugfix
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class BaseIncentiveTask(taskInfo: TaskInfo) : IncentiveTask<TaskInfo, BaseIncentiveTask>(taskInfo) {
    /**
     * Read once at construction, so it keeps the first TaskInfo's id even after updateInfo swaps
     * data; key() and child matching both rely on it.
     */
    val taskId = (data as TaskInfo).taskId

    override fun onAttached() {
        super.onAttached()
        // Posted to the main thread; parent is cast as nullable, so a root node passes null as the
        // parent.
        runOnMainThread {
            notifyUpdateTask(parent as BaseIncentiveTask?, this)
        }
    }

    override fun key(): String = taskId

    fun getRewardInfo(): StrategyConfig3 {
        // The pre-reward flag is true only when preRewardType equals 2; every other value yields
        // false.
        return StrategyConfig3(
            (data as TaskInfo).rewardType,
            (data as TaskInfo).preRewardType == 2,
            (data as TaskInfo).rewardAmount,
            (data as TaskInfo).rewardGiftId,
            (data as TaskInfo).preRewardAmount
        )
    }

    /**
     * Deadlines are inclusive (<=). Unknown, entered and in-progress tasks are judged by
     * taskCompleteEndTime, completed through exit by taskRewardEndTime, and expired is always
     * inactive.
     */
    fun isActive(): Boolean = when (status) {
        TaskStatus10.TASK_UNKNOWN -> {
            Logger20.warn("BaseIncentiveTask", "task status is unknown, should be avoided")
            (TimeUtils3.currentTime() <= (data as TaskInfo).taskCompleteEndTime)
        }
        TaskStatus10.TASK_ENTER, TaskStatus10.TASK_IN_PROGRESS -> {
            (TimeUtils3.currentTime() <= (data as TaskInfo).taskCompleteEndTime)
        }
        TaskStatus10.TASK_COMPLETED, TaskStatus10.TASK_TO_REWARD,
        TaskStatus10.TASK_REWARDED, TaskStatus10.TASK_EXIT -> {
            (TimeUtils3.currentTime() <= (data as TaskInfo).taskRewardEndTime)
        }
        TaskStatus10.TASK_EXPIRED -> false
    }

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[TaskId=").append(taskId).append("\nTaskType=").append((data as TaskInfo).taskType).append("\nStatus=").append(status).append("\nSubTasks=").append(subTasks.size).append("\n]"))

    override fun parseStatus(info: Any?): TaskStatus10 {
        // Codes that fromCode cannot map fall back to TASK_UNKNOWN, whereas RevenueTask falls back
        // to TASK_EXIT.
        return TaskNodeFactory.fromCode((info as TaskInfo).taskStatus) ?: TaskStatus10.TASK_UNKNOWN
    }

    override fun updateStatus(newStatus: TaskStatus10) {
        // Rejects a status going backwards for watch-live tasks
        if (LiveIncentiveTaskStatusCheckBugfix.enable() && (data as TaskInfo).taskType == 1 && newStatus < status) {
            MonitorHolder3.getMonitor()
            IncentiveTaskReporter2.reportErrorEvent(PendantEvent.PENDANT_STATUS_ILLEGAL, null)
            Logger20.error("BaseIncentiveTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("illegal, curStatus = ").append(status).append(", newStatus = ").append(newStatus)))
            if (LiveIncentiveTaskReportRetryBugfix.enable()) {
                // The follow-up legal-status check job runs on the background dispatcher, separate
                // from the caller's thread.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher), null, null, TaskStatusLegalCheckJob(this, null), 3)
            }
            return
        }
        // Must run before the code is overwritten on the next line, because it compares against
        // the old code to detect the move from 3.
        scheduleCoinRefresh((data as TaskInfo).taskStatus, newStatus)
        (data as TaskInfo).taskStatus = TaskNodeFactory.toCode(newStatus)
        super.updateStatus(newStatus)
    }

    /**
     * Skips the backwards-status check and the parent's updateStatus, but still writes the code
     * and may schedule the coin refresh.
     */
    fun setStatusSilently(newStatus: TaskStatus10) {
        scheduleCoinRefresh((data as TaskInfo).taskStatus, newStatus)
        status = newStatus
        (data as TaskInfo).taskStatus = TaskNodeFactory.toCode(newStatus)
    }

    fun updateInfo(taskInfo: TaskInfo) {
        data = taskInfo
        // A leaf takes its status straight from the new data; the child merge below is skipped.
        if (taskInfo.subTasks.isEmpty()) {
            updateStatus(parseStatus(data))
            return
        }

        // Children whose id is absent from the new list are notified and detached; runSafely keeps
        // a failing listener from stopping the detach.
        val toRemove = subTasks.filter { sub -> (data as TaskInfo).subTasks.none { it.taskId == sub.taskId } }
        toRemove.forEach { sub ->
            SafeRunner2.runSafely {
                notifyRemoveTask(sub)
            }
            sub.removeFromParent()
        }

        (data as TaskInfo).subTasks.forEach { info ->
            val existing = subTasks.firstOrNull { it.taskId == info.taskId }
            if (existing != null) {
                existing.updateInfo(info)
                // Runs once per matched child with the same parsed status; only the first call can
                // see the old code 3, so at most one refresh is scheduled.
                setStatusSilently(parseStatus(data))
                SafeRunner2.runSafely { notifyUpdateTask(existing, this) }
            } else {
                // The factory may return null, in which case the child is silently skipped;
                // listeners are notified before the node is linked in.
                val newTask = TaskNodeFactory.create(info)
                if (newTask != null) {
                    SafeRunner2.runSafely { notifyAddTask(newTask) }
                    subTasks.add(newTask)
                    newTask.parent = this
                }
            }
        }
    }

    companion object {
        fun isExpiredTree(task: BaseIncentiveTask): Boolean {
            return if (task.subTasks.isNotEmpty()) {
                // Recursion reaches only the leaves; a leaf counts as true only while unknown,
                // entered or in progress and not past taskCompleteEndTime.
                task.subTasks.all { isExpiredTree(it) }
            } else {
                when (task.status) {
                    TaskStatus10.TASK_UNKNOWN, TaskStatus10.TASK_ENTER, TaskStatus10.TASK_IN_PROGRESS -> {
                        TimeUtils3.currentTime() <= (task.data as TaskInfo).taskCompleteEndTime
                    }
                    else -> false
                }
            }
        }

        fun hasActiveTask(task: BaseIncentiveTask): Boolean {
            return if (task.subTasks.isNotEmpty()) {
                // True as soon as any leaf below reports isActive.
                task.subTasks.any { hasActiveTask(it) }
            } else {
                task.isActive()
            }
        }

        fun scheduleCoinRefresh(oldCode: Int, newStatus: TaskStatus10) {
            // Returns at once unless the host context reports a coin host.
            if (!(ServiceLocator26.get(IHostAppContext::class.java) as IHostAppContext).isCoin) {
                return
            }
            if (oldCode == 3 && (newStatus == TaskStatus10.TASK_EXIT || newStatus == TaskStatus10.TASK_REWARDED)) {
                // Delay is converted from seconds to milliseconds, e.g. a setting of 5 gives 5000
                // ms on the main looper.
                ViewUtils2.postDelayed((LiveCoinUgPointsGiftSettings.delayTimeSeconds * 1000L), (BPEAHandler(Looper.getMainLooper())), SyncUgBalanceTask)
            }
        }
    }
}
