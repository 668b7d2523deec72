/*
 * Works out the on-screen box for a photo-mode feed item: how wide the container is, how tall it
 * is, and the Rect it sits in. It starts from the item size, the heights of the top bar and the
 * tab, and the aspect ratios of the item's images. createLayout first finds reference images and
 * three candidate widths as fractions of screenWidth(). Long-form posts then pick a width and
 * height from the mix of portrait and landscape images. Any item still without a width falls back
 * to comparing its ratio with three ratio limits. The result is converted into a Rect, scale
 * factors, an optional debug string and an optional info map.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.widget.ImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PhotoModeContainerLayout : ImageLayoutCalculator() {

    /**
     * Read lazily through configData, with false as the default. When true, the returned layout
     * carries the debug text built near the end of createLayout; otherwise it carries an empty
     * string.
     */
    val showDebugText: Lazy<Boolean> = lazy { configData("bpea-ug_photo_feed_container_size_config_debug_info", false) }
    /**
     * The gap sizes and the padding below are truncated to Int once per instance. gapHeight and
     * bottomGap are subtracted from the item height, and gapHeight also pushes the Rect top down.
     */
    val gapHeight = px(dp(6)).toInt()
    val bottomGap = px(dp(10)).toInt()
    val spacing = px(dp(10)).toInt()
    val horizontalPadding = px(dp(4)).toInt()
    /**
     * Lets a stored ratio count as 0.75 when it lies within 0.001 of it.
     */
    val ratioTolerance = 0.001f

    override fun createLayout(
        layoutInfo: FeedContentLayoutInfo,
        mediaWidth: Int,
        mediaHeight: Int,
        itemWidth: Int,
        itemHeight: Int,
        tabHeight: Int,
        topHeight: Int,
        flag: Boolean,
        photoInfoData: FeedPhotoInfoData?
    ): app.ui.ImageLayoutInfo {
        // A null photoInfoData or a null list both end with isEmpty true and every reference image
        // null, so the ratio search below is skipped.
        val maxImage: PhotoModeImage?
        val minImage: PhotoModeImage?
        val photoInfos: List<PhotoModeImage>?
        val firstImage: PhotoModeImage?
        val isEmpty: Boolean
        if (photoInfoData != null) {
            maxImage = photoInfoData.maxPhotoInfo
            minImage = photoInfoData.minPhotoInfo
            photoInfos = photoInfoData.photoInfos
            if (photoInfos != null) {
                firstImage = ListProtector.get(photoInfos, 0)
                isEmpty = photoInfos.isEmpty()
            } else {
                firstImage = null
                isEmpty = true
            }
        } else {
            maxImage = null
            minImage = null
            photoInfos = null
            firstImage = null
            isEmpty = true
        }
        val sameRatioImage: PhotoModeImage?
        val sameHighRatioImage: PhotoModeImage?
        if (isEmpty) {
            sameRatioImage = null
            sameHighRatioImage = null
        } else {
            // Without enable34RatioOpt, both results are the first image whose ratio is within
            // ratioTolerance of 0.75; a null ratio counts as 0 and never matches. With the flag,
            // images with null ratios are skipped. The second result then accepts anything in
            // 0.74..0.76, and the loop stops once both results are found.
            val pair = if (!getConfig().enable34RatioOpt) {
                val found = photoInfos!!.firstOrNull { img -> abs((img.aspectRatio ?: 0f) - 0.75f) < ratioTolerance }
                Pair(found, found)
            } else {
                var first: PhotoModeImage? = null
                var extra: PhotoModeImage? = null
                for (img in photoInfos!!) {
                    val ratio = img.aspectRatio ?: continue
                    if (first == null && abs(ratio - 0.75f) < ratioTolerance) first = img
                    if (extra == null && ratio in 0.74f..0.76f) extra = img
                    if (first != null && extra != null) break
                }
                Pair(first, extra)
            }
            sameRatioImage = pair.first
            sameHighRatioImage = pair.second
        }
        // A missing max or min image counts as ratio 1.
        val maxRatio = maxImage?.aspectRatio ?: 1f
        val minRatio = minImage?.aspectRatio ?: 1f
        val containerHeight = layoutInfo.totalHeight
        val bitmap: Bitmap? = placeholderBitmap
        val itemRatio = ratio(mediaWidth, mediaHeight)
        // Example, assuming the gaps sum to 40: itemHeight 2000, tabHeight 100 and topHeight 150
        // give 1710. Taking off a totalHeight of 210 gives viewHeight 1500, and a spacing of 25
        // leaves availableHeight 1475.
        val reservedHeight = itemHeight - tabHeight - topHeight - (gapHeight + bottomGap)
        val viewHeight = reservedHeight - containerHeight
        val availableHeight = viewHeight - spacing
        val fullWidth = screenWidth().toFloat()
        // Each Pair holds a fraction and that fraction of the screen width. Only the width
        // (second) is used for sizing.
        val lowRatioRange = Pair(0.79f, fullWidth * 0.79f)
        val midRatioRange = Pair(0.84f, fullWidth * 0.84f)
        val hiRatioRange = Pair(0.96f, fullWidth * 0.96f)
        val ratios = ValueTriple(lowRatioRange, midRatioRange, hiRatioRange)
        val lowRange = ratios.first
        val midRange = ratios.second
        val hiRange = ratios.third
        // Each limit is the width:height ratio at which an item filling availableHeight would be
        // exactly that wide. With screen 1080 and availableHeight 1475, the limits are about
        // 0.578, 0.615 and 0.703, and midMidLimit is about 0.659.
        val minWidthRatio = lowRange.second / availableHeight
        val midWidthRatio = midRange.second / availableHeight
        val hiWidthRatio = hiRange.second / availableHeight
        val ratioBounds = ValueTriple(minWidthRatio, midWidthRatio, hiWidthRatio)
        val lowLimit = ratioBounds.first
        val midLimit = ratioBounds.second
        val hiLimit = ratioBounds.third
        val midMidLimit = (midLimit + hiLimit) / 2f
        // Created only when layoutType is 0. When it is null, every info?.set below is skipped and
        // the result carries null.
        val info: HashMap<String, String>? = if (photoInfoData?.layoutType == 0) LinkedHashMap() else null
        // A containerWidth of 0 means no width has been chosen yet; the fallback after the
        // long-form block then picks one. resultHeight starts as the full viewHeight.
        var containerWidth = 0
        var useFirstImageRatio = false
        var resultHeight = viewHeight
        var alignTop = false

        if (photoInfoData != null && photoInfoData.isLongForm) {
            val isUniform = when {
                minRatio < 0.9 -> true
                maxRatio >= 1.25 -> true
                maxRatio >= 0.9 && minRatio < 1.34 -> true
                (minRatio / maxRatio) <= 1.3 -> true
                else -> false
            }
            // Entered only when none of the four conditions above holds.
            if (!isUniform) {
                val hasPortrait = maxRatio < 1f
                val hasLandscape = minRatio >= 1f
                val lowerImages: List<PhotoModeImage>
                val upperImages: List<PhotoModeImage>
                if (photoInfos != null) {
                    // Images with no ratio go into the portrait list and stay out of the landscape
                    // list.
                    lowerImages = photoInfos.filter { it.aspectRatio?.let { r -> r < 1f } ?: true }
                    upperImages = photoInfos.filter { it.aspectRatio?.let { r -> r >= 1f } ?: false }
                } else {
                    lowerImages = emptyList()
                    upperImages = emptyList()
                }
                val baseWidth: Int
                when {
                    hasPortrait && hasLandscape -> {
                        val firstLowerRatio = lowerImages.firstOrNull()?.aspectRatio ?: 0f
                        val hasSameRatio = sameRatioImage != null
                        val allWiderThan34 = photoInfos?.all { img ->
                            img.aspectRatio?.let { ratio -> ratio > 0.75f } ?: false
                        } ?: false
                        // The widest candidate is chosen when the first portrait ratio divided by
                        // hiLimit is under 1.3 and either hiLimit is at most 0.75 or every image
                        // is wider than 0.75. Otherwise the middle width is used.
                        baseWidth = when {
                            hiLimit <= 0.75f && firstLowerRatio / hiLimit < 1.3f -> hiRange.second
                            allWiderThan34 && firstLowerRatio / hiLimit < 1.3f -> hiRange.second
                            else -> midRange.second
                        }.toInt()
                        resultHeight = if (itemRatio < 1f) {
                            if (hasSameRatio && firstLowerRatio < 0.75f) {
                                // The height is the smallest of base/firstLowerRatio, base/0.6 and
                                // viewHeight. Example: base 1036 and ratio 0.7 give 1480, 1726 and
                                // 1500, so the result is 1480.
                                val adjustWidthMax = baseWidth.toFloat()
                                val maxHeightForBase = (adjustWidthMax / firstLowerRatio).toInt()
                                val minTallHeight = (adjustWidthMax / 0.6f).toInt()
                                min(maxHeightForBase, min(minTallHeight, viewHeight))
                            } else if (photoInfos != null &&
                                photoInfos.any { it.aspectRatio?.let { r -> r <= 0.75f } ?: true } &&
                                firstLowerRatio > 0.75f
                            ) {
                                (baseWidth / 0.75f).toInt()
                            } else {
                                // Fit the height to the narrowest portrait image
                                val narrowestLowerRatio = lowerImages.minByOrNull { it.aspectRatio ?: 1f }?.aspectRatio
                                val heightForNarrowest = if (narrowestLowerRatio != null) {
                                    // A non-positive narrowest ratio yields height 0. With no
                                    // portrait images, the height is computed as if the ratio were
                                    // 0.75.
                                    if (!(narrowestLowerRatio > 0f)) 0 else (baseWidth / narrowestLowerRatio).toInt()
                                } else {
                                    (baseWidth / 0.75f).toInt()
                                }
                                min(heightForNarrowest, viewHeight)
                            }
                        } else if (upperImages.isEmpty()) {
                            viewHeight
                        } else {
                            // When the narrowest landscape ratio divided by the widest is under
                            // 1.3, the height follows the narrowest. Example: ratios 1.2 and 1.5
                            // give 0.8, so with base 1036 the height is 863. Otherwise the height
                            // is base/1.34.
                            val narrowestUpperRatio = upperImages.minByOrNull { it.aspectRatio ?: 1f }?.aspectRatio ?: 0.75f
                            val widestUpperRatio = upperImages.maxByOrNull { it.aspectRatio ?: 0f }?.aspectRatio
                            val divisor = widestUpperRatio ?: 0.75f
                            if ((widestUpperRatio == null || widestUpperRatio > 0f) && narrowestUpperRatio / divisor < 1.3f) {
                                (baseWidth / narrowestUpperRatio).toInt()
                            } else {
                                (baseWidth / 1.34f).toInt()
                            }
                        }
                    }
                    // Portrait-only mixes use the middle width and the whole view height.
                    hasPortrait -> {
                        baseWidth = midRange.second.toInt()
                        resultHeight = viewHeight
                    }
                    hasLandscape -> {
                        // For item ratios below 1.34, the height is the widest width divided by
                        // the narrowest landscape ratio. Otherwise it is the larger of
                        // width/widestRatio and width/1.777. Example: width 1036.8 and widest
                        // ratio 2.0 give 518 against 583, so the height is 583.
                        if (itemRatio < 1.34f) {
                            val narrowestUpperRatio = upperImages.minByOrNull { it.aspectRatio ?: 1f }?.aspectRatio
                            resultHeight = if (narrowestUpperRatio != null) {
                                if (!(narrowestUpperRatio > 0f)) viewHeight else (hiRange.second / narrowestUpperRatio).toInt()
                            } else {
                                (hiRange.second / 0.75f).toInt()
                            }
                        } else {
                            val widestUpperRatio = upperImages.maxByOrNull { it.aspectRatio ?: 0f }?.aspectRatio
                            val heightForWidest = if (widestUpperRatio != null && widestUpperRatio > 0f) {
                                (hiRange.second / widestUpperRatio).toInt()
                            } else {
                                0
                            }
                            resultHeight = max(heightForWidest, (hiRange.second / 1.777f).toInt())
                        }
                        baseWidth = hiRange.second.toInt()
                    }
                    // The base width of 0 still passes through clampOf below, with the low and
                    // high widths as its bounds.
                    !hasPortrait -> {
                        resultHeight = viewHeight
                        baseWidth = 0
                    }
                    else -> {
                        baseWidth = midRange.second.toInt()
                        resultHeight = viewHeight
                    }
                }
                containerWidth = clampOf(baseWidth, lowRange.second.toInt(), hiRange.second.toInt())
            } else if (minRatio < 1f) {
                val firstRatio = firstImage?.aspectRatio ?: 0f
                // For the first image, a null ratio reads as 0 here, so it takes the first branch
                // whenever a near-0.75 image exists.
                if (sameHighRatioImage != null && firstRatio < 0.75) {
                    containerWidth = midRange.second.toInt()
                } else if (minRatio <= 0.75f && firstRatio > 0.75) {
                    // Example: viewHeight 1500 gives 1125, and the only adjustment is raising it
                    // to at least the low width.
                    containerWidth = (viewHeight * 0.75).toInt()
                    val lowWidth = lowRange.second.toInt()
                    if (containerWidth < lowWidth) {
                        containerWidth = lowWidth
                    }
                } else {
                    // The width stays 0, so the fallback below sizes the container from the first
                    // image's ratio, but only when that ratio is positive.
                    useFirstImageRatio = firstImage?.aspectRatio?.let { it > 0f } ?: false
                }
            } else if (maxRatio >= 1f || (maxRatio >= 0.9 && minRatio < 1.34)) {
                // Wide sets take the widest candidate, and the Rect is later built by the
                // top-aligned branch.
                containerWidth = hiRange.second.toInt()
                alignTop = true
            } else {
                useFirstImageRatio = firstImage?.aspectRatio?.let { it > 0f } ?: false
            }
        }

        if (containerWidth <= 0) {
            // With the limits from the earlier example, w 0.55 goes to C1 (low width) and 0.6 to
            // C2 (also the low width). 0.64 goes to C3 (middle width) and 0.7 to C4 (widest).
            val w = if (useFirstImageRatio) firstImage?.aspectRatio ?: itemRatio else itemRatio
            when {
                w <= lowLimit -> {
                    containerWidth = lowRange.second.toInt()
                    info?.set("container_view_type", "C1")
                }
                w > midLimit && w <= midMidLimit -> {
                    containerWidth = midRange.second.toInt()
                    info?.set("container_view_type", "C3")
                }
                w > midMidLimit -> {
                    containerWidth = hiRange.second.toInt()
                    info?.set("container_view_type", "C4")
                }
                else -> {
                    containerWidth = lowRange.second.toInt()
                    info?.set("container_view_type", "C2")
                }
            }
        } else {
            // Any width chosen earlier is tagged C4, whatever its size.
            info?.set("container_view_type", "C4")
        }

        // Items no wider than 0.75 get a height of at least width/0.75; a width of 907, for
        // example, gives at least 1209.
        if (itemRatio <= 0.75) {
            val rectHeight = (containerWidth / 0.75).toInt()
            resultHeight = max(resultHeight, rectHeight)
        }

        // This is the height the media takes when fitted to the container width minus the padding.
        // verticalOffset is negative when that height exceeds resultHeight.
        val viewHeightAdjusted = (containerWidth - horizontalPadding).toFloat() / itemRatio
        val verticalOffset = (resultHeight - viewHeightAdjusted) / 2
        val scaleType = ImageView.ScaleType.CENTER_CROP
        // In the top-aligned branch, media taller than the box fills resultHeight from just below
        // the bars. Shorter media is shifted down by verticalOffset, and resultHeight shrinks to
        // the media height. Rects from this branch start at x 0 rather than at horizontalPadding.
        val viewRect = if (alignTop) {
            if (verticalOffset < 0f) {
                val rectBottom = resultHeight + topHeight + tabHeight + gapHeight
                val rectTop = topHeight + tabHeight + gapHeight
                Rect(0, rectTop, containerWidth, rectBottom)
            } else {
                val rectBottom = (topHeight + viewHeightAdjusted + tabHeight + gapHeight + verticalOffset).toInt()
                resultHeight = viewHeightAdjusted.toInt()
                val rectTop = (topHeight + tabHeight + gapHeight + verticalOffset).toInt()
                Rect(0, rectTop, containerWidth, rectBottom)
            }
        } else {
            // Center vertically in the view area when there is room, otherwise pin below the top bar
            var centerOffset = (viewHeight - resultHeight) / 2
            val baseOffset: Int
            // Both branches put the top at topHeight+tabHeight+gapHeight plus any positive
            // centering offset. Example: viewHeight 1500 and resultHeight 1209 give an extra
            // offset of 145.
            if (centerOffset > 0) {
                baseOffset = topHeight + tabHeight + gapHeight
            } else {
                centerOffset = topHeight + tabHeight
                baseOffset = gapHeight
            }
            val topOffset = baseOffset + centerOffset
            val bottom = resultHeight + topOffset
            Rect(horizontalPadding, topOffset, horizontalPadding + containerWidth, bottom)
        }

        // The scale factors compare the final box with the full item size and are returned
        // alongside the Rect.
        val scaleY = resultHeight.toFloat() / itemHeight
        val top = viewRect.top.toFloat()
        val bottom = viewRect.bottom
        val itemRatioScaledW = containerWidth.toFloat() / screenWidth()
        // Each ratio is appended with a leading bar, for example "|0.75|1.5".
        val widthStr = if (photoInfos.isNullOrEmpty()) {
            ""
        } else photoInfos.fold("") { acc, img -> "$acc|${img.aspectRatio}" }

        // The string is always built, but it is only returned when showDebugText is true.
        val info2 = "screen:${screenWidth()}-${screenHeightLazy.value.toInt()}" +
            " item:$itemWidth-$itemHeight" +
            "\nwidth1R:$lowLimit width2R:$midLimit width3R:$hiLimit mid23R:$midMidLimit" +
            "\ncontainerType:$itemRatioScaledW" +
            " uiRect:l${viewRect.left} t${viewRect.top} r${viewRect.right} b${viewRect.bottom}" +
            "\ntabH:$tabHeight topH:$topHeight conH:${layoutInfo.totalHeight} viewH:$viewHeight" +
            "\nallRatio:$widthStr"

        // Each key is written only when the info map exists; a width and a height key, for
        // example, store the same numbers.
        info?.set("container_height", "$itemHeight")
        info?.set("container_width", "${screenWidth()}")
        info?.set("target_container_height", "$reservedHeight")
        info?.set("target_container_width", "$containerWidth")
        info?.set("video_container_height", "$resultHeight")
        info?.set("video_container_width", "$containerWidth")
        info?.set("video_view_height", "${viewHeightAdjusted.toInt()}")
        info?.set("video_view_width", "${containerWidth}")

        val scaleX = containerWidth.toFloat() / itemWidth
        // The Rect's bottom and top travel beside the Rect itself; the null, 0f and 3 arguments
        // are passed unchanged on every call.
        return app.ui.ImageLayoutInfo(
            scaleType, scaleY, resultHeight, bottom, viewRect,
            scaleX, null, 0f, top, 3,
            if (!showDebugText.value) "" else info2,
            info
        )
    }
}
