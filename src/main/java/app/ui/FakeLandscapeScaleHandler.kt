/*
 * Scales and shifts the player's video view, and the optional secondary view, as anchorTop moves
 * through originalHeight, for videos whose visible picture fills only part of the frame. On the
 * first call after construction or reset(), or whenever forceSet is true, the picture rectangle is
 * read from the video's fake-landscape bounds and cached in pixels. If a pillar box exists, that
 * rectangle is first intersected with the pillar-box rectangle. Each call then derives a target
 * scale that fits the picture into the height the container has left. Scale and translation are
 * interpolated linearly by progress.
 */
package app.ui

import android.graphics.RectF
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility

class FakeLandscapeScaleHandler(
    aweme: Aweme,
    playerView: PlayerView2,
    secondaryView: View?,
    ability: IScreenComponentAbility,
    val extraView: View?
) : FeedScaleBase(aweme, playerView, secondaryView, ability) {

    val shrinkConfig by lazy { FeatureFlags136.getConfig(playerView) }
    val logger by lazy(mode = LazyThreadSafetyMode.NONE) { Logger23("feed_shrink_scale") }
    /**
     * Read once at construction. When false, the target scale is clamped to 0..1, so the video can
     * only shrink.
     */
    val linearEnabled = LevelFlagGate.isEnabled()
    /**
     * Cached picture geometry in pixels, filled by the setup block. It stays 0 until a setup with
     * non-null video info runs, and a zero height makes applyProgress return early.
     */
    var videoHeight = 0f
    var videoWidth = 0f
    var playerCenterY = 0f
    /**
     * Set once both views exist, even if the video info is null. reset() clears it so the next
     * call recomputes the geometry.
     */
    var hasSetup = false

    override fun applyProgress(anchorTop: Float, originalHeight: Float, forceSet: Boolean, params: ScaleParams) {
        // Returns at once, before any geometry caching, unless the params enable this mode.
        if (!params.fakeLandscapeEnabled) return

        if (!hasSetup || forceSet) {
            val videoView = playerView.videoView
            if (videoView != null && playerView.container != null) {
                hasSetup = true
                val info = createdSource.video
                if (info != null) {
                    val content = info.fakeLandscapeInfo
                    val viewHeight = videoView.height
                    val viewWidth = videoView.width
                    val containerHeight = containerHeight()
                    val pillarBox = info.pillarBoxVideoInfo
                    // Bounds are fractions of the video view, since they are multiplied by its
                    // size below. With a pillar box, each edge takes the inner value of the pair,
                    // e.g. content 0.1..0.9 and pillar 0.2..0.8 vertically give 0.2..0.8.
                    val bounds: RectF =
                        if (pillarBox == null) {
                            RectF(content.left, content.top, content.right, content.bottom)
                        } else {
                            val pillarRect = PillarBoxUtils.pillarBoxRect(pillarBox)
                            RectF(
                                content.left.coerceAtLeast(pillarRect.left),
                                content.top.coerceAtLeast(pillarRect.top),
                                content.right.coerceAtMost(pillarRect.right),
                                content.bottom.coerceAtMost(pillarRect.bottom)
                            )
                        }
                    val bottom = bounds.bottom
                    val top = bounds.top
                    videoHeight = (bottom - top) * viewHeight
                    videoWidth = (bounds.right - bounds.left) * viewWidth
                    // Picture centre in container coordinates, adding half the gap between
                    // container and view. For example, viewHeight 1000, containerHeight 1200, top
                    // 0.25 and bottom 0.75 give 500 + 100 = 600.
                    playerCenterY = (bottom + top) * viewHeight / 2f + (containerHeight - viewHeight) / 2f
                }
            }
        }

        val container = playerView.container ?: return
        val videoView = playerView.videoView ?: return

        val containerHeight = containerHeight()
        val containerWidth = container.width
        val heightPx = videoHeight
        val widthPx = videoWidth

        val offset = ShrinkMetrics.offsetPx
        val containerHeightF = containerHeight.toFloat()
        // Height left once (originalHeight − offset) and bottomOffset() are taken from the
        // container. For example, container 2000, originalHeight 800, offset 100 and bottomOffset
        // 200 give 2000 − 700 − 200 = 1100.
        val availableHeight = containerHeightF - (originalHeight - offset) - bottomOffset()

        // Guards the divisions below. heightPx is 0 when no video info has been cached.
        if (heightPx == 0f || originalHeight == 0f) return

        // For example, 1100 / 500 gives 2.2, which becomes 1 unless linear scaling is on.
        var targetScaleValue = availableHeight / heightPx
        if (!linearEnabled) {
            targetScaleValue = targetScaleValue.coerceIn(0f, 1f)
        }

        if (widthPx != 0f && heightPx != 0f) {
            val ratio = heightPx / widthPx
            // Roughly 9:16 content is never scaled narrower than the container.
            if (ratio in 0.55f..0.57f && widthPx != 0f && params.alignOnWidth) {
                // Scale at which the picture's width equals the container's, e.g. 1080 / 900 =
                // 1.2. It replaces any smaller target, even one already clamped to 1.
                val minScale = containerWidth.toFloat() / widthPx
                if (targetScaleValue < minScale) {
                    targetScaleValue = minScale
                }
            }
        }

        // 0 at the start and 1 when anchorTop reaches originalHeight. Scale runs linearly from 1
        // to the target over that range.
        val progress = anchorTop / originalHeight
        val scale = 1f + (targetScaleValue - 1f) * progress
        // half + (centre − half)·target is where the picture centre lands when scaled by the
        // target about the container's vertical middle. Subtracting availableHeight/2 +
        // bottomOffset() gives a shift that, applied as −translation, puts that centre at
        // availableHeight/2 + bottomOffset().
        val translation = (
            playerCenterY +
                (containerHeightF / 2f - playerCenterY) * (1f - targetScaleValue) -
                availableHeight / 2f -
                bottomOffset()
            )
        // Moves linearly from pivotY() at progress 0 to −translation at progress 1.
        val translationY = pivotY() - (pivotY() + translation) * progress

        ViewUtils5.setScaleX(videoView, scale)
        ViewUtils5.setScaleY(videoView, scale)
        ViewUtils5.setTranslationY(videoView, translationY)

        // The secondary view gets the identical scale and translation, so it stays aligned with
        // the video.
        secondaryView?.let {
            ViewUtils5.setScaleX(it, scale)
            ViewUtils5.setScaleY(it, scale)
            ViewUtils5.setTranslationY(it, translationY)
        }

        // Logs only at the two ends of the motion, not on intermediate frames.
        if (progress == 1f || progress == 0f) {
            logger.log("fakelandscape $scale ${videoView.translationY} $heightPx $availableHeight $originalHeight")
        }
    }

    /**
     * Only invalidates the cached geometry. Transforms already applied to the views are left as
     * they are.
     */
    override fun reset() {
        hasSetup = false
    }
}
