package app.ui

import androidx.annotation.DrawableRes

/**
 * 图片参数，包含是否显示图片参数，可设置图片资源id等
 * 代表某个需要展示图片的视图对应的参数
 */
data class ImageParams(
    val showImage: Boolean? = false,
    @DrawableRes val image: Int? = null,
    // 图片宽高，默认为 130dp x 96dp 转换后的像素值
    val imageSize: Pair<Int, Int>? = DimensionUtils.toPx(130.dp) to DimensionUtils.toPx(96.dp)
)
