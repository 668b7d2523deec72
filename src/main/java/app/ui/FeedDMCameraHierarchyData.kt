package app.ui

/**
 * Feed DM 相机层级数据
 */
data class FeedDMCameraHierarchyData(
    val conversationId: String,
    val receiverNickname: String?,
    val toUserId: String?,
    val chatType: Int?,
    val viewModelKey: String,
) : FeedDMLogger {
}
