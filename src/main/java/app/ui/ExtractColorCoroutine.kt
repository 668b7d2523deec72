/*
 * Picks a color strategy, then asks the extractor for gradient colors by image URL and readiness.
 * If that yields nothing, it extracts them from the holders' bitmaps, on a background dispatcher
 * when enabled. The colors then become a drawable that is set as the background and placeholder
 * and stored on the assem, unless the flag is set and either color is dark. Exceptions are
 * reported and swallowed, and the elapsed time is reported only when bitmap extraction ran.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem
import kotlinx.coroutines.withContext

/**
 * Coroutine body of FeedPhotoSlideAssem.updateExtractColor: picks the gradient colors for the
 * current photo and applies them to the background.
 */
suspend fun ExtractColorCoroutine(it: Boolean, assem: FeedPhotoSlideAssem, index: Int, fraction: Float, rawAweme: Aweme) {
    TraceLogger.begin("FeedPhotoSlideAssem@4729.updateExtractColor\$1")
    // Start time for the cost that is reported in the finally block.
    val perfStartTime = SystemClock.elapsedRealtime()
    // The cost is only reported when the colors had to be extracted from the bitmaps
    var extractedFromBitmaps = false
    try {
        // Either the flag or the enabled photo mode config forces ColorStrategyNone. Otherwise
        // setting level 1 gives Default, 2 gives Alt, 3 depends on the content lines, and any
        // other level gives Default.
        val strategy: ColorStrategy = when {
    it -> ColorStrategyNone
    FeedPhotoModeConfig.isEnabled() -> ColorStrategyNone
    else -> when (PhotoColorStrategySetting.getLevel()) {
        1 -> ColorStrategyDefault
        2 -> ColorStrategyAlt
        3 -> {
            val layoutInfo = assem.getContentLayoutInfo()
            // Missing layout info counts as zero lines. For example, 2 title lines plus 1
            // description line makes 3, which gives Default, while 2 plus 2 makes 4, which gives
            // Alt.
            val contentLines = (layoutInfo?.titleLines ?: 0) + (layoutInfo?.descriptionLines ?: 0)
            if (contentLines <= 3) ColorStrategyDefault else ColorStrategyAlt
        }
        else -> ColorStrategyDefault
    }
}

        // The holder at index is the slave and the one at index + 1 is the master. Either may be
        // null, which turns into a null URL and not ready.
        val slaveHolder = assem.photoModeAdapter?.findAttachedHolder(index)
        val masterHolder = assem.photoModeAdapter?.findAttachedHolder(index + 1)

        // 提取当前图片和下一张图片的主色调
        val extractor = assem.extractorLazy.value as GradientColorExtractor
        val slaveImageUrl = slaveHolder?.getImageUrl()
        val isSlaveReady = slaveHolder?.isReady() == true
        val masterImageUrl = masterHolder?.getImageUrl()
        val isMasterReady = masterHolder?.isReady() == true

        // 返回主色调的渐变
        val colorResult = extractor.extractGradientColors(fraction, slaveImageUrl, masterImageUrl, isSlaveReady, isMasterReady)

        // This shortcut runs only with the flag set, fraction exactly 0, and both colors not dark.
        // The cache key joins the aid and the index. On a hit, the trace is ended here because the
        // early return skips the closing end.
        if (it && fraction == 0f && colorResult != null
            && !FeedPhotoUtils.isDarkColor(colorResult.topColor)
            && !FeedPhotoUtils.isDarkColor(colorResult.bottomColor)) {
                val gradientCache = (assem.visibilityHelper as? VisibilityHelper)?.gradientCache
                val gradient = gradientCache?.getGradient(
                    colorResult.topColor,
                    colorResult.bottomColor,
                    "${rawAweme.getAid()}-$index"
            )
            if (gradient != null) {
                assem.getBackgroundHelper().setBackground(gradient, rawAweme.getAid())
                TraceLogger.end("FeedPhotoSlideAssem@4729.updateExtractColor\$1")
                return
            }
        }

        // The flag is set before extracting, so the cost is reported even if extraction throws.
        val colors = colorResult ?: run {
            extractedFromBitmaps = true
            val bitmapSlave = slaveHolder?.getThumbnail()
            val bitmapMaster = masterHolder?.getThumbnail()
            // With the flag and extractColorOpt, extraction suspends on the background dispatcher.
            // Otherwise it runs in the caller's context.
            if (it && FeedPhotoModeConfig.getSettings().extractColorOpt) {
                withContext(PhotoDispatchers.background) {
                    val extractor2 = assem.extractorLazy.value as GradientColorExtractor
                    extractor2.extractSideColor(
                        slaveHolder?.getImageUrl(),
                        bitmapSlave,
                        slaveHolder?.getFullBitmap(),
                        masterHolder?.getImageUrl(),
                        bitmapMaster,
                        masterHolder?.getFullBitmap(),
                        fraction,
                        strategy
                    )
                }
            } else {
                val extractor2 = assem.extractorLazy.value as GradientColorExtractor
                val slaveImageUrl = slaveHolder?.getImageUrl()
                val bitmapSlaveLong = slaveHolder?.getFullBitmap()
                val masterImageUrl = masterHolder?.getImageUrl()
                val bitmapMasterLong = masterHolder?.getFullBitmap()

                extractor2.extractSideColor(
                    slaveImageUrl,
                    bitmapSlave,
                    bitmapSlaveLong,
                    masterImageUrl,
                    bitmapMaster,
                    bitmapMasterLong,
                    fraction,
                    strategy
                )
            }
        }

        // Without the flag the colors are applied whatever their darkness. With it, a dark top or
        // bottom color applies nothing.
        if (!it || (!FeedPhotoUtils.isDarkColor(colors.topColor) && !FeedPhotoUtils.isDarkColor(colors.bottomColor))) {
            val gradientDrawable = if (it) {
                val gradientCache = (assem.visibilityHelper as? VisibilityHelper)?.gradientCache
                if (gradientCache != null) {
                    // A key is passed only when fraction is 0. Mid-swipe fractions pass null.
                    gradientCache.getGradient(
                        colors.topColor,
                        colors.bottomColor,
                        if (fraction == 0f) "${rawAweme.getAid()}-$index" else null
                    )
                } else {
                    // With no cache, a fresh two-stop top-to-bottom gradient is built.
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(colors.topColor, colors.bottomColor)
                    )
                }
            } else {
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colors.topColor, colors.bottomColor)
                )
            }

            // In photo mode, only the assem's placeholder drawable is set. The background and the
            // stored colors stay untouched.
            if (FeedPhotoModeConfig.isEnabled()) {
                assem.photoModeAdapter?.findAttachedHolder(index)?.setPlaceholder(assem.placeholderDrawable.value)
            } else {
                // The slave gets the gradient as its placeholder only when the flag is false.
                if (!it) {
                    slaveHolder?.setPlaceholder(gradientDrawable)
                }
                assem.extractedTopColor = colors.topColor
                assem.extractedBottomColor = colors.bottomColor

                // 更新侧边背景色
                assem.getBackgroundHelper().setBackground(gradientDrawable, rawAweme.getAid())

                // Only the first photo's holder receives the colors through setImageSize.
                if (index == 0 && slaveHolder != null) {
                    slaveHolder.setImageSize(colors.topColor, colors.bottomColor)
                }
            }
        }
    } catch (e: Exception) {
        // Any Exception is reported here and not rethrown, so control still reaches the final
        // trace end.
        ErrorReporter.report(e)
    } finally {
        // Elapsed time is measured from the start time, and only for the bitmap path.
        if (extractedFromBitmaps) {
            ColorExtractPerfMonitor.reportMethodCost(
                index,
                SystemClock.elapsedRealtime() - perfStartTime,
                rawAweme.getAid()
            )
        }
    }
    // Reached on normal completion and after a caught exception, but not after the cached early
    // return.
    TraceLogger.end("FeedPhotoSlideAssem@4729.updateExtractColor\$1")
}
