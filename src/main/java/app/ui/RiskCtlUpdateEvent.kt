/*
 * Event for a risk control update in a room, defaulting to room 0 and null.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.RiskCtl

data class RiskCtlUpdateEvent(
    val roomId: Long = 0,
    val riskCtl: RiskCtl? = null,
)
