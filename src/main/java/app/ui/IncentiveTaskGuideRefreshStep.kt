/*
 * Requests an IM_REFRESH task from TaskManagerV2 inside a trace section. It matches the enter-room
 * request except for a false final argument.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2

/**
 * 激励任务导引刷新
 */
suspend fun runGuideRefresh() {
    TraceSection.begin("IncentiveTaskWidgetV2@ec5d.handleGuideTaskMessage\$1")
    TaskManagerV2.claimReward(TaskType10.IM_REFRESH, 7, 0, null, null, false)
    TraceSection.end("IncentiveTaskWidgetV2@ec5d.handleGuideTaskMessage\$1")
}
