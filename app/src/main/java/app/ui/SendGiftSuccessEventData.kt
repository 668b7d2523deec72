/*
 * Immutable record of a successful gift send, holding gift, quantity, cost, log and source
 * details.
 */
package app.ui

data class SendGiftSuccessEventData constructor(
    val giftId: Long,
    val count: Int,
    val diamondCount: Int,
    val logId: String,
    val giftSource: String?,
    val giftUUID: String?,
    val isUseBalance: Int,
    val isUgPointsGift: Boolean,
    val isIncentiveTaskPreRewarded: Boolean
)
