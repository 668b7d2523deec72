/*
 * Screen state holding the entry source and two one-shot emote events.
 */
package app.ui

data class EmotePollStartVMState(
    val enterFrom: String = "",
    val eventFetchEmoteSuc: OneShot<Boolean>? = null,
    val eventEmoteInsufficient: OneShot<Boolean>? = null
) : ViewState
