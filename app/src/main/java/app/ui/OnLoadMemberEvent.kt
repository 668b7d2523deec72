/*
 * Conversation event carrying a conversation id and the member list loaded for it.
 */
package app.ui

data class OnLoadMemberEvent(val conversationId: String, val list:List<ConversationMember>): ConversationEvent()
