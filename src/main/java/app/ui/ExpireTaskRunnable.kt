/*
 * Runs a scheduled expiry check for one revenue task of a coin incentive manager. When it fires
 * after the expiry time and the task no longer reports itself valid, it drops the task from shared
 * coin task state, logs it and reports the expiry; otherwise the task goes back to the manager.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.android.livesdk.guide.model.TaskInfo

import kotlin.jvm.internal.AwS42S0000100_30

class ExpireTaskRunnable(
    val manager: CoinIncentiveTaskManager,
    val expireTime: Long,
    val task: RevenueTask
) : Runnable {

    fun expireTask() {
        // Removed first, so the manager stops holding this runnable whichever branch follows.
        manager.scheduledRunnables.remove(this)
        // Strictly below expireTime + 1, so with expireTime 1000 a clock reading of 1000 still
        // counts as not expired, while 1001 goes on.
        if (TimeUtils.now() < expireTime + 1L) {
            // Not expired yet: hand the task back to the manager
            manager.updateTasks(task)
            return
        }
        if (task.isValid()) {
            return
        }
        CoinTaskState.expiredTasks.remove(task)
        CoinTaskState.todayTaskData
            ?.userTaskInfo
            ?.taskInfos
            ?.remove(task.data as TaskInfo)
        val startTimestamp = SystemClock.elapsedRealtime()
        CoinIncentiveTaskManager.logInfo(
            StringBuilder()
                .append("handleExpireForSpecialTask: task [")
                .append(task.taskId)
                .append(", ")
                .append(task.taskName)
                .append(']')
                .toString()
        )
        CoinIncentiveTaskManager.reportExpiredTask(
            manager,
            "limited_gift_expired",
            true,
            false,
            AwS42S0000100_30(startTimestamp, 6),
            4
        )
    }

    override fun run() {
        TraceLogger.begin("LiveCoinIncentiveTaskManager@9eaa.createExpireRunnable\$runnable\$1")
        try {
            expireTask()
        } catch (throwable: Throwable) {
            if (!isIgnorable(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("LiveCoinIncentiveTaskManager@9eaa.createExpireRunnable\$runnable\$1")
    }
}
