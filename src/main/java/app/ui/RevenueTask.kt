/*
 * Wraps a TaskInfo as a revenue task node whose name is fixed from its task type at construction.
 * updateStatus records the status code, sends analytics events on real changes, and only then
 * delegates to the parent class. refreshSubTasks merges children from fresh data by task id,
 * detaching missing ones, refreshing matched ones recursively, and creating new ones that inherit
 * this node's listeners.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveCoinUgPointsGiftSettings
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class RevenueTask(taskInfo: TaskInfo) : IncentiveTask<TaskInfo, RevenueTask>(taskInfo) {
    val taskId: String = taskInfo.taskId
    /**
     * Fixed at construction: types 40240 and 40241 both map to cash_recharge, and any unlisted
     * type gives default_coin_incentive. isDailyGift and isWatchLive compare against this name, so
     * they keep the constructor's type after refreshes.
     */
    val taskName: String = when (taskInfo.taskType) {
        1 -> "watch_live"
        2 -> "basic_gift"
        3 -> "time_limited_gift"
        4 -> "daily_gift"
        40240, 40241 -> "cash_recharge"
        else -> "default_coin_incentive"
    }

    override fun key(): String = taskId

    fun getCompleteEndTime(): Long = (data as TaskInfo).taskCompleteEndTime

    fun getTaskType(): Int = (data as TaskInfo).taskType

    fun getRewardAmount(): Long = (data as TaskInfo).rewardAmount

    fun getTargetNum(): Long = (data as TaskInfo).taskCompleteTargetNum

    fun getCompletedNum(): Long = (data as TaskInfo).taskCompletedNum

    fun isDailyGift(): Boolean = taskName == "daily_gift"

    fun isValid(): Boolean {
        // Statuses before TASK_TO_REWARD use the completion deadline; those before TASK_EXIT, or
        // TASK_EXIT itself, use the reward deadline; any later status is invalid.
        if (status.beforeStatus(TaskStatus10.TASK_TO_REWARD)) {
            return TimeUtils3.currentTime() <= getCompleteEndTime()
        } else if (status.beforeStatus(TaskStatus10.TASK_EXIT) || status == TaskStatus10.TASK_EXIT) {
            return TimeUtils3.currentTime() <= (data as TaskInfo).taskRewardEndTime
        }
        return false
    }

    fun isWatchLive(): Boolean = taskName == "watch_live"

    /**
     * parentTaskId prints 0 when the node has no parent.
     */
    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("current_ts == ").append(TimeUtils3.currentTime()).append(" [task_name == ").append(taskName).append(", task_id == ").append(taskId).append(", isValid == ").append(isValid()).append(", task_status == ").append(status).append(", complete_expire_time == ").append(getCompleteEndTime()).append(", parentTaskId == ").append((parent?.key() ?: 0L)).append(']'))

    override fun parseStatus(info: Any?): TaskStatus10 {
        // Unmappable codes fall back to TASK_EXIT here.
        return TaskBuilder2.fromCode((info as TaskInfo).taskStatus) ?: TaskStatus10.TASK_EXIT
    }

    override fun updateStatus(newStatus: TaskStatus10) {
        // Reads the old code before setTaskStatusCode overwrites it, so a move from 3 to exit or
        // rewarded is detected.
        reportCoinRewardDelay((data as TaskInfo).taskStatus, newStatus)
        setTaskStatusCode(newStatus)

        // status still holds the previous value because super.updateStatus runs last, so events
        // fire only on a real change.
        if (newStatus != status) {
            when (newStatus) {
                TaskStatus10.TASK_ENTER, TaskStatus10.TASK_IN_PROGRESS,
                TaskStatus10.TASK_TO_REWARD, TaskStatus10.TASK_EXIT, TaskStatus10.TASK_EXPIRED -> {
                    val event = LiveEventFactory.createEvent("incentive_task_status_change_rd")
                    event.setChannelGlobals()
                    event.putValue(TaskNodeFactory.toCode(newStatus).toString(), "status")
                    val extra = (data as TaskInfo).extra
                    // widget_enable is "1" only when extra, its entrance and the entrance flag are
                    // all present and true.
                    val widgetEnable = extra != null && extra.entrance != null && extra.entrance.widgetEnable
                    event.putValue(if (widgetEnable) "1" else "0", "widget_enable")
                    event.putValue((data as TaskInfo).taskType, "task_type")
                    event.putValue((data as TaskInfo).taskId, "task_id")
                    event.send()
                }
                else -> {}
            }
        }

        // Leaf-only events: reaching TASK_TO_REWARD sends the to-reward event and reaching
        // TASK_EXIT the claimed event.
        if (subTasks.isEmpty() && newStatus == TaskStatus10.TASK_TO_REWARD && newStatus != status) {
            val taskId = this.taskId
            val taskType = getTaskType()
            val event = LiveEventFactory.createEvent("incentive_task_to_reward_rd")
            event.setChannelGlobals()
            event.putValue("liveroom_widget", "entrance")
            event.putValue(taskType, "task_type")
            event.putValue(taskId, "task_id")
            IncentiveTaskReporter.sendIfEnabled(event)
        } else if (subTasks.isEmpty() && newStatus == TaskStatus10.TASK_EXIT && newStatus != status) {
            val taskId = this.taskId
            val taskType = getTaskType()
            val event = LiveEventFactory.createEvent("incentive_task_claimed_rd")
            event.setChannelGlobals()
            event.putValue("liveroom_widget", "entrance")
            event.putValue(taskType, "task_type")
            event.putValue(taskId, "task_id")
            IncentiveTaskReporter.sendIfEnabled(event)
        }

        super.updateStatus(newStatus)
    }

    fun setTaskStatusCode(newStatus: TaskStatus10) {
        val taskInfo = data as TaskInfo
        // Several statuses share a code, e.g. TASK_COMPLETED and TASK_TO_REWARD both store 3;
        // unknown and expired store 0.
        val code = when (newStatus) {
            TaskStatus10.TASK_ENTER -> 1
            TaskStatus10.TASK_IN_PROGRESS -> 2
            TaskStatus10.TASK_COMPLETED, TaskStatus10.TASK_TO_REWARD -> 3
            TaskStatus10.TASK_REWARDED, TaskStatus10.TASK_EXIT -> 4
            else -> 0
        }
        taskInfo.taskStatus = code
    }

    fun refreshSubTasks(taskInfo: TaskInfo) {
        data = taskInfo
        if (taskInfo.subTasks.isEmpty()) {
            updateStatus(parseStatus(data))
            return
        }

        val toRemove = subTasks.filter { sub -> (data as TaskInfo).subTasks.none { it.taskId == sub.taskId } }
        // Missing children are detached without any remove notification.
        toRemove.forEach { it.removeFromParent() }

        (data as TaskInfo).subTasks.forEach { info ->
            val existing = subTasks.firstOrNull { it.taskId == info.taskId }
            if (existing != null) {
                existing.refreshSubTasks(info)
                // The parent's status is assigned directly, so no analytics events or parent-class
                // updateStatus run for it.
                val newStatus = parseStatus(data)
                reportCoinRewardDelay((data as TaskInfo).taskStatus, newStatus)
                status = newStatus
                setTaskStatusCode(newStatus)
            } else {
                val newTask = TaskBuilder2.buildTask(info)
                if (newTask != null) {
                    (subTasks as MutableList<Any?>).add(newTask)
                    newTask.parent = this
                    // New children get every current listener, so they report to the same
                    // observers as existing nodes.
                    listeners.forEach { listener ->
                        newTask.addListener(listener, true)
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        fun reportCoinRewardDelay(oldCode: Int, newStatus: TaskStatus10) {
            // Unlike scheduleCoinRefresh there is no coin-host check; any move from code 3 to exit
            // or rewarded posts the sync.
            if (oldCode == 3 && (newStatus == TaskStatus10.TASK_EXIT || newStatus == TaskStatus10.TASK_REWARDED)) {
                ViewUtils2.postDelayed((LiveCoinUgPointsGiftSettings.delayTimeSeconds * 1000L), (BPEAHandler(Looper.getMainLooper())), CoinBalanceSyncTask)
            }
        }
    }
}
