package app.ui

import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 操作气泡项数据类
 */
data class StickerBubbleItem(
    val type: Int = 0,          // 操作类型
    @get:DrawableRes val iconRes: Int = 0,  // 图标资源ID
    val text: String = "",      // 显示文本
    @get:ColorRes val tintColorRes: Int? = null,  // 图标或文本颜色（可选）
    val onAnim: ((View) -> Unit)? = null
)
