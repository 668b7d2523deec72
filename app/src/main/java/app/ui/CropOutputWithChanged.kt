package app.ui

import android.graphics.Matrix
import android.graphics.PointF

/**
 * 扩展输出：在 CropOutput 基础上附带 hasChanged。
 */
data class CropOutputWithChanged(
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
    val isPhotoCropped: Boolean,
    val hasChanged: Boolean
) {
    // 输出名沿用 CropOutput
    override fun toString(): String =
        "CropOutput(cropPoints=$cropPoints, ratioMode=$ratioMode, cropRatio=$cropRatio, " +
            "sliderRotation=$sliderRotation, matrix=$matrix, buttonRotation=$buttonRotation, mirrorX=$mirrorX, " +
            "cropNleRotation=$cropNleRotation, cropNleScale=$cropNleScale, cropNleTranslateX=$cropNleTranslateX, " +
            "cropNleTranslateY=$cropNleTranslateY, cropFrameScale=$cropFrameScale, " +
            "cropFrameTranslateX=$cropFrameTranslateX, cropFrameTranslateY=$cropFrameTranslateY, " +
            "isPhotoCropped=$isPhotoCropped, hasChanged=$hasChanged)"
}
