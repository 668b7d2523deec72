package app.ui

/**
 * 黑边信息数据模型
 */
data class BlackEdgeInfo(
    val ratio: Float,
    val orientation: String,
    val displayWidth: Int,
    val displayHeight: Int,
    val valid: Boolean
)
