/*
 * An event that carries an updated conversation together with an integer reason code.
 */
package app.ui

data class OnUpdateConversationEvent(
    val conversation: Conversation3,
    val reason: Int,
) : AbstractEmptyBase()
