/*
 * Builds a top-to-bottom gradient background for one photo page of an Aweme and applies it to the
 * component's background ability and, in some cases, to the page's holder. It first picks a
 * ColorStrategy, then asks the InfoStickerHelper from photoCellLayoutDI for ready colors through
 * BDAlicePlayer. Only when that returns null does it run checkNoParams on the current and next
 * holders' URLs, thumbnails and placeholders, blended by positionOffset. For covers, dark colors
 * stop the update and light colors may come from the PhotoModePager gradient cache. Exceptions are
 * passed to ErrorReporter and not rethrown.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoDynamicBgColorComponent
import kotlinx.coroutines.withContext

suspend fun PhotoBgColorExtractCoroutine(
    isCover: Boolean,
    component: PhotoDynamicBgColorComponent,
    curPhotoIndex: Int,
    positionOffset: Float,
    aweme: Aweme,
) {
    val suspectKey = "PhotoDynamicBgColorComponent@2fea.updateExtractColor\$1"
    // The trace begun here is closed at the end of the function, after the try block.
    MethodTrace.begin(suspectKey)
    // The elapsed-realtime clock is read here so the finally block can measure extraction cost.
    val startTimeMs = SystemClock.elapsedRealtime()
    // The cost is only reported when the colors had to be extracted rather than taken from the cache
    var reportCost = false
    try {
        // The labeled run lets each early exit use return@body, which skips the remaining steps
        // but still runs finally and the trace end.
        run body@{
            val currentBottom: ColorStrategy
            // Covers and the background-color flag force the fixed strategy. Otherwise level 1
            // gives Default, level 2 gives Alt, level 3 depends on text lines, and any other level
            // gives Default.
            if (isCover) {
                currentBottom = ColorStrategyFixed
            } else if (FeatureFlags.isBackgroundColorEnabled()) {
                currentBottom = ColorStrategyFixed
            } else {
                val currentLevel = ColorLevelConfig.getLevel()
                when (currentLevel) {
                    1 -> currentBottom = ColorStrategyDefault
                    2 -> currentBottom = ColorStrategyAlt
                    3 -> {
                        val bgColorAbility = component.bgColorAbility
                        val layoutInfo = bgColorAbility?.contentLayoutInfo
                        // A missing ability or layout info counts as zero lines, which selects
                        // Default.
                        val lineCount = if (layoutInfo != null) {
                            layoutInfo.titleLines + layoutInfo.descriptionLines
                        } else {
                            0
                        }
                        // For example, 2 title lines plus 1 description line makes 3, which gives
                        // Default, while 2 plus 2 makes 4, which gives Alt.
                        currentBottom = if (lineCount <= 3) ColorStrategyDefault else ColorStrategyAlt
                    }
                    else -> currentBottom = ColorStrategyDefault
                }
            }

            // The next page is the second color source for blending while scrolling. Either holder
            // is null when it is not attached, and those nulls are passed on.
            val currentHolder = component.photoPagerAdapter?.findAttachedHolder(curPhotoIndex)
            val nextHolder = component.photoPagerAdapter?.findAttachedHolder(curPhotoIndex + 1)

            val currentExtractor = component.photoCellLayoutDI.value as InfoStickerHelper
            val currentPrimaryUrl = currentHolder?.imageUrl
            // Comparing with true turns a missing holder into false.
            val currentPlaceHolderReady = currentHolder?.isPlaceholderReady() == true
            val forwardHolderUrl = nextHolder?.imageUrl
            val forwardPlaceHolderReady = nextHolder?.isPlaceholderReady() == true

            val currentPrimaryColors = currentExtractor.BDAlicePlayer(positionOffset, currentPrimaryUrl, forwardHolderUrl, currentPlaceHolderReady, forwardPlaceHolderReady)

            // A settled cover with two light colors reuses the cached gradient keyed "aid-index"
            // and exits. This skips the holder updates and the component color fields.
            if (isCover && positionOffset == 0.0f && currentPrimaryColors != null) {
                if (!FeedPhotoUtils.isDarkColor(currentPrimaryColors.templateType) &&
                    !FeedPhotoUtils.isDarkColor(currentPrimaryColors.refreshToken)
                ) {
                    val vm = component.ifuState
                    val photoModePager = vm as? PhotoModePager
                    val gradientCache = photoModePager?.gradientCache
                    val sideColorGradient = gradientCache?.getGradient(
                        currentPrimaryColors.templateType,
                        currentPrimaryColors.refreshToken,
                        "${aweme.aid}-$curPhotoIndex"
                    )
                    // On a cache miss the code falls through and builds the gradient below from
                    // the same colors.
                    if (sideColorGradient != null) {
                        val bgDrawableAbility = component.bgDrawableAbility
                        bgDrawableAbility?.setImageDrawable(sideColorGradient, aweme.aid)
                        return@body
                    }
                }
            }

            val gradientColors = currentPrimaryColors ?: run {
                // Because the flag is set before extraction, the time is reported even if
                // extraction throws.
                reportCost = true
                val currentThumbnail = currentHolder?.thumbnailBitmap
                val forwardThumbnail = nextHolder?.thumbnailBitmap
                // With extractColorOpt on a cover, extraction switches to
                // PhotoDispatchers.colorExtract and suspends until it finishes.
                if (isCover && FeatureFlags.getConfig().extractColorOpt) {
                    withContext(PhotoDispatchers.colorExtract) {
                        (component.photoCellLayoutDI.value as InfoStickerHelper).checkNoParams(
                            currentHolder?.imageUrl,
                            currentThumbnail,
                            currentHolder?.placeholderBitmap,
                            nextHolder?.imageUrl,
                            forwardThumbnail,
                            nextHolder?.placeholderBitmap,
                            positionOffset,
                            currentBottom
                        )
                    }
                } else {
                    currentExtractor.checkNoParams(
                        currentHolder?.imageUrl,
                        currentThumbnail,
                        currentHolder?.placeholderBitmap,
                        nextHolder?.imageUrl,
                        forwardThumbnail,
                        nextHolder?.placeholderBitmap,
                        positionOffset,
                        currentBottom
                    )
                }
            }

            val gradientTop = gradientColors.templateType
            val gradientBottom = gradientColors.refreshToken
            // Dark cover colors leave the current background unchanged.
            if (isCover && (FeedPhotoUtils.isDarkColor(gradientTop) || FeedPhotoUtils.isDarkColor(gradientBottom))) {
                return@body
            }

            val gradientDrawable: GradientDrawable = if (isCover) {
                val vm2 = component.ifuState
                val photoModePager2 = vm2 as? PhotoModePager
                val gradientCache2 = photoModePager2?.gradientCache
                if (gradientCache2 != null) {
                    // Only a settled page (no scroll offset) gets a cache key
                    gradientCache2.getGradient(
                        gradientTop,
                        gradientBottom,
                        if (positionOffset == 0.0f) "${aweme.aid}-$curPhotoIndex" else null
                    )
                } else {
                    // Without a cache, a new drawable is built that nobody else shares.
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientTop, gradientBottom))
                }
            } else {
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientTop, gradientBottom))
            }

            // With the background-color flag on, the holder gets the screenWidth value instead.
            // Neither the gradient nor the component color fields are applied.
            if (FeatureFlags.isBackgroundColorEnabled()) {
                val curRepository = component.photoPagerAdapter?.findAttachedHolder(curPhotoIndex)
                curRepository?.setImageDrawable(component.screenWidth.value as Drawable)
                return@body
            }
            // A cover's holder is left alone, and its gradient goes only to the background
            // ability.
            if (!isCover && currentHolder != null) {
                currentHolder.setImageDrawable(gradientDrawable)
            }

            // The raw top and bottom colors are kept on the component alongside the drawable.
            component.currentPlayIndex = gradientTop
            component.isShowVideoPlayerLast = gradientBottom
            val bgDrawableAbility2 = component.bgDrawableAbility
            bgDrawableAbility2?.setImageDrawable(gradientDrawable, aweme.aid)
            // Only the first page also gets the two colors through setImageResource.
            if (curPhotoIndex == 0 && currentHolder != null) {
                currentHolder.setImageResource(gradientTop, gradientBottom)
            }
        }
    } catch (e: Exception) {
        ErrorReporter.report(e)
    } finally {
        // The cost is reported only on the extraction path. A cache hit or the early cover exit
        // reports nothing.
        if (reportCost) {
            val aid = aweme.aid
            val elapsedTime = SystemClock.elapsedRealtime() - startTimeMs
            ColorExtractPerfMonitor.reportMethodCost(curPhotoIndex, elapsedTime, aid)
        }
    }
    // Runs after normal completion, after an early return@body exit and after a caught exception.
    MethodTrace.end(suspectKey)
}
