/*
 * Shows a fixed-height bottom-sheet panel for audio fade editing and keeps the surrounding editor
 * in step with it. onCreateView_2 inflates the layout and sizes it with calcPanelHeight. It then
 * pins the timeline to the audio track, disables undo and publishes show events. onPanelDismiss,
 * reached through the dismiss listener, undoes those steps and stops playback. Both methods reach
 * their collaborators through the presenter in model and share sheetState, which opening fills and
 * dismissal reads. A feature flag switches between two layouts and two height rules throughout.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

class AudioFadePanelFragment : BaseSheetPanelComponent<AudioFadePanelPresenter, Unit>() {
    /**
     * Resolved in onActivityCreated only when canvas style is enabled; otherwise it stays null and
     * onPanelDismiss sends no exit event.
     */
    var eventBridge: AudioFadeEventBridge? = null

    /**
     * Filled from the adjust-canvas API when the panel opens outside pro mode; onPanelDismiss
     * restores MIN only if this recorded MIN, so opening must run before dismissal.
     */
    var sheetState: PanelHeightState? = null

    val hostActivity by LazyFactory2.createLazy {
        ServiceLocatorFactory.locateService(
            ClientEditor::class.java,
            this,
            false
        ) as Activity
    }

    /**
     * The pro-mode paths search this activity for the host scroller and its sibling views; it is
     * located lazily on first access.
     */
    val hostActivity2 by LazyFactory2.createLazy {
        ServiceLocatorFactory.locateService(
            ClientEditor::class.java,
            this,
            false
        ) as Activity
    }

    /**
     * Every dismissal of the sheet funnels into onPanelDismiss.
     */
    override fun createDismissListener(): (DismissEvent) -> Unit {
        return {
            onPanelDismiss()
        }
    }

    override fun registerServices(): ServiceRegistry.() -> Unit {
        return {}
    }

    override fun getContainerId(): Int? {
        return R.id.g05
    }

    /**
     * The sheet keeps a fixed height, cannot be dragged and does not dim the content behind it.
     */
    override fun configureScene(bb: SheetSceneBuilder, activity: Activity) {
        bb.apply {
            sheetScene.apply {
                dimBackground = false
                themeResId = R.style.x2
                sheetBehavior = bottomSheetBehavior
            }
            sheetHeight(SheetHeightMode.FIXED)
            sheetScene.apply {
                fitsSystemWindows = false
                draggable = false
                skipCollapsed = false
            }
            // Show and hide both recompute the height but discard the result, so the layout keeps
            // the height set in onCreateView_2.
            sheetScene.onShow = {
                calcPanelHeight()
            }
            sheetScene.onHide = {
                calcPanelHeight()
            }
        }
    }

    /**
     * UNDO follows canUndo, and REDO is turned off along with undo. REDO is left untouched when
     * undo is re-enabled, so opening the panel disables both and dismissing restores only undo.
     */
    fun updateUndoRedo(canUndo: Boolean) {
        model?.consoleBarApi?.let { api ->
            TrackGenerateHelper.updateToolbarState(
                api, arrayOf(ToolbarAction4.UNDO), null, canUndo, null, null
            )
            if (!canUndo) {
                TrackGenerateHelper.updateToolbarState(
                    api, arrayOf(ToolbarAction4.REDO), null, false, null, null
                )
            }
        }
    }

    /**
     * Registered on the navigation scene in onActivityCreated and removed in onDestroyView.
     */
    val backPressCallback = BackPressHandler4(this, 12)

    /**
     * Built once per fragment with LJJ and LJIIJ set, then installed as the sheet behavior in
     * configureScene.
     */
    val bottomSheetBehavior: CreativeBottomSheetBehavior<View> =
        CreativeBottomSheetBehavior<View>().apply {
            LJJ = true
            LJIIJ = false
        }

    /**
     * In pro mode the height is 330dp minus the button height, the track label height and 7dp.
     * Otherwise it is the configured height or, with no config reachable, 40% of the screen plus
     * extra room. For example, a 2400px screen gives 960 plus ControlHeightCalculator.extraHeight.
     */
    fun calcPanelHeight(): Int {
        if (CurveFeatureFlags.isProEnabled()) {
            val feedPanelMinHeight =
                DensityUtils6.resolveDimen(ButtonStyles.buttonHeight) +
                TrackLayout.labelHeight + 6.dp.toPx() + 1.dp.toPx()
            return 330.dp.toPx() - feedPanelMinHeight
        }
        val panelConfig = model?.panelConfig
        return if (panelConfig != null) {
            panelConfig.height
        } else {
            // toInt truncates, so a 2001px screen gives 800 rather than 800.4.
            val maxHeight = (0.4f * ScreenUtils5.screenHeight()).toInt()
            maxHeight + ControlHeightCalculator.extraHeight
        }
    }

    /**
     * Reverses what onCreateView_2 set up: track pinning, scroll offset, undo state, panel
     * visibility and the show events. It then stops and pauses playback.
     */
    fun onPanelDismiss() {
        model?.onDismissCallback?.invoke()
        val panelApi = model?.trackApi
        (panelApi?.trackView as? MainTrackTransitionView)?.apply {
            setForceTrackFirstEnabled(false)
            scrollAudioTrack(false)
        }
        if (CurveFeatureFlags.isProEnabled()) {
            // Resets the scroll applied by the opening animation and hides the track that opening
            // made visible.
            val hostView = hostActivity2
                .findViewById<View>(R.id.xrk)
            if (hostView != null) {
                hostView.scrollY = 0
                model?.trackApi?.visible = false
                model?.editorProAdjustCanvasApi?.showAdjustCanvas(false)
                model?.editorSession?.eventHub()?.publishEvent(
                    SwitchTrackStyle(null),
                    "switch_track_style",
                    false
                )
            }
        }
        model?.trackApi?.updateState { }
        model?.previewPanel?.setCanvasVisible(true)
        updateUndoRedo(true)
        model?.editorSession?.eventHub()?.publishEvent(
            false,
            "is_bottom_panel_showing",
            false
        )
        model?.editorSession?.eventHub()?.publishEvent(
            SwitchTrackStyle(null),
            "switch_track_style",
            false
        )
        model?.editorSession?.player?.stop()
        model?.editorSession?.player?.pause(false)
        model?.panelConfig?.let { config ->
            if (config.visible) {
                // Passes 0 to the same view that opening passed 4, so the two calls pair up.
                model?.sceneHost?.findViewById<View>(R.id.g02)?.let { ViewUtils5.setVisibility(0, it) }
                if (!CurveFeatureFlags.isProEnabled()) {
                    // Restores MIN only when opening found MIN and raised it to MAX; any other
                    // recorded state is left as the panel now has it.
                    if (sheetState == PanelHeightState.MIN) {
                        model?.editorProAdjustCanvasApi?.setPanelState(PanelHeightState.MIN)
                    }
                }
                // Uses the same tag as the show event in onCreateView_2 but with isShow false. The
                // height is recomputed here, so a config that changed in between makes the two
                // heights differ.
                model?.editorSession?.eventHub()?.publishEvent(
                    PanelBounceEvent(
                        height = calcPanelHeight(),
                        panelTag = "audio_fade_panel",
                        isShow = false,
                        isHalfHeight = true
                    ),
                    "panel_bounce_event",
                    false
                )
            }
        }
        // The exit event goes out only when an edit model is present and eventBridge was resolved.
        if (model?.editModel != null) {
            eventBridge?.sendEvent("exit", null, null)
        }
    }

    /**
     * With canvas style disabled this returns right after super, so no touch consumer, back
     * handler or eventBridge is set up.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        if (!CanvasStyleHelper.isCanvasStyleEnabled()) {
            return
        }
        mParentScene?.mView?.let { rootView ->
            rootView.setOnTouchListener(AudioFadeTouchListeners.consumeTouch)
            rootView.findViewById<View>(R.id.xqz)?.let { ViewUtils5.setVisibility(8, it) }
        }
        // Pairs with the removal in onDestroyView, which runs whether or not this registration
        // happened.
        findNavigationScene(this)?.LLLIIIL(this, backPressCallback)
        eventBridge = (findLogicContainer(this) as FeatureAlsLogicContainer)
            .LLJILLL?.resolve(null, AudioFadeEventBridge::class.java)
    }

    /**
     * Builds the panel and applies the editor-side changes for the open state, each of which
     * onPanelDismiss later reverses.
     */
    override fun onCreateView_2(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        val inflated = ViewUtils5.inflate(
            inflater,
            if (CurveFeatureFlags.isProEnabled()) {
                R.layout.c42
            } else {
                R.layout.c3x
            },
            group,
            false
        ) as ViewGroup
        val layoutParams = inflated.layoutParams
        // The height is set on the inflated view's params before the view is returned and is not
        // adjusted later.
        layoutParams.height = calcPanelHeight()
        ViewUtils5.setLayoutParams(inflated, layoutParams)

        val panelView = model?.trackApi?.let { it.trackView as? MainTrackTransitionView }
        panelView?.apply {
            setForceTrackFirstEnabled(true)
            scrollAudioTrack(true)
        }
        updateUndoRedo(false)
        // When the config is visible, stores the current panel state and lifts MIN to MAX;
        // dismissal reads sheetState to undo this.
        model?.panelConfig?.let { config ->
            if (config.visible) {
                model?.sceneHost?.findViewById<View>(R.id.g02)?.let { ViewUtils5.setVisibility(4, it) }
                if (!CurveFeatureFlags.isProEnabled()) {
                    sheetState = model?.editorProAdjustCanvasApi?.panelState
                    if (sheetState == PanelHeightState.MIN) {
                        model?.editorProAdjustCanvasApi?.setPanelState(PanelHeightState.MAX)
                    }
                }
            }
        }
        // Pro mode scrolls the host view by an animated amount. All four views must be found, or
        // nothing scrolls and the track visibility is not changed.
        if (CurveFeatureFlags.isProEnabled()) {
            val hostView = hostActivity2.findViewById<View>(R.id.xrk)
            if (hostView != null) {
                val rulerView = hostActivity2.findViewById<View>(R.id.i5n)
                if (rulerView != null) {
                    val controlView = hostActivity2.findViewById<View>(R.id.x6b)
                    if (controlView != null) {
                        val splitView = hostActivity2.findViewById<View>(R.id.vrl)
                        if (splitView != null) {
                            val selectedSlot: NLETrackSlot? = model?.editorSession?.selectedSlot()
                            // For an unmuted, fadeable selected slot, offset is splitView's top
                            // margin plus rulerView's top margin plus controlView height plus
                            // button height, and height is 1dp. For example, margins 16 and 40,
                            // control 120 and button 48 give 224 plus 1dp. Otherwise offset is
                            // rulerView's margin and height is controlView's height, e.g. 40 +
                            // 120.
                            val (offsetY, height) = run {
                                val label = DensityUtils6.resolveDimen(ButtonStyles.buttonHeight)
                                val session = model?.editorSession
                                if (session != null) {
                                    val model: NLEModel = session.modelOf()
                                    val selectedSlot2 = selectedSlot
                                    if (selectedSlot2 != null) {
                                        if (!TimelineQueries.isSlotTrackMuted(model, selectedSlot2)) {
                                            val selectedTrack: NLETrack? = model.getTrackBySlot(selectedSlot2)
                                            if (selectedTrack != null && TimelineQueries.isFadeableTrack(selectedTrack)) {
                                                val rulerViewMargin = (rulerView.layoutParams as? ViewGroup.MarginLayoutParams)
                                                    ?.topMargin ?: 0
                                                val splitViewMargin = rulerViewMargin + controlView.height + label
                                                val controlViewMargin = (splitView.layoutParams as? ViewGroup.MarginLayoutParams)
                                                    ?.topMargin ?: 0
                                                val resultOffsetY = controlViewMargin + splitViewMargin
                                                return@run Pair(resultOffsetY, 1.dp.toPx())
                                            }
                                        }
                                    }
                                }
                                val rulerViewMargin = (rulerView.layoutParams as? ViewGroup.MarginLayoutParams)
                                    ?.topMargin ?: 0
                                val defaultOffsetY = rulerViewMargin
                                Pair(defaultOffsetY, controlView.height)
                            }
                            val totalOffset = offsetY + height
                            // A zero total skips the animator entirely.
                            if (totalOffset != 0) {
                                // Animates scrollY from 0 to the total over 300ms; onPanelDismiss
                                // sets it straight back to 0.
                                ValueAnimator.ofInt(0, totalOffset).apply {
                                    setDuration(300L)
                                    interpolator = AccelerateDecelerateInterpolator()
                                    addUpdateListener { update ->
                                        hostView.scrollY = update.animatedValue as Int
                                    }
                                    start()
                                }
                            }
                            // Set as soon as the animation starts, not when it ends.
                            model?.trackApi?.visible = true
                        }
                    }
                }
            }
        }
        // The show events are published in both modes, after the layout work above.
        model?.editorSession?.eventHub()?.publishEvent(
            PanelBounceEvent(
                height = calcPanelHeight(),
                panelTag = "audio_fade_panel",
                isShow = true,
                isHalfHeight = true
            ),
            "panel_bounce_event",
            false
        )
        model?.editorSession?.eventHub()?.publishEvent(
            true,
            "is_bottom_panel_showing",
            false
        )
        model?.editorSession?.eventHub()?.publishEvent(
            SwitchTrackStyle(1),
            "switch_track_style",
            false
        )
        model?.trackApi?.updateState { }
        if (CurveFeatureFlags.isProEnabled()) {
            // Only the pro layout is searched for title views; in the other mode the presenter
            // fields are not written here.
            model?.titleView = inflated.findViewById<TuxTextView>(R.id.h4v)
            model?.subtitleView = inflated.findViewById<TuxTextView>(R.id.h4z)
        }
        return inflated
    }

    override fun onDestroyView() {
        super.onDestroyView()
        findNavigationScene(this)?.LLLLLLZZ(backPressCallback)
    }

}
