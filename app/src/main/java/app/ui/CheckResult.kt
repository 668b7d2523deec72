/*
 * Measurements from a blank check; every field defaults to zero or empty, so an unfilled result
 * reads as zero.
 */
package app.ui

data class CheckResult(
    val effectiveAreaRatio: Float = 0f, // 有效区域面积占比
    val maxBlankAreaRatio: Float = 0f, // 空白部分最大面积占比
    val blankBitmap: String = "",
    val blankBitmapWidth: Int = 0,
    val blankBitmapHeight: Int = 0,
    val validViewCount: Int = 0,
    val domScore: Double = 0.0
)
