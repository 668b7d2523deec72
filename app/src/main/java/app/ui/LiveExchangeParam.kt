/*
 * Groups gift, charge and dialog details with an optional data channel, and every field has a
 * default.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

data class LiveExchangeParam(
    val dataChannel: DataChannel? = null,
    val giftDiamondCount: Int = 0,
    val giftId: Long = 0L,
    val giftSource: String = "",
    val chargeReason: String = "",
    val dialogContentInfo: ExchangeDialogInfo? = null
)
