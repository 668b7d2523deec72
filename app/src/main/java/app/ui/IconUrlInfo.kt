package app.ui

/**
 * 图标URL信息
 */
data class IconUrlInfo(
    val lightSelectUrl: String,
    val darkSelectUrl: String,
    val lightUnSelectUrl: String,
    val darkUnSelectUrl: String
)
