/*
 * Applies the same progress-driven scale and vertical shift as FakeLandscapeScaleHandler. The
 * picture is measured from the pillar-box rectangle only when the toggle is on and a pillar box is
 * present. Otherwise the whole video view counts as the picture, centred in the container.
 * Geometry is cached on the first call after construction or reset(), or when forceSet is true.
 * The target scale fits the picture into the height the container leaves after originalHeight −
 * offset and bottomOffset(). It is clamped to 0..1 when linear scaling is off or
 * params.clampAllowed is false.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility

class LandscapeScaleHandler(
    aweme: Aweme,
    playerView: PlayerView2,
    secondaryView: View?,
    ability: IScreenComponentAbility
) : FeedScaleBase(aweme, playerView, secondaryView, ability) {

    val lazyConfig by lazy { FeatureFlags136.getConfig(playerView) }
    val logger by lazy(mode = LazyThreadSafetyMode.NONE) { Logger23("feed_shrink_scale") }
    /**
     * Read once at construction. Together with params.clampAllowed, it decides whether the target
     * may exceed 1.
     */
    val linearEnabled = LevelFlagGate.isEnabled()
    var playerHeight = 0f
    var playerWidth = 0f
    var playerCenterY = 0f
    /**
     * Set as soon as the video view exists, even with null video info. In that case the sizes stay
     * 0 and applyProgress returns at the guard until reset() or forceSet.
     */
    var hasSetup = false
    /**
     * Read once, on first use inside the setup block.
     */
    val enableFlag by lazy { FeatureToggles.isEnabled() }

    override fun applyProgress(anchorTop: Float, originalHeight: Float, forceSet: Boolean, params: ScaleParams) {
        if (!params.landscapeEnabled) return

        if (!hasSetup || forceSet) {
            val videoView = playerView.videoView
            if (videoView != null) {
                hasSetup = true
                val height = videoView.height
                val width = videoView.width
                val containerHeight = containerHeight()
                val info = createdSource.video
                if (info != null) {
                    val pillarBox = info.pillarBoxVideoInfo
                    // Pillar-box geometry is used only when the toggle is on, the pillar box is
                    // non-null and hasPillarBox returns true.
                    if (enableFlag && pillarBox != null && PillarBoxUtils.hasPillarBox(pillarBox)) {
                        val rect = PillarBoxUtils.pillarBoxRect(pillarBox)
                        val bottom = rect.bottom
                        val top = rect.top
                        playerHeight = (bottom - top) * height
                        playerWidth = width * (rect.right - rect.left)
                        // For example, a pillar rect of 0.1..0.9 vertically in a 1000 px view
                        // inside a 1200 px container gives height 800 and centre 500 + 100 = 600.
                        playerCenterY = (bottom + top) * height / 2f + (containerHeight - height) / 2f
                    } else {
                        playerWidth = width.toFloat()
                        playerHeight = height.toFloat()
                        // Without a usable pillar box, the picture is the full view, centred in
                        // the container.
                        playerCenterY = containerHeight / 2f
                    }
                }
            }
        }

        val container = playerView.container ?: return
        val videoView = playerView.videoView ?: return

        val containerHeight = containerHeight()
        val containerWidth = container.width
        val heightPx = playerHeight
        val widthPx = playerWidth

        // Non-positive sizes end the call before any division, and the views keep their last
        // transform.
        if (originalHeight <= 0f || heightPx <= 0f) return

        val offset = ShrinkMetrics.offsetPx
        val containerHeightF = containerHeight.toFloat()
        val availableHeight = containerHeightF - (originalHeight - offset) - bottomOffset()
        var targetScaleValue = availableHeight / heightPx
        // Either condition forces the clamp, e.g. 1100 / 800 = 1.375 becomes 1.
        if (!linearEnabled || !params.clampAllowed) {
            targetScaleValue = targetScaleValue.coerceIn(0f, 1f)
        }

        if (widthPx != 0f && heightPx != 0f) {
            val ratio = heightPx / widthPx
            // Roughly 9:16 content is never scaled narrower than the container.
            if (ratio in 0.55f..0.57f && widthPx != 0f && params.alignOnWidth) {
                // A 1920 px wide picture in a 1080 px container gives 0.5625, which replaces any
                // smaller target.
                val minScale = containerWidth.toFloat() / widthPx
                if (targetScaleValue < minScale) {
                    targetScaleValue = minScale
                }
            }
        }

        val progress = anchorTop / originalHeight
        val translation = playerCenterY +
            (containerHeightF / 2f - playerCenterY) * (1f - targetScaleValue) -
            availableHeight / 2f -
            bottomOffset()
        val scale = 1f + (targetScaleValue - 1f) * progress
        // Runs from pivotY() at progress 0 to −translation at progress 1.
        val translationY = pivotY() - (pivotY() + translation) * progress

        ViewUtils5.setScaleX(videoView, scale)
        ViewUtils5.setScaleY(videoView, scale)
        ViewUtils5.setTranslationY(videoView, translationY)

        secondaryView?.let {
            ViewUtils5.setScaleX(it, scale)
            ViewUtils5.setScaleY(it, scale)
            ViewUtils5.setTranslationY(it, translationY)
        }

        // Logged only at the two ends of the motion.
        if (progress == 1f || progress == 0f) {
            logger.log("landscape $scale ${videoView.translationY} $heightPx $availableHeight $originalHeight")
        }
    }

    /**
     * Clears the flag so the next applyProgress remeasures the pillar box and the view.
     */
    override fun reset() {
        hasSetup = false
    }
}
