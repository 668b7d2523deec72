/*
 * Shows the task-finish popup for a completed daily task, with empty banned text and a zero
 * remaining count.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.guide.model.TaskInfo

internal suspend fun showDailyTaskStatus(
    activity: Activity,
    task: BaseIncentiveTask
) {
    val taskInfo = task.data as TaskInfo
    // Flow type 2 shows only the gain over the preceding task, so a reward of 100 after 30 gives
    // 70.
    val amount = if (taskInfo.taskFlowType == 2) {
        val preTaskInfo = RewardTaskHelper.getPreRewardTask(task).data as TaskInfo
        taskInfo.rewardAmount - preTaskInfo.rewardAmount
    } else {
        taskInfo.rewardAmount
    }
    RewardTaskHelper.openTaskFinishPopup(
        activity = activity,
        taskType = taskInfo.taskType,
        amount = amount,
        bannedDesc = "",
        remainingCount = 0
    )
}
