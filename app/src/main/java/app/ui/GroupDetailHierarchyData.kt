package app.ui

/**
 * Equality depends only on conversationId; the same id gives equal instances.
 */
data class GroupDetailHierarchyData(
    val conversationId: String // 会话 ID
) : ChannelSource
