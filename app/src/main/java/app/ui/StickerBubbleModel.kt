package app.ui

import android.graphics.PointF

/**
 * 纯数据：气泡视图状态
 */
data class StickerBubbleModel(
    val items: List<StickerBubbleItem> = ArrayList(),
    val visible: Boolean = false,
    val anchorPoint: PointF = PointF(),
    val topShow: Boolean = true
)
