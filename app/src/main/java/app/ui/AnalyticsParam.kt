/*
 * Groups analytics values for a conversation: entry source, conversation ID, chat type and an
 * optional target user.
 */
package app.ui

data class AnalyticsParam(
    val enterFrom: String,
    val conversationId: String,
    val chatType: String,
    val toUserId: String?
)
