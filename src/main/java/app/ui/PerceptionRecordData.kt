/*
 * Mutable record of a violation flag, an end time defaulting to -1, and a punish event.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PunishEventInfo

data class PerceptionRecordData(
    var violation: Boolean? = null,
    var endTime: Int = -1,
    var message: PunishEventInfo? = null
)
