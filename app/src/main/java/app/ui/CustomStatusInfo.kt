package app.ui

import android.graphics.drawable.Drawable

/**
 * 自定义状态信息，网络异常时的 drawable 及图片尺寸设置
 */
data class CustomStatusInfo(
    val drawableNetError: Drawable? = null,
    // 图片宽高，默认为 null 即不对图片尺寸做定义
    val imageSize: Pair<Int, Int>? = null,
)
