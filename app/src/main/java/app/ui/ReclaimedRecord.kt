package app.ui

/**
 * 页面回收记录
 */
data class ReclaimedRecord(
    val pageId: Int,
    val pageType: String,
    val pageName: String,
    val pageUrl: String?,
    val reclaimTime: Long,
    val stateSavedTime: Long?,
    val expectedParentId: Int?,
    val expectedParentName: String?
)
