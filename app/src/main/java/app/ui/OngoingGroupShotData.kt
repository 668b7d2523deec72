/*
 * A plain value that holds one ongoing group shot notice's ids, the creator's display name, the
 * progress counts and the chat type.
 */
package app.ui

data class OngoingGroupShotData(
    val conversationId: String,
    val taskId: String,
    val templateId: String,
    val displayName: String,
    val currentCount: Int,
    val totalCount: Int,
    val chatType: Int,
    val lastMessageId: Long,
)
