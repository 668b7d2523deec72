package app.ui

import android.graphics.Matrix

/**
 * 裁剪输入。
 */
data class CropInput(
    val imagePath: String,
    val ratioMode: Int,
    val cropRatio: Float?,
    val sliderRotation: Float,
    val matrix: Matrix?,
    val buttonRotation: Float,
    val mirrorX: Boolean,
    val cropNleScale: Float,
    val cropNleTranslateX: Float,
    val cropNleTranslateY: Float,
    val cropNleRotation: Float
)
