package app.ui

import android.graphics.RectF

/**
 * @param rectF 贴纸本身的位置
 * @param scale 贴纸本身的缩放
 **/
data class StickerHelpBoxConfig(
    val duration: Long,
    val alpha: Float,
    val promoteText: String,
    val rectF: RectF,
    val scale: Float,
    val stickerType: StickerType4,
    val isFixedBoxRect:Boolean = true,
)
