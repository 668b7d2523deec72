/*
 * Conversation event carrying a conversation id and an integer silent status.
 */
package app.ui

data class OnSilentConversationEvent(val conversationId: String, val status:Int) : ConversationEvent()
