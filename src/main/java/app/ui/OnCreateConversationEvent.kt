/*
 * An event that carries a newly created conversation as its only data.
 */
package app.ui

data class OnCreateConversationEvent(
    val conversation: Conversation3,
) : AbstractEmptyBase()
