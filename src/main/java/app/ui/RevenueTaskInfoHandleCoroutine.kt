/*
 * Handles a bridge call by asking the shared task info to claim a reward, then completing the
 * bridge's block between trace markers.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

suspend fun handleRevenueTaskInfo(
    params: RevenueTaskInfoParams,
    bridge: TaskDataBridgeMethod,
    block: CompletionBlock<RevenueTaskInfoResult>
) {
    TraceLogger.begin("RevenueTaskInfoMethod@f992.handle\$1")
    // Missing scene and task types default to 7 and 0; monitoring is off for these claims.
    MonitorHolder3.getTaskInfo().claimReward(
        taskSource = NoticeType2.JSB,
        sceneType = params.sceneType?.toInt() ?: 7,
        taskType = params.taskType?.toInt() ?: 0,
        enterFrom = params.enterFrom,
        requestPage = params.requestPage,
        enableMonitor = false
    )
    bridge.complete(block)
    TraceLogger.end("RevenueTaskInfoMethod@f992.handle\$1")
}
