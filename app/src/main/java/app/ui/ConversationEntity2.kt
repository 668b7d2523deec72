/*
 * Holds one stored conversation or sub-conversation, with its two cursors, title, unread count and
 * latest message time. The background sync sends one sub-conversation request for each stored
 * entity, built from its two ids.
 */
package app.ui

data class ConversationEntity2(
    val conversationId: String,
    val subConversationId: String = "",
    val status: Int = DEFAULT_STATUS,
    var historyCursor: Long = -1L,
    var readCursor: Long = -1L,
    val title: String? = null,
    val unreadCount: Long = 0L,
    val latestMessageTime: Long = 0L,
    val relatedVideo: String? = null,
) {
    override fun toString(): String =
        "ConversationEntityNew(conversationId=$conversationId, subConversationId=$subConversationId, " +
            "status=$status, historyCursor=$historyCursor, readCursor=$readCursor, title=$title, " +
            "unreadCount=$unreadCount, latestMessageTime=$latestMessageTime, relatedVideo=$relatedVideo)"

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
