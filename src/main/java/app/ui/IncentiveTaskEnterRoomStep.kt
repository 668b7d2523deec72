/*
 * Requests the ENTER_ROOM task from TaskManagerV2 inside a named trace section, passing true as
 * the final argument.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2

/**
 * 进入房间时的任务请求
 */
suspend fun runEnterRoom() {
    TraceSection.begin("IncentiveTaskWidgetV2@ec5d.onLoad\$1")
    TaskManagerV2.claimReward(TaskType10.ENTER_ROOM, 7, 0, null, null, true)
    TraceSection.end("IncentiveTaskWidgetV2@ec5d.onLoad\$1")
}
