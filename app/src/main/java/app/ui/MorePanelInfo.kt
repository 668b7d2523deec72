package app.ui

/**
 * 更多面板信息
 */
data class MorePanelInfo(
    val cellName: String,
    val enterFrom: String = "",
    val extra: String = ""
)
