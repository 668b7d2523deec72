/*
 * Bundles one crop state: four corner points plus the frame's scale, X/Y translation, rotation and
 * ratio.
 */
package app.ui

import android.graphics.PointF

data class CropData(
    val cropLeftTop: PointF,
    val cropRightTop: PointF,
    val cropLeftBottom: PointF,
    val cropRightBottom: PointF,
    val cropFrameScale: Float,
    val cropFrameTranslateX: Float,
    val cropFrameTranslateY: Float,
    val cropFrameRotation: Float,
    val cropRatio: Float
)
