/*
 * Scales and shifts the video view, the optional secondary view and the optional extra view as
 * anchorTop moves through originalHeight. The target scale is chosen by one of two paths. When
 * params.ratio is positive and params.enabled holds, the picture is fitted either to the available
 * height or to a box availableHeight tall and availableHeight × ratio wide, depending on its
 * aspect. Otherwise it is fitted to the available height, enlarged for videos marked ultra tall at
 * construction. updateVideoBounds caches the picture size and centre until reset() or forceSet.
 * Both paths cap the scale by a minimum horizontal margin, and neither applies an infinite scale
 * when the debug level is 0.
 */
package app.ui

import android.graphics.RectF
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility

class PortraitScaleHandler(
    aweme: Aweme,
    playerView: PlayerView2,
    secondaryView: View?,
    ability: IScreenComponentAbility,
    val extraView: View?
) : FeedScaleBase(aweme, playerView, secondaryView, ability) {

    val shrinkConfig by lazy { FeatureFlags136.getConfig(playerView) }
    val logger by lazy(mode = LazyThreadSafetyMode.NONE) { Logger23("feed_shrink_scale_v2") }
    val enableFlag by lazy { FeatureToggles.isEnabled() }
    /**
     * Guards updateVideoBounds. It is set before the video info is checked, so with null info the
     * sizes keep their earlier or zero values.
     */
    var hasCachedLayout = false
    var playerHeight = 0f
    var playerWidth = 0f
    var playerCenterY = 0f
    /**
     * Decided once in init from the aweme's own video, not from createdSource. It is read only on
     * the path where params.ratio is not positive.
     */
    val isUltraTall: Boolean

    init {
        var ultraTall = false
        // Applies only when the flag is on, the width is nonzero and there is no pillar box. A
        // height/width of at least 4/3 counts, so 1080 × 1920 (1.78) is ultra tall and 1080 × 1350
        // (1.25) is not.
        if (TallVideoFlag.isEnabled()) {
            val video = aweme.video
            if (video != null) {
                ultraTall = run {
                    val videoWidth = video.width
                    if (videoWidth == 0) return@run false
                    val pillarBox = video.pillarBoxVideoInfo
                    if (pillarBox != null && PillarBoxUtils.hasPillarBox(pillarBox)) return@run false
                    video.height.toFloat() / videoWidth >= 4f / 3f
                }
            }
        }
        isUltraTall = ultraTall
    }

    override fun applyProgress(anchorTop: Float, originalHeight: Float, forceSet: Boolean, params: ScaleParams) {
        // A positive ratio selects the aspect-box path. Otherwise the height-fit path below runs,
        // which does not check params.enabled.
        if (params.ratio > 0f) {
            if (!params.enabled) return
            // Refreshes the cached player size and centre only if they are not yet cached or
            // forceSet is true.
            updateVideoBounds(forceSet)
            val videoView = playerView.videoView ?: return
            playerView.container ?: return

            val containerHeight = containerHeight()
            val baseHeight = playerHeight
            val offset = ShrinkMetrics.offsetPx
            val bottomOffsetValue = bottomOffset()

            if (baseHeight <= 0f || originalHeight <= 0f) return

            val containerHeightF = containerHeight.toFloat()
            // Clamped at 0, so an originalHeight smaller than the offset never enlarges the
            // available height.
            val topDistance = (originalHeight - offset).coerceAtLeast(0f)
            val availableHeight = containerHeightF - topDistance - bottomOffsetValue
            // Default target: fit the picture's height into the available height.
            var targetScale = availableHeight / baseHeight

            val ratio = params.ratio
            var useFullVertical = false
            val info = createdSource.video
            // useFullVertical keeps the height fit and is set when the picture is wider than the
            // ratio. With a pillar box or a valid fake-landscape rect, it is measured from the
            // cached player size, otherwise from the video's width and height. For example, a 1080
            // × 1920 video at ratio 0.5625 is not wider, so the box fit applies.
            if (info != null && info.width != 0 && info.height != 0) {
                if (!(playerWidth <= 0f) && !(playerHeight <= 0f)) {
                    val pillarBox = info.pillarBoxVideoInfo
                    val fakeLandscape = info.fakeLandscapeInfo
                    if ((pillarBox != null && PillarBoxUtils.hasPillarBox(pillarBox)) ||
                        (fakeLandscape != null && fakeLandscape.isValid)
                    ) {
                        if (playerWidth / playerHeight > ratio) {
                            useFullVertical = true
                        }
                    } else {
                        if (ratio > 0f) {
                            if (info.width.toFloat() / info.height > ratio) {
                                useFullVertical = true
                            }
                        } else if (info.height.toFloat() / info.width >= 4f / 3f) {
                            useFullVertical = true
                        }
                    }
                }
            }

            if (!useFullVertical && playerWidth > 0f) {
                // Makes the scaled width equal availableHeight × ratio. For example, available
                // 1000, ratio 0.5625 and playerWidth 1080 give 562.5 / 1080 ≈ 0.52.
                targetScale = availableHeight * ratio / playerWidth
            }

            val minHorizontalSpace = params.minHorizontalSpaceLeft
            if (minHorizontalSpace > 0) {
                val containerWidth = containerWidth()
                val baseWidth = playerWidth
                if (containerWidth > 0 && baseWidth > 0f) {
                    // Caps the scale so at least minHorizontalSpace remains on each side. For
                    // example, (1080 − 2 × 40) / 1080 ≈ 0.926.
                    val maxScaleByWidth = (containerWidth - minHorizontalSpace * 2) / baseWidth
                    if (targetScale > maxScaleByWidth) {
                        targetScale = maxScaleByWidth
                    }
                }
            }

            val center = playerCenterY
            val half = containerHeightF / 2f
            // The picture centre after scaling about the container's vertical middle, minus
            // availableHeight/2 and bottomOffset(). At full progress the view is shifted by
            // −translation.
            val translation = center - availableHeight / 2f - bottomOffsetValue + (half - center) * (1f - targetScale)
            val progress = anchorTop / originalHeight
            val scale = 1f + (targetScale - 1f) * progress
            val translateY = pivotY() - (pivotY() + translation) * progress

            // An infinite scale is reported and the call returns before any view is touched.
            // runCatching is inline, so the return leaves applyProgress. If building or reporting
            // the message throws, runCatching absorbs the exception and the views below are still
            // updated.
            if (DebugSettings.level.value == 0 &&
                scale.isInfinite()
            ) {
                runCatching {
                    val width = containerWidth()
                    val message = StringBuilderUtils.newBuilder()
                        .append("feed_shrink_scale_v2, portrait video scale is infinity, currentScale=")
                        .append(scale)
                        .append(", finalScale=")
                        .append(targetScale)
                        .append(", progress=")
                        .append(progress)
                        .append(", playerHeight=")
                        .append(baseHeight)
                        .append(", playerWidth=")
                        .append(playerWidth)
                        .append(", containerWidth=")
                        .append(width)
                        .append(", params.minHorizontalSpaceLeft=")
                        .append(params.minHorizontalSpaceLeft)
                    ErrorReporter22.report(StringBuilderUtils.build(message))
                    return
                }
            }

            ViewUtils5.setScaleX(videoView, scale)
            ViewUtils5.setScaleY(videoView, scale)
            ViewUtils5.setTranslationY(videoView, translateY)

            // The secondary view follows the video exactly.
            val secondary = secondaryView
            if (secondary == null) {
                // no-op
            } else {
                ViewUtils5.setScaleX(secondary, scale)
                ViewUtils5.setScaleY(secondary, scale)
                ViewUtils5.setTranslationY(secondary, translateY)
            }

            val extra = extraView
            if (extra == null) {
                // no-op
            } else {
                ViewUtils5.setScaleX(extra, scale)
                ViewUtils5.setScaleY(extra, scale)
                // The extra view gets −translation·progress without the pivotY() term the video
                // carries, so at progress 0 it is not shifted.
                ViewUtils5.setTranslationY(extra, -translation * progress)
            }

            // Logged only at the two ends of the motion.
            if (progress == 1f || progress == 0f) {
                logger.log("portrait $scale ${videoView.translationY} $availableHeight $translation ${pivotY()} $originalHeight")
            }
        } else {
            // Height-fit path, with no aspect-box fitting.
            updateVideoBounds(forceSet)
            val videoView = playerView.videoView ?: return
            playerView.container ?: return

            val containerHeight = containerHeight()
            val baseHeight = playerHeight
            val offset = ShrinkMetrics.offsetPx
            if (baseHeight <= 0f || originalHeight <= 0f) return

            val containerHeightF = containerHeight.toFloat()
            val topDistance = (originalHeight - offset).coerceAtLeast(0f)
            // Tall videos get a larger target area and a proportionally larger shift.
            val availableHeight =
                if (isUltraTall) (containerHeightF - topDistance - bottomOffset()) * 1.3333334f
                else (containerHeightF - topDistance - bottomOffset())
            // For example, 1100 × 4/3 ≈ 1467 over a playerHeight of 1920 gives a target of about
            // 0.76 instead of about 0.57.
            var targetScale = availableHeight / baseHeight

            val minHorizontalSpace = params.minHorizontalSpaceLeft
            if (minHorizontalSpace > 0) {
                val containerWidth = containerWidth()
                val baseWidth = playerWidth
                if (containerWidth > 0 && baseWidth > 0f) {
                    val maxScaleByWidth = (containerWidth - minHorizontalSpace * 2) / baseWidth
                    if (targetScale > maxScaleByWidth) {
                        targetScale = maxScaleByWidth
                    }
                }
            }

            val center = playerCenterY
            val half = containerHeightF / 2f
            // For ultra-tall videos the whole shift is multiplied by 1.1666666, e.g. 300 becomes
            // 350.
            val translation =
                if (isUltraTall) {
                    (center + (half - center) * (1f - targetScale) - availableHeight / 2f - bottomOffset()) * 1.1666666f
                } else {
                    center + (half - center) * (1f - targetScale) - availableHeight / 2f - bottomOffset()
                }
            val progress = anchorTop / originalHeight
            val scale = 1f + (targetScale - 1f) * progress

            // Same infinite-scale guard as the ratio path. Here it runs before translateY is
            // computed, and the message omits playerWidth.
            if (DebugSettings.level.value == 0 &&
                scale.isInfinite()
            ) {
                runCatching {
                    val width = containerWidth()
                    val message = StringBuilderUtils.newBuilder()
                        .append("feed_shrink_scale, portrait video scale is infinity, currentScale=")
                        .append(scale)
                        .append(", finalScale=")
                        .append(targetScale)
                        .append(", progress=")
                        .append(progress)
                        .append(", playerHeight=")
                        .append(baseHeight)
                        .append(", containerWidth=")
                        .append(width)
                        .append(", params.minHorizontalSpaceLeft=")
                        .append(params.minHorizontalSpaceLeft)
                    ErrorReporter22.report(StringBuilderUtils.build(message))
                    return
                }
            }

            // Computed after the guard, running from pivotY() at progress 0 to −translation at
            // progress 1.
            val translateY = pivotY() - (pivotY() + translation) * progress
            ViewUtils5.setScaleX(videoView, scale)
            ViewUtils5.setScaleY(videoView, scale)
            ViewUtils5.setTranslationY(videoView, translateY)

            secondaryView?.let {
                ViewUtils5.setScaleX(it, scale)
                ViewUtils5.setScaleY(it, scale)
                ViewUtils5.setTranslationY(it, translateY)
            }
            // As in the ratio path, the extra view omits the pivotY() term.
            extraView?.let {
                ViewUtils5.setScaleX(it, scale)
                ViewUtils5.setScaleY(it, scale)
                ViewUtils5.setTranslationY(it, -translation * progress)
            }

            // The endpoint log also records initScaleX and initScaleY.
            if (progress == 1f || progress == 0f) {
                logger.log(
                    "portrait $scale ${videoView.translationY} $availableHeight $translation ${pivotY()} $originalHeight, initScaleX=$initScaleX, initScaleY=$initScaleY"
                )
            }
        }
    }

    /**
     * Makes updateVideoBounds remeasure on the next applyProgress. Transforms already applied are
     * kept.
     */
    override fun reset() {
        hasCachedLayout = false
    }

    /**
     * Fills playerHeight, playerWidth and playerCenterY in pixels. With the toggle on,
     * hasPillarBox selects the pillar-box rect, intersected with any fake-landscape rect. Without
     * it, an invalid or null fake-landscape rect means the whole view. A valid fake-landscape rect
     * is used alone if pillarBox is null, and is otherwise still intersected with the pillar-box
     * rect. With the toggle off, the whole view is used.
     */
    fun updateVideoBounds(forceSet: Boolean) {
        if (hasCachedLayout && !forceSet) return
        val videoView = playerView.videoView ?: return
        playerView.container ?: return

        // Marked as cached before the null-info return, so missing info leaves the earlier or zero
        // sizes in place until forced.
        hasCachedLayout = true
        val viewHeight = videoView.height
        val containerHeight = containerHeight()
        val viewWidth = videoView.width
        val info = createdSource.video ?: return
        val pillarBox = info.pillarBoxVideoInfo
        val fallback = info.fakeLandscapeInfo

        if (enableFlag) {
            var bounds: RectF
            if (pillarBox != null && PillarBoxUtils.hasPillarBox(pillarBox)) {
                val pillarRect = PillarBoxUtils.pillarBoxRect(pillarBox)
                bounds = if (fallback == null) {
                    // With no fake-landscape rect, the pillar-box rect is used as it is.
                    pillarRect ?: return
                } else {
                    // Overlap of the two rects, each edge taking the inner value. For example, top
                    // max(0.1, 0.2) = 0.2 and bottom min(0.9, 0.8) = 0.8.
                    RectF(
                        fallback.left.coerceAtLeast(pillarRect.left),
                        fallback.top.coerceAtLeast(pillarRect.top),
                        fallback.right.coerceAtMost(pillarRect.right),
                        fallback.bottom.coerceAtMost(pillarRect.bottom)
                    )
                }
            } else if (fallback == null || !fallback.isValid) {
                // Whole view as the picture, centred in the container.
                playerHeight = viewHeight.toFloat()
                playerWidth = viewWidth.toFloat()
                playerCenterY = containerHeight / 2f
                return
            } else if (pillarBox == null) {
                // The fake-landscape rect alone, copied into a RectF.
                bounds = fallback?.let {
                    RectF(it.left, it.top, it.right, it.bottom)
                } ?: return
            } else {
                // Reached when pillarBox is non-null but hasPillarBox is false and the
                // fake-landscape rect is valid. The two rects are still intersected.
                val pillarRect = PillarBoxUtils.pillarBoxRect(pillarBox)
                bounds = if (fallback == null) {
                    pillarRect
                } else {
                    RectF(
                        fallback.left.coerceAtLeast(pillarRect.left),
                        fallback.top.coerceAtLeast(pillarRect.top),
                        fallback.right.coerceAtMost(pillarRect.right),
                        fallback.bottom.coerceAtMost(pillarRect.bottom)
                    )
                }
            }
            val bottom = bounds.bottom
            val top = bounds.top
            playerHeight = (bottom - top) * viewHeight
            playerWidth = (bounds.right - bounds.left) * viewWidth
            // Fractions times view size give pixels, and the centre adds half the container–view
            // gap. For example, 0.2..0.8 in a 1000 px view inside a 1200 px container gives height
            // 600 and centre 600.
            playerCenterY = (bottom + top) * viewHeight / 2f + (containerHeight - viewHeight) / 2f
        } else {
            // Toggle off: pillar-box and fake-landscape data are ignored.
            playerHeight = viewHeight.toFloat()
            playerWidth = viewWidth.toFloat()
            playerCenterY = containerHeight / 2f
        }
    }
}
