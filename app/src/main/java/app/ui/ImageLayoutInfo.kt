/*
 * Describes how one feed photo is laid out: its scale type, its height and the share of the
 * container that height takes, the expected photo rectangles and an optional tracking map.
 * Instances are immutable. Changes are made by copying, and initImageLayoutInfo records the info a
 * copy was first derived from. A containerBottomY of -1 and null rectangles are the defaults when
 * nothing has been measured.
 */
package app.ui

import android.graphics.Rect
import android.widget.ImageView

data class ImageLayoutInfo constructor(
    /** To decide [ImageView.ScaleType] of image. */
    val imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val heightPercentage: Float = 1f,
    val height: Int = 0,
    val containerBottomY: Int = -1,
    val photoRect: Rect? = null,
    val widthPercentage: Float = 1f,
    val minPhotoRect: Rect? = null,
    val imageTranslationY: Float = 0f,
    val imageContainerMarginTop: Float = 0f,
    val layoutPlan: Int = 0,
    val imageToPagerType: Int = 0,
    /** Debug info. */
    val debugInfo: String = "",
    val initImageLayoutInfo: ImageLayoutInfo? = null,
    val trackMap: Map<String, String>? = null
) {
    companion object {
        @JvmStatic
        fun copyWith(
            info: ImageLayoutInfo, scaleType: ImageView.ScaleType, heightPercentage: Float, height: Int,
            photoRect: Rect?, minPhotoRect: Rect?, initInfo: ImageLayoutInfo?
        ) = info.copy(
            imageScaleType = scaleType, heightPercentage = heightPercentage, height = height, photoRect = photoRect,
            minPhotoRect = minPhotoRect, initImageLayoutInfo = initInfo
        )
    }
}
