/*
 * Computes an ImageLayoutInfo for one photo placed in a feed container. It derives the photo's
 * width-to-height ratio and the height left below the content, and may enlarge that height for
 * wider photos. From there it chooses a scale type, decides between the full container height and
 * the computed one, and estimates where the image will sit. When photoInfo has layoutType 0, it
 * also builds a map of layout sizes for tracking.
 */
package app.ui

import android.graphics.Rect
import android.widget.ImageView
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo

open class ImageLayoutCalculator : PhotoFeedLayoutFactory {

    private val sizeLazy = lazy<Int> {
        IImageLayout.createArr(331)
    }

    val size by sizeLazy

    private val heightLazy = lazy<Int> {
        IImageLayout.createArr(330)
    }

    private val perfCalculator = lazy<ImageLayoutCalculator> {
        IImageLayout.createArr(329)
    }

    override fun createLayout(
        info: FeedContentLayoutInfo,
        photoWidth: Int, photoHeight: Int,
        containerWidth: Int, containerHeight: Int,
        extra: Int, defaultTop: Int,
        hasLink: Boolean, photoInfo: FeedPhotoInfoData?
    ): ImageLayoutInfo {
        val placeholderBitmap = ImageMetrics.placeholderBitmap
        // 图片的宽高比;
        val imageRatio = ImageMetrics.aspectRatio(photoWidth, photoHeight)
        // 可用的高度(截去了 UI布局后)的值;
        val containerHeightWithoutTop = (containerHeight - info.totalHeight).toFloat()
        // 如果按照宽的比率计算后得到的图片高度;
        val distanceRemainHeight = containerWidth / imageRatio
        // 调整一下 container 的高度;
        var finalContainerHeight = containerHeightWithoutTop
        // 如果 宽/高 > 0.75, 并且图片高度不到可用高度的 0.85;
        if (imageRatio > 0.75f && (distanceRemainHeight / containerHeightWithoutTop < 0.85) && containerHeightWithoutTop > 0) {
            // This is the height a 3:4 frame of the container width would need.
            val min = containerWidth * 1.3333334f
            val flag =  finalContainerHeight > distanceRemainHeight
            // The smaller of the projected image height and the available height.
            val minheight = if (flag) distanceRemainHeight else finalContainerHeight
            // Worked example: width 1080, container height 2000 and total height 400 give 1600
            // available. A ratio of 1 gives a projected height of 1080. The candidates are
            // (2000-1080)/4 = 230 and 1600-1080 = 520, so 230 is taken. One eighth of (1440-1080)
            // = 45 is subtracted, giving 185, and the final height becomes 1785.
            val spaceRemainEqualThanVertical = (containerHeight - minheight) / 4
            val spaceRemainEqualThan43Ratio = min - minheight
            val spaceRemainEqualS = containerHeightWithoutTop - minheight

            var src = when {
                spaceRemainEqualThanVertical > spaceRemainEqualS -> spaceRemainEqualS
                else -> spaceRemainEqualThanVertical
            }
            val lessThan43count = src - spaceRemainEqualThan43Ratio / 8
            // The extra space is clamped so the height never shrinks.
            src = if (lessThan43count < 0f) 0f else lessThan43count
            finalContainerHeight += src
        }
        val finalContainerHeightInt = finalContainerHeight.toInt()
        // 得到图像的填充模式;
        val imageScaleType = ImageMetrics.chooseScaleType(
            finalContainerHeightInt, photoHeight, photoWidth, containerWidth
        )

        // 标题和描述的总行数, 决定了 图片 和 可用高度 的比例是 1/1 还是重新计算的比例;
        val descLines = info.titleLines + info.descriptionLines
        val heightPercentage: Float
        val height: Int
        if (imageRatio <= 0.5625f && descLines <= 2) {
            // 宽/高 <= 9:16 并且行数不超过 2 时, 使用整个容器的高度;
            height = containerHeight
            heightPercentage = 1f
        } else {
            height = finalContainerHeightInt
            // From the example, 1785 / 2000 gives about 0.89.
            heightPercentage = finalContainerHeight / containerHeight
        }

        // 这里计算了预计显示的图片的区域 imageRect;
        val imageRect = when (imageScaleType) {
            // The crop fills the full width from the top down to the final height.
            ImageView.ScaleType.CENTER_CROP -> Rect(0, 0, containerWidth, finalContainerHeightInt)
            else -> {
                // 图片高度大于可用高度时使用 defaultTop, 否则垂直居中;
                val top = if (distanceRemainHeight - finalContainerHeight > 0) {
                    defaultTop
                } else {
                    ((finalContainerHeight - distanceRemainHeight) / 2).toInt()
                }
                Rect(0, top, containerWidth, distanceRemainHeight.toInt() + top)
            }
        }

        var trackMap: MutableMap<String, String>? = null
        // 记录布局相关的尺寸用于埋点;
        if (photoInfo?.layoutType == 0) {
            trackMap = mutableMapOf()
            trackMap["container_view_type"] = "online"
            trackMap["container_height"] = containerHeight.toString()
            trackMap["container_width"] = containerWidth.toString()
            // The target entries repeat the incoming container size.
            trackMap["target_container_height"] = containerHeight.toString()
            trackMap["target_container_width"] = containerWidth.toString()
            trackMap["video_container_height"] = (
                    if (heightPercentage >= 1f) containerHeight else finalContainerHeightInt
                    ).toString()
            trackMap["video_container_width"] = containerWidth.toString()
            trackMap["video_view_height"] = distanceRemainHeight.toInt().toString()
            trackMap["video_view_width"] = containerWidth.toString()
        }

        // 只开启 perf 时, 额外执行一次 perf 版本的计算, 结果不使用;
        if (!ImageLayoutExperiment.getConfig().enable && ImageLayoutExperiment.getConfig().enablePerf) {
            perfCalculator.value.createLayout(
                info, photoWidth, photoHeight, containerWidth, containerHeight,
                extra, defaultTop, hasLink, photoInfo
            )
        }

        // containerBottomY equals the chosen height. widthPercentage, minPhotoRect and
        // initImageLayoutInfo keep their defaults.
        val layoutInfo = ImageLayoutInfo(
            imageScaleType = imageScaleType,
            heightPercentage = heightPercentage,
            height = height,
            containerBottomY = height,
            photoRect = imageRect,
            trackMap = trackMap
        )

        return layoutInfo
    }
}
