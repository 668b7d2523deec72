package app.ui

import android.graphics.Matrix

import com.ss.android.ugc.aweme.base.ImageUrlModel

/**
 * 带 URL 的裁剪输入：在 CropInput 基础上增加图片 URL。
 */
data class CropInputWithUrl(
    val imagePath: String,
    val imageUrl: ImageUrlModel?,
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
) {
    // 输出名沿用 CropInput
    override fun toString(): String =
        "CropInput(imagePath=$imagePath, imageUrl=$imageUrl, ratioMode=$ratioMode, cropRatio=$cropRatio, " +
            "sliderRotation=$sliderRotation, matrix=$matrix, buttonRotation=$buttonRotation, mirrorX=$mirrorX, " +
            "cropNleScale=$cropNleScale, cropNleTranslateX=$cropNleTranslateX, " +
            "cropNleTranslateY=$cropNleTranslateY, cropNleRotation=$cropNleRotation)"
}
