/*
 * Claims ENTER_ROOM through TaskManager during init only when IncentiveTaskUtils2.isEnabled()
 * returns false. The load step handles the enabled case.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager

/**
 * 初始化（当开关关闭时触发 ENTER_ROOM）
 */
suspend fun runInit() {
    TraceSection.begin("IncentiveTaskWidget@94e1.onInit\$1")
    if (!IncentiveTaskUtils2.isEnabled()) {
        TaskManager.claimReward(TaskType10.ENTER_ROOM, 7, 0, null, null, true)
    }
    TraceSection.end("IncentiveTaskWidget@94e1.onInit\$1")
}
