/*
 * Badge counts for a conversation; numeric fields default to -1.
 */
package app.ui

data class ConversationBadgeInfo(
    val conversationShortId: Long = -1,
    val conversationId: String = "",
    val readBadgeCount: Int = -1,
    val badgeCount: Int = -1,
    val badgeVersion: Long = -1
)
