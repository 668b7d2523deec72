package app.ui

/**
 * 带评分的位图数据类
 */
data class BitmapWithScore(
    val bitmapRef: BitmapHolder,
    val score: Float,
    val index: Int,
    val timestamp: Int,
)
