package app.ui

/**
 * 表情详情面板的层级数据。
 */
data class BulletinEmojiDetailSheetHierarchyData(
    val bbId: Long,
    val bbItemId: Long,
    /** 对应的表情；可为 null。 */
    val emoji: String?,
) : HierarchyData
