/*
 * An event that carries a dissolved conversation as its only data.
 */
package app.ui

data class OnDissolvedConversationEvent(
    val conversation: Conversation3,
) : AbstractEmptyBase()
