/*
 * View state with an optional OneShot flag for leaving a bot chat.
 */
package app.ui

data class SmartReplySuggestedReplyState(
    val leaveBotChat: OneShot<Boolean>? = null,
) : ViewState
