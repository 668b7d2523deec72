/*
 * Animates the player area between its resting rect and an enlarged target rect, then resizes the
 * preview layout to match. bind must run first: it stores the player rect, reads the preview views
 * from PreviewServiceProvider and derives targetRect. The size-change entry points post
 * animatePanelIn or animatePanelOut to the main thread. Each animation drives an update listener
 * with per-edge offsets. When it ends, updatePreviewPanel sets the preview layout params and
 * returns the final Size to the caller's callback.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.Size
import android.view.ViewGroup
import android.widget.RelativeLayout

class CutoutPanelController(override val diContainer: DiContainer) : BasePanelPresenter(diContainer), CutoutSizeHost, ApiComponentOwner {

    // ───────────────────────────── local state ──────────────────────────────────

    private val self: CutoutPanelController get() = this

    /**
     * Duration in milliseconds, shared by both panel animators.
     */
    private val animDuration = 250L

    /**
     * Resolved from diContainer with null as the default. While it is null, updatePreviewPanel
     * returns null, so neither animation's callback fires.
     */
    private val panelContext: CutoutPanelContext? by DiProvider.provide(diContainer, CutoutPanelContext::class.java, null)

    private var previewPanelApi: PreviewPanelApi? = null
    private var clipPreviewView: ClipPreviewView? = null

    /**
     * bind fills these from the player bounds, read as x, y, width, height. Until bind runs they
     * stay all-zero, and animatePanelOut and updatePreviewPanel would use those zeros.
     */
    private var playerBounds = Rect(0, 0, 0, 0)
    private var targetRect = Rect(0, 0, 0, 0)
    private var topOffset = 0
    private var playerTop = 0


    /**
     * Writes the showing flag and a bounce event into the session. The event carries the panel
     * context's name, or a fixed fallback name when there is no context. Without state nothing is
     * written.
     */
    private fun notifyPanelShown() {
        val scene = state ?: return
        scene.putSessionValue("is_bottom_panel_showing", true)
        scene.putSessionValue(
            "panel_bounce_event",
            PanelBounceEvent(
                300f,
                panelContext?.name ?: "sound_adjust_panel",
                true,
                false
            )
        )
    }

    /**
     * ValueAnimator has to start on a thread with a Looper, so the entry animation is posted to
     * the main thread instead of running on the caller's thread.
     */
    override fun setOnSizeChange(callback: (Size) -> Unit) {
        MainThreadRunner.runOnMainThread(0L) {
            animatePanelIn(callback)
        }
    }

    override fun setOnSizeChangeEnd(callback: (Size) -> Unit) {
        MainThreadRunner.runOnMainThread(0L) {
            animatePanelOut(callback)
        }
    }


    /**
     * The preview services are read before computeTopOffset because it uses clipPreviewView's
     * bounds. If state is null, notifyPanelShown has already returned and every field keeps its
     * previous value.
     */
    override fun bind() {
        notifyPanelShown()
        val scene = state ?: return
        val previewService = PreviewServiceProvider.getPreviewService()
        previewPanelApi = previewService?.previewPanelApi

        clipPreviewView = PreviewServiceProvider.getStickerPreviewService()?.stickerPreviewApi

        val bounds = scene.getPlayer().bounds ?: floatArrayOf(0f, 0f, 0f, 0f)
        // For example, bounds [0, 200, 1080, 600] give playerBounds (0, 200, 1080, 800) and
        // playerTop 200.
        playerBounds = Rect(bounds[0].toInt(), bounds[1].toInt(), (bounds[0] + bounds[2]).toInt(), (bounds[1] + bounds[3]).toInt())
        playerTop = bounds[1].toInt()

        topOffset = computeTopOffset()
        // The new height is height plus top, so the target's top lands at bottom minus height
        // minus top, which is 0. With the example above, scale is 1.8 and each side grows by (1440
        // - 1080) / 2 = 180, giving targetRect (-180, 0, 1260, 800).
        targetRect = scaleRectToHeight(playerBounds, playerBounds.height() + playerTop)
    }

    private fun computeTopOffset(): Int {
        val scene = state ?: return 0
        val playerBounds = scene.getPlayer().bounds ?: floatArrayOf(0f, 0f, 0f, 0f)
        val containerLocation = clipPreviewView?.bounds ?: intArrayOf(0, 0, 0, 0)
        // Missing bounds are read as zeros, so a missing preview view yields the player's own top.
        return playerBounds[1].toInt() - containerLocation[1]
    }

    // Keeps the aspect ratio and the bottom edge, widening the rect evenly on both sides.
    private fun scaleRectToHeight(
        rect: Rect,
        newHeight: Int
    ): Rect {
        // The rect must have a nonzero height, or the scale becomes infinite or NaN. Example: a
        // rect of 400 by 800 with newHeight 1000 gives scale 0.5 and a diff of (500 - 400) / 2 =
        // 50, so left and right move out by 50 each.
        val scale = rect.width().toFloat() / rect.height()
        val topScaleDiff = (newHeight * scale - rect.width().toFloat()) / 2
        return Rect(
            (rect.left - topScaleDiff).toInt(),
            rect.bottom - newHeight,
            (rect.right + topScaleDiff).toInt(),
            rect.bottom
        )
    }


    /**
     * Reads the player's current rect again and measures each edge against the playerBounds
     * snapshot from bind. Those four deltas, with scene and this controller, go to
     * RectShrinkAnimatorListener for every frame from 0 to 1.
     */
    fun animatePanelIn(callback: (Size) -> Unit) {
        val scene = state ?: return
        val player = scene.getPlayer()
        val bounds = player.bounds ?: floatArrayOf(0f, 0f, 0f, 0f)
        val playerRect = Rect(bounds[0].toInt(), bounds[1].toInt(), (bounds[0] + bounds[2]).toInt(), (bounds[1] + bounds[3]).toInt())
        val beforeLeft = playerRect.left - playerBounds.left
        val beforeTop = playerRect.top - playerBounds.top
        val beforeRight = playerRect.right - playerBounds.right
        val beforeBottom = playerRect.bottom - playerBounds.bottom

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                RectShrinkAnimatorListener(
                    playerRect,
                    beforeLeft,
                    beforeTop,
                    beforeRight,
                    beforeBottom,
                    scene,
                    self,
                )
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Resets the preview layout to MATCH_PARENT and reports playerBounds' size.
                    // The callback only runs if updatePreviewPanel returns a size.
                    updatePreviewPanel(false)?.let(callback)
                }
            })
            duration = animDuration
            interpolator = PanelInterpolator()
            start()
        }
    }

    /**
     * Works like animatePanelIn, but the per-edge deltas come from targetRect against
     * playerBounds, both fixed at bind time, rather than from a fresh read of the player.
     */
    fun animatePanelOut(callback: (Size) -> Unit) {
        val scene = state ?: return
        val beforeLeft = targetRect.left - playerBounds.left
        val beforeTop = targetRect.top - playerBounds.top
        val beforeRight = targetRect.right - playerBounds.right
        val beforeBottom = targetRect.bottom - playerBounds.bottom

        // Input on both preview views is switched off before the animation starts.
        clipPreviewView?.setInteractive(false)
        previewPanelApi?.setInteractive(false)

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                RectExpandAnimatorListener(
                    self, beforeLeft, beforeTop, beforeRight, beforeBottom,
                    scene,
                )
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Grows the preview layout by playerTop and reports targetRect's size to the
                    // callback.
                    updatePreviewPanel(true)?.let(callback)
                }
            })
            duration = animDuration
            interpolator = PanelInterpolator()
            start()
        }
    }

    /**
     * Sets previewLayout params and returns the rect size that matches the mode. It returns null,
     * and changes nothing, when panelContext or its sticker content view is missing.
     */
    fun updatePreviewPanel(
        showPanel: Boolean
    ): Size? {
        val scene = panelContext ?: return null
        val contentView = scene.getStickerContentView() ?: return null

        val height = contentView.previewLayout.height
        // When showing, the height is the layout's current height plus playerTop, e.g. 1600 + 200
        // = 1800 px. When hiding, the layout fills its parent.
        val targetHeight = if (showPanel) height + playerTop else ViewGroup.LayoutParams.MATCH_PARENT

        ToolsLog.d("jdoe", "updatePreviewPanelWithOffset, targetHeight: $targetHeight")

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            targetHeight
        )

        params.addRule(RelativeLayout.ABOVE, contentView.controlLayout.id)
        // In VARIABLE mode the ABOVE rule is anchored to grabberView instead, because addRule
        // replaces the earlier anchor for the same verb. requireNotNull throws if that view is
        // absent.
        if (contentView.canvasConfig.canvasMode == CanvasMode.VARIABLE) {
            params.addRule(RelativeLayout.ABOVE, requireNotNull(contentView.grabberView).id)
        } else {
            params.addRule(RelativeLayout.ABOVE, contentView.controlLayout.id)
        }
        // The top anchor depends on the nav bar style only when restoring. NAV_BAR_AT_TOP requires
        // navBarLayout to be non-null, and any other style adds no top rule.
        if (!showPanel) {
            val navBarStyle = contentView.canvasConfig.navBarStyle
            when (navBarStyle) {
                NavBarStyle.NAV_BAR_STYLE_V2 -> {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.applyNavBarMargins(
                        contentView.previewLayout.context,
                        null,
                        contentView.navBarHeight,
                        null,
                        null,
                        true
                    )
                }
                NavBarStyle.NAV_BAR_AT_TOP -> {
                    params.addRule(RelativeLayout.BELOW, requireNotNull(contentView.navBarLayout).id)
                }
                NavBarStyle.NAV_BAR_OVERLAY_AT_TOP -> {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                else -> {}
            }
        }
        contentView.previewLayout.layoutParams = params

        // The returned size describes the player rect at the end of the animation, not the layout
        // height just set.
        val resultRect = if (showPanel) targetRect else playerBounds
        return Size(resultRect.width(), resultRect.height())
    }

    fun getController(): CutoutPanelController = self

    /**
     * Returns the controller itself as the component this owner exposes.
     */
    override fun getApiComponent(): ApiComponent = self
}
