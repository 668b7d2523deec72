package app.ui

import android.graphics.Matrix
import android.graphics.PointF

/**
 * 裁剪输出。
 */
data class CropOutput(
    val cropPoints: List<PointF>,
    val ratioMode: Int,
    val cropRatio: Float,
    val sliderRotation: Float,
    val matrix: Matrix,
    val buttonRotation: Float,
    val mirrorX: Boolean,
    val cropNleRotation: Float,
    val cropNleScale: Float,
    val cropNleTranslateX: Float,
    val cropNleTranslateY: Float,
    val cropFrameScale: Float,
    val cropFrameTranslateX: Float,
    val cropFrameTranslateY: Float,
    val isPhotoCropped: Boolean
)
