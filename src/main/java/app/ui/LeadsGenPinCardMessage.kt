/*
 * Holds one leads-gen pin card: its type, display period in seconds, three string keys and
 * context.
 */
package app.ui

data class LeadsGenPinCardMessage(
    val pinCardType: LeadsGenType,
    val pinPeriod: Int,
    val pinTitleKey: String,
    val pinContentKey: String,
    val pinButtonKey: String,
    val pinExtraInfo: PinCardContext
)
