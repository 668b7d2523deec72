/*
 * Holds a bitmap, its minimum size in dp, four offset ratios and a tile-to-resize flag.
 */
package app.ui

import android.graphics.Bitmap

data class NineFrameData(
    val  image: Bitmap, val minWidthDp: Float, val minHeightDp: Float, val x0OffsetRatio: Float,
    val y0OffsetRatio: Float, val x1OffsetRatio: Float, val y1OffsetRatio: Float, val tileToResize: Boolean
)
