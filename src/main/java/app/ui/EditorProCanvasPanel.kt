/*
 * Resizes and scrolls the editor's canvas area as the bottom panel moves between size levels.
 * removeListener maps each PanelSizeLevel to an action, and addListener maps MEDIUM back to
 * hideControls. setPlayerState and pausePlayback add up view heights and margins into a scroll
 * offset and animate the root view's scrollY to it. seekTo writes the canvas height and lets the
 * bottom view take the remaining space. The track panel and the session state store are told when
 * the canvas expands or collapses.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

/**
 * canvasView and bottomView may be null, and seekTo then leaves that view alone.
 */
class EditorProCanvasPanel(
    private val activity: Activity,
    private val canvasView: View?,
    private val bottomView: View?,
    private val diContainer: DiContainer
) : BaseComponent(), PlayerViewController, DiContainerOwner {

    /**
     * Last height in pixels applied by seekTo or stored by setCurrentHeight; it starts at 0.
     */
    private var currentHeight: Float = 0f

    /**
     * Every use of these APIs is a safe call, so a null value just skips that step.
     */
    private val editorProAdjustCanvasApi: EditorProAdjustCanvasApi? by DiProvider.injectOptional(getDiContainer(), EditorProAdjustCanvasApi::class.java, null)
    private val trackApi: TrackPanelApi? by DiProvider.injectOptional(getDiContainer(), TrackPanelApi::class.java, null)
    /**
     * Resolved on first use rather than at construction.
     */
    private val sessionApi: EditorContext? by lazy { getDiContainer().resolve(EditorContext::class.java, null) }

    override fun setPlayerState(expandBottomPanel: Boolean, isParamTrack: Boolean) {
        // If any of these views is missing, the method returns before changing anything.
        val rootView: View = activity.findViewById<View?>(R.id.xrk) ?: return

        val playerPanel: View = activity.findViewById<View?>(R.id.i5n) ?: return
        val controlsView: View = activity.findViewById<View?>(R.id.x6b) ?: return
        val signBar: View = activity.findViewById<View?>(R.id.vrl) ?: return

        val targetSlot = sessionApi?.getSelectedSlot()
        // Panel spacing converted from dp to pixels; it is also used as the pin height when the
        // track style is off.
        val sliderHeight = DensityUtils.dp2px(ButtonStyles.panelSpacing)
        val panelHeight: Int

        val currentModel = sessionApi?.let { EditorContextUtils.getNleModel(it) }
        // Only a slot outside the main track gets a track; a main-track slot or a missing model
        // leaves it null.
        val targetTrack = targetSlot?.let {
            if (currentModel != null && !TrackUtils.isInMainTrack(currentModel, it)) {
                currentModel.getTrackBySlot(it)
            } else null
        }
        // Only a slot outside the main track whose track allows it uses the track style
        val useTrackStyle = targetTrack?.let { TrackUtils.canSwitchTrackStyle(it) } ?: false

        if (useTrackStyle) {
            // Track-style offset, e.g. top margin 20 + controls 100 + slider 30 + sign bar margin
            // 10 + 3 (when 1dp rounds to 3px) = 163px.
            panelHeight = ((playerPanel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    controlsView.height +
                    sliderHeight +
                    ((signBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    DimensionUtils.roundToInt(DpConverter.toPx(1))
        } else {
            panelHeight = ((playerPanel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    controlsView.height
        }

        // The animation always starts from 0, not from the current scrollY, and a zero offset is
        // skipped.
        rootView.animateScrollOffset(
            targetOffset = panelHeight,
            duration = 300,
            interpolator = AccelerateDecelerateInterpolator()
        )

        if (expandBottomPanel) {
            // The canvas height is 330dp minus the pin height, e.g. 990 - 30 = 960px when 330dp is
            // 990px and the slider is 30px.
            val pinHeight = if (useTrackStyle) (TrackLayout.trackHeight + DimensionUtils.roundToInt(DpConverter.toPx(6))) else sliderHeight
            seekTo(DimensionUtils.roundToInt(DpConverter.toPx(330)) - pinHeight)
        }

        // Track style is switched on only for a selected, track-style-capable slot when
        // isParamTrack is true; hideControls posts SwitchTrackStyle(null) to undo it.
        if (targetSlot != null && isParamTrack && useTrackStyle) {
            editorProAdjustCanvasApi?.setPanelExpanded(true)
            sessionApi?.getStateStore()?.post(SwitchTrackStyle(1), "switch_track_style", false)
        }

        // Runs on every path, so the track panel is always shown and flagged expanded.
        trackApi?.setVisible(true)
        trackApi?.updateState { it.copy(isCanvasExpanded = true) }
    }

    /**
     * Only stores the value; no view is resized.
     */
    fun setCurrentHeight(value: Float) {
        currentHeight = value
    }

    /**
     * Sums three measured heights, which are 0 before a measure pass, and returns 0 if any view is
     * missing.
     */
    override fun getCurrentPosition(): Int {
        val controlsLabel: View = activity.findViewById<View?>(R.id.g03) ?: return 0
        val mediaToolbar: View = activity.findViewById<View?>(R.id.xrk) ?: return 0
        val signBar: View = activity.findViewById<View?>(R.id.g04) ?: return 0

        return controlsLabel.measuredHeight + mediaToolbar.measuredHeight + signBar.measuredHeight
    }

    override fun pausePlayback() {
        val rootView: View = activity.findViewById<View?>(R.id.xrk) ?: return

        val playerPanel: View = activity.findViewById<View?>(R.id.i5n) ?: return
        val controlsView: View = activity.findViewById<View?>(R.id.x6b) ?: return
        val signBar: View = activity.findViewById<View?>(R.id.vrl) ?: return

        val targetSlot = sessionApi?.getSelectedSlot()
        val sliderHeight = DensityUtils.dp2px(ButtonStyles.panelSpacing)
        val currentModel = sessionApi?.let { EditorContextUtils.getNleModel(it) }
        // Unlike setPlayerState, the longer offset is used for any slot outside the main track,
        // without checking canSwitchTrackStyle.
        val panelHeight = if (currentModel != null && targetSlot != null && !TrackUtils.isInMainTrack(currentModel, targetSlot)) {
            ((playerPanel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    controlsView.height +
                    sliderHeight +
                    ((signBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    DimensionUtils.roundToInt(DpConverter.toPx(1))
        } else {
            ((playerPanel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + controlsView.height
        }

        rootView.animateScrollOffset(
            targetOffset = panelHeight,
            duration = 300,
            interpolator = AccelerateDecelerateInterpolator()
        )

        // The panel is marked expanded whichever offset was chosen.
        editorProAdjustCanvasApi?.setPanelExpanded(true)

        activity.findViewById<FrameFetcherView?>(R.id.klp)?.setEnablePreInitVisibleRect(true)
    }

    override fun seekTo(height: Int) {
        // With no layout params on the canvas, currentHeight is left unchanged too.
        canvasView?.layoutParams?.let { params ->
            currentHeight = height.toFloat()
            params.height = height
            canvasView?.let { ViewUtils.setLayoutParams(it, params) }
        }

        if (bottomView?.layoutParams is LinearLayout.LayoutParams) {
            (bottomView?.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.height = 0
                // Height 0 with weight 1 makes the LinearLayout give the bottom view all the space
                // the canvas leaves.
                params.weight = 1f
                bottomView?.let { ViewUtils.setLayoutParams(it, params) }
            }
        }
    }

    override fun hideControls() {
        val rootView: View = activity.findViewById<View?>(R.id.xrk) ?: return

        // Reset at once, without animation.
        rootView.scrollY = 0

        trackApi?.setVisible(false)
        editorProAdjustCanvasApi?.setPanelExpanded(false)
        sessionApi?.getStateStore()?.post(SwitchTrackStyle(null), "switch_track_style", false)

        trackApi?.updateState { it.copy(isCanvasExpanded = false) }
        // The selected slot is inserted into the track panel again after the canvas state is
        // cleared.
        sessionApi?.getSelectedSlot()?.let { selectedSlot ->
            trackApi?.insertSlot(selectedSlot, SegmentType.CLIP, EditModeEnum.NORMAL, false, false, true)
        }
    }

    override fun showControls() {
        val rootView: View = activity.findViewById<View?>(R.id.xrk) ?: return
        val signBar: View = activity.findViewById<View?>(R.id.g04) ?: return

        var lastSignBarHeight = 0
        // The canvas height is root plus sign bar height, applied only once both views have been
        // measured.
        if (rootView.measuredHeight != 0 && signBar.measuredHeight != 0) {
            lastSignBarHeight = signBar.measuredHeight
            seekTo(rootView.measuredHeight + signBar.measuredHeight)
        }

        // Re-measure once the sign bar has been laid out
        HandlerHook.viewPost(signBar) {
            // lastSignBarHeight is shared with the posted block, so a height seen before is not
            // applied twice; e.g. 0 before layout, then 48 after, gives one seekTo.
            if (signBar.measuredHeight != lastSignBarHeight) {
                lastSignBarHeight = signBar.measuredHeight
                seekTo(rootView.measuredHeight + signBar.measuredHeight)
            }
        }
    }

    override fun addListener(from: PanelSizeLevel) {
        // Only MEDIUM triggers an action here.
        when (from) {
            PanelSizeLevel.MEDIUM -> hideControls()
            else -> {
            }
        }
    }

    fun asPanelApi(): PlayerViewController = this

    override fun getApiComponent(): ApiComponent {
        asPanelApi()
        // Returns the panel itself as its API component.
        return this
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun setProgressDot(offsetY: Int) {
        // Acts only when the feature gate is on and the screen is taller than 16:9; the offset is
        // given in dp.
        if (!CanvasFeatureGate.isEnabled() || !isFullScreen()) return
        seekTo(DensityUtils.dp2px(offsetY))
    }

    // Screens taller than 16:9 count as full screen
    override fun isFullScreen(): Boolean =
        DensityUtils.getScreenSize(activity).y * 9 > DensityUtils.getScreenWidth(activity) * 16

    fun getCurrentHeight(): Float {
        return currentHeight
    }

    override fun removeListener(from: PanelSizeLevel) {
        // Maps each level to a resize: SMALL uses a 166dp canvas, MEDIUM does a full
        // setPlayerState, LARGE measures from views, and XLARGE uses getCurrentPosition's sum.
        when (from) {
            PanelSizeLevel.DEFAULT -> {
            }

            PanelSizeLevel.SMALL -> setProgressDot(166)
            PanelSizeLevel.MEDIUM -> setPlayerState(true, true)
            PanelSizeLevel.LARGE -> showControls()
            PanelSizeLevel.XLARGE -> seekTo(getCurrentPosition())
        }
    }

    private fun View.animateScrollOffset(targetOffset: Int, duration: Long, interpolator: Interpolator) {
        if (targetOffset == 0) return
        // Each frame writes the animated value straight into scrollY.
        val animator = ValueAnimator.ofInt(0, targetOffset)
        animator.duration = duration
        animator.interpolator = interpolator
        animator.addUpdateListener { scrollY = it.animatedValue as Int }
        animator.start()
    }

}
