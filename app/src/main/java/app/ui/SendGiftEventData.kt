/*
 * Carries a gift id, the sender string and whether the gift was consumed.
 */
package app.ui

data class SendGiftEventData(
    val giftId:Long,
    val from:String,
    val isConsumed:Boolean
)
