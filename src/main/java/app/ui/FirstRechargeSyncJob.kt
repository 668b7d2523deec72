/*
 * Claims a reward through TaskManager chosen by the type number given at construction, then calls
 * the optional callback with null. A type with no branch goes straight to the callback.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

class FirstRechargeSyncJob(
    private val type: Int,
    private val onSynced: ((data: GetFirstRechargeInfoV2Resp.Data?) -> Unit)?
) {
    suspend fun run() {
        when (type) {
            // Types 1 and 7 claim the same enter-room reward as type 4.
            1, 7, -> {
                TaskManager.claimReward(NoticeType.ENTER_ROOM, 7, 0, null, null, false)
            }
            3 -> {
                // Type 3 first waits the configured recharge delay, but only when task info and
                // its extra exist and the delay is positive.
                TaskManager.getTaskInfo()?.taskUtilExtra?.let { taskUtilExtra ->
                    taskUtilExtra.delayMillSeconds4Recharge
                        .takeIf { it > 0 }?.let {
                            DelayHelper.delay(it)
                        }

                }
                TaskManager.claimReward(NoticeType.RECHARGE_SUCCESS, 22, 0, null, null, false)
            }
            4 -> {
                TaskManager.claimReward(NoticeType.ENTER_ROOM, 7, 0, null, null, false)
            }
        }
        onSynced?.invoke(null)
    }
}
