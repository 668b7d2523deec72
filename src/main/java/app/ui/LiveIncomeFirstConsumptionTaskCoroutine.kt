/*
 * Opens the task-finish popup for a first-consumption live-income task with a zero amount, passing
 * the banned text through.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.guide.model.TaskInfo

internal suspend fun showLiveIncomeFirstConsumptionTask(
    activity: Activity,
    task: BaseIncentiveTask,
    bannedDesc: String,
    totalAmount: Int,
    succeededAmount: Int
) {
    val taskInfo = task.data as TaskInfo
    // The remaining count is total minus succeeded, so 5 and 2 give 3.
    RewardTaskHelper.openTaskFinishPopup(
        activity = activity,
        taskType = taskInfo.taskType,
        amount = 0L,
        bannedDesc = bannedDesc,
        remainingCount = totalAmount - succeededAmount
    )
}
