/*
 * Conversation event with a conversation id, an integer status and a list of Long silentMembers
 * values.
 */
package app.ui

data class OnSilentMemberEvent(
    val conversationId: String,
    val status: Int,
    val silentMembers:List<Long>
) : ConversationEvent()
