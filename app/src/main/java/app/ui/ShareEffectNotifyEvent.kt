/*
 * Pairs a trigger id with an integer notify code.
 */
package app.ui

data class ShareEffectNotifyEvent(
    val triggerId: String,
    val notifyCode: Int
)
