/*
 * Claims ENTER_ROOM through TaskManager during load only when IncentiveTaskUtils2.isEnabled()
 * returns true. It mirrors the init step, which handles the disabled case.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager

/**
 * 加载（当开关打开时触发 ENTER_ROOM）
 */
suspend fun runLoad() {
    TraceSection.begin("IncentiveTaskWidget@94e1.onLoad\$1")
    if (IncentiveTaskUtils2.isEnabled()) {
        TaskManager.claimReward(TaskType10.ENTER_ROOM, 7, 0, null, null, true)
    }
    TraceSection.end("IncentiveTaskWidget@94e1.onLoad\$1")
}
