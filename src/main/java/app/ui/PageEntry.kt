package app.ui

/**
 * 页面记录
 */
data class PageEntry(
    val pageId: Int,
    val pageType: String,
    val pageName: String,
    val pageUrl: String?,
    val createTime: Long,
    val expectedParentId: Int?,
    val expectedParentName: String?,
    var stateSavedTime: Long? = null,
    var isBackPressTriggered: Boolean = false
)
