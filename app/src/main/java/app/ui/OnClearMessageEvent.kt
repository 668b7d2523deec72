/*
 * A NoDataEvent naming a conversation id, with needNotify defaulting to true.
 */
package app.ui

data class OnClearMessageEvent(
    val conversationId: String,
    val needNotify: Boolean = true
) : NoDataEvent
