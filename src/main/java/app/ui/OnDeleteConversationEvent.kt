/*
 * An event that carries a deleted conversation as its only data.
 */
package app.ui

data class OnDeleteConversationEvent(
    val conversation: Conversation3,
) : AbstractEmptyBase()
