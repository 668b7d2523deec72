/*
 * Measures how much of a view an image leaves uncovered when scaled, and reports that as a sampled
 * analytics event. logLayoutMonitor first decides whether to sample. It then runs
 * computeBlackEdgeInfo twice: once with the real scale type and once with a FIT_CENTER baseline.
 * It sends both results with the experiment settings through AppLogNewUtils.onEventV3. It returns
 * a key for the reported layout, which the caller must keep and pass back as lastReportedPhotoKey
 * so the same layout is not reported twice in a row.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import org.json.JSONObject

object PhotoLayoutMonitor {
    /**
     * 计算图片缩放后的黑边信息
     */
    fun computeBlackEdgeInfo(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        scaleType: ImageScaleType
    ): BlackEdgeInfo {
        // Any non-positive size gives an invalid result with ratio -1, so "cannot measure" stays
        // distinct from "no black edges" (ratio 0).
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return BlackEdgeInfo(
                ratio = -1f,
                orientation = "unknown",
                displayWidth = 0,
                displayHeight = 0,
                valid = false
            )
        }
        val viewRatio = viewWidth.toFloat() / viewHeight.toFloat()
        val imageRatio = imageWidth.toFloat() / imageHeight.toFloat()

        val displayWidth: Int
        val displayHeight: Int
        val orientation: String

        when (scaleType) {
            ImageScaleType.FIT_CENTER -> {
                // A wider image fills the width and is shortened. Example: view 1080x1920 (ratio
                // 0.5625) and image 1000x500 (ratio 2.0) give displayHeight 1080/2 = 540 with bars
                // top and bottom.
                if (imageRatio > viewRatio) {
                    displayWidth = viewWidth
                    // coerceAtLeast(1) stops a very wide image from truncating to zero height.
                    displayHeight = (viewWidth.toFloat() / imageRatio).toInt().coerceAtLeast(1)
                    orientation = "top_bottom"
                } else if (imageRatio < viewRatio) {
                    // A taller image fills the height. Example: view 1080x1080 and image 500x1000
                    // (ratio 0.5) give displayWidth 540.
                    displayWidth = (viewHeight.toFloat() * imageRatio).toInt().coerceAtLeast(1)
                    displayHeight = viewHeight
                    orientation = "left_right"
                } else {
                    displayWidth = viewWidth
                    displayHeight = viewHeight
                    orientation = "none"
                }
            }
            else -> {
                // Every scale type other than FIT_CENTER is treated as filling the whole view, so
                // it reports ratio 0 as a valid result.
                return BlackEdgeInfo(
                    ratio = 0f,
                    orientation = "none",
                    displayWidth = viewWidth,
                    displayHeight = viewHeight,
                    valid = true
                )
            }
        }

        // The areas are multiplied as Long so large views cannot overflow Int.
        val viewArea = viewWidth.toLong() * viewHeight.toLong()
        val imageArea = displayWidth.toLong() * displayHeight.toLong()
        if (viewArea <= 0) {
            return BlackEdgeInfo(
                ratio = -1f,
                orientation = "unknown",
                displayWidth = displayWidth,
                displayHeight = displayHeight,
                valid = false
            )
        }
        // The ratio is the uncovered share of the view area. Example: (1080*1920 - 1080*540) /
        // (1080*1920) = 1490400 / 2073600 = 0.71875. The clamp keeps the result at or above 0.
        val ratio = (viewArea - imageArea).coerceAtLeast(0) / viewArea.toFloat()

        return BlackEdgeInfo(
            ratio = ratio,
            orientation = orientation,
            displayWidth = displayWidth,
            displayHeight = displayHeight,
            valid = true
        )
    }

    /**
     * Returns null when sampling skips the call or the layout matches lastReportedPhotoKey;
     * otherwise it sends the event and returns the new key.
     */
    fun logLayoutMonitor(
        aid: String?,
        searchId: String?,
        enterFrom: String?,
        adjustPosition: Int,
        scaleType: ImageScaleType,
        imageUrlModel: UrlModel?,
        viewWidth: Int,
        viewHeight: Int,
        searchConfig: SearchConfig,
        backgroundColor: BackgroundColor,
        lastReportedPhotoKey: String?
    ): String? {
        val mode = LayoutSampleSetting.samplingMode.value
        // Mode 0 samples only position 0. Any other mode samples at random with the configured
        // rate clamped to 0..1.
        val shouldSample = when (mode) {
            0 -> adjustPosition == 0
            else -> {
                val rate = LayoutSampleSetting.getSampleRate().coerceIn(0f, 1f)
                when {
                    // The end values skip the random draw, so a rate of 0 never samples and a rate
                    // of 1 always does.
                    rate <= 0f -> false
                    rate >= 1f -> true
                    else -> kotlin.random.Random.Default.nextFloat() < rate
                }
            }
        }
        if (!shouldSample) return null

        // A null UrlModel gives a 0x0 image, which makes both results invalid, but the event is
        // still sent.
        val imageWidth = imageUrlModel?.width ?: 0
        val imageHeight = imageUrlModel?.height ?: 0
        val fitCenterInfo = computeBlackEdgeInfo(
            viewWidth = viewWidth,
            viewHeight = viewHeight,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            scaleType = ImageScaleType.FIT_CENTER
        )
        val scaledInfo = computeBlackEdgeInfo(
            viewWidth = viewWidth,
            viewHeight = viewHeight,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            scaleType = scaleType
        )

        // The key joins aid, position, scale type and the two sizes, ending for example in
        // 1080x1920_1000x500. A null aid is appended as the text "null".
        val photoKey = buildString {
            append(aid).append('_')
            append(adjustPosition).append('_')
            append(scaleType).append('_')
            append(viewWidth).append('x').append(viewHeight).append('_')
            append(imageWidth).append('x').append(imageHeight)
        }
        // The same layout was already reported last time
        if (photoKey == lastReportedPhotoKey) return null

        val params = JSONObject()
        params.put("aweme_id", aid ?: "")
        params.put("search_id", searchId ?: "")
        // With org.json, putting a null value removes the key, so a null enterFrom is left out of
        // the event.
        params.put("enter_from", enterFrom)
        params.put("rank", adjustPosition)
        params.put("scale_type", scaleType.toString())
        params.put("view_width", viewWidth)
        params.put("view_height", viewHeight)
        params.put("image_width", imageWidth)
        params.put("image_height", imageHeight)
        params.put("display_width", scaledInfo.displayWidth)
        params.put("display_height", scaledInfo.displayHeight)
        params.put("black_edge_ratio", scaledInfo.ratio)
        params.put("black_edge_orientation", scaledInfo.orientation)
        params.put("is_black_edge_valid", if (scaledInfo.valid) 1 else 0)
        params.put("black_edge_ratio_fit_center_baseline", fitCenterInfo.ratio)
        // The reduction is the baseline minus the actual ratio. A non-FIT_CENTER type reports 0,
        // so it gets the full baseline (for example 0.71875). It is -1 when either result is
        // invalid.
        params.put(
            "black_edge_reduction_ratio",
            if (scaledInfo.valid && fitCenterInfo.valid) {
                fitCenterInfo.ratio - scaledInfo.ratio
            } else {
                -1f
            }
        )
        params.put("search_card_source", searchConfig.name)
        params.put("background_style", backgroundColor.name)
        params.put("resize_exp_enable", if (LoopLevel.isEnabled()) 1 else 0)
        params.put("resize_opt_mode", LoopLevel.getLevel())
        // Modes 1, 4 and 5 set the fill flag. Modes 3 and 5 choose focus_crop, and all others
        // center_crop, so mode 5 sets both.
        params.put(
            "black_edge_opt_main_color_fill_enable",
            when (PlaybackMode3.getMode()) { 1, 4, 5 -> 1; else -> 0 }
        )
        params.put("black_edge_opt_adaptive_crop_enable", if (PlaybackMode3.isInRange()) 1 else 0)
        params.put(
            "black_edge_crop_mode",
            when (PlaybackMode3.getMode()) { 3, 5 -> "focus_crop"; else -> "center_crop" }
        )
        params.put("layout_monitor_sampling_mode", LayoutSampleSetting.samplingMode.value)
        params.put("layout_monitor_sample_rate", LayoutSampleSetting.getSampleRate())
        // This is 1 exactly when the mode samples position 0 only.
        params.put(
            "layout_monitor_first_image_only",
            if (LayoutSampleSetting.samplingMode.value == 0) 1 else 0
        )
        AppLogNewUtils.onEventV3("search_photo_layout_monitor", params)

        return photoKey
    }
}
