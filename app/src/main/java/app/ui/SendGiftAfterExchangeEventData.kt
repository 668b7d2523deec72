/*
 * Immutable event payload holding an exchange type code, a nullable gift source and a gift id.
 */
package app.ui

data class SendGiftAfterExchangeEventData (
    val exchangeType: Int,
    val giftSource: String?,
    val giftId: Long
)
