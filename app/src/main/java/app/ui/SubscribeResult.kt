/*
 * Carries an integer result code plus optional channel state and category states.
 */
package app.ui

data class SubscribeResult(
    val resultCode: Int,
    val channelState: Boolean?,
    val categoryStates: List<CategoryState>?
)
