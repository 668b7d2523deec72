/*
 * An event that carries a conversation the user left as its only data.
 */
package app.ui

data class OnLeaveConversationEvent(
    val conversation: Conversation3,
) : AbstractEmptyBase()
