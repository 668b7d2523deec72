/*
 * Shows a one-time keyframe guide as a full-screen mask over the editor and walks it through
 * numbered steps. isReady and shouldShowGuide decide whether the guide may start. Then
 * onSlotSelected passes a track selection to handleTrackState, which calls showGuide. The steps
 * are reported as 0 from showGuide, 1 from showTrackGuide and 2 from hideGuide. Delayed steps are
 * posted on one main-looper handler, so clearing it cancels them all. dismissGuide removes the
 * observers and listeners these steps registered and fades the mask out. guideView and
 * tentativelyDismissed together decide isLocked, which also feeds the "is_new_guidance" value in
 * click and show reports.
 */
package app.ui

import lambdas.AnimEndRunnable
import lambdas.AnimatorEndAdapter
import lambdas.AnimatorUpdateListener
import lambdas.DelayedRunnable
import lambdas.GuideClickListener
import lambdas.LiveDataObserver
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS559S0100000_32

/**
 * Shows a one-time guide mask that explains the keyframe feature.
 *
 * The guide is only offered while the keyframe guide experiment is on and the
 * "keyframe_guide_show" flag has not been recorded yet.
 */
class KeyframeGuideComponent(
    override val diContainer: DiContainer,
    val activityComponentHost: ActivityComponentHost,
    val previewProvider: PreviewLayoutProvider?
) : BasePanelPresenter(diContainer), PanelContract, EditorGuide {

    /**
     * Resolved from diContainer by delegation; gives the KEY_FRAME function live data, the
     * seek-complete hook and the current keyframe action used in reporting.
     */
    val consoleBarApi: ConsoleBarApiComponent by DiInjection.inject(diContainer, ConsoleBarApiComponent::class.java, null)
    private val trackApi: TrackPanelApi by DiInjection.inject(diContainer, TrackPanelApi::class.java, null)
    /**
     * Every delayed guide step is posted here, so one removeCallbacksAndMessages(null) call in
     * onDestroy, hideGuide or showTrackGuide drops all pending steps at once.
     */
    val handler: Handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Kept as a lazy value so the same observer instance is registered in showTrackGuide and later
     * removed in hideGuide or dismissGuide; a fresh instance would not be found by removeObserver.
     */
    val positionObserverLazy: LazyValue<Observer<Long>> = LazyFactory2.lazyValue(AwS532S0100000_5(this, 530))
    /**
     * One shared instance, added to the TrackParamsView listeners in showTrackGuide and removed by
     * identity in hideGuide and dismissGuide.
     */
    val guideStateListener: TrackParamsListener = TrackChangeListener(this)
    /**
     * Added as a session task in hideGuide and removed from the session in both dismissGuide and
     * onDestroy.
     */
    val guideDelayRunnable: PanelSortItem = GuideResetTask(this)
    /**
     * Same instance for observe in observeSelectSlot and removeObserver in dismissGuide.
     */
    val selectSlotObserverLazy: LazyValue<Observer<SlotSelection>> = LazyFactory2.lazyValue(AwS559S0100000_32(this, 653))
    val trackPanelListenerLazy: LazyValue<BackPressListener> = LazyFactory2.lazyValue(AwS559S0100000_32(this, 652))
    override val type: ApiType = ApiType.KEYFRAME

    /**
     * Set only in createGuideView and never cleared here, so once non-null it stays non-null.
     */
    var guideView: GuideMaskView? = null
    /**
     * Set by dismissGuide and never reset, so the teardown in dismissGuide runs at most once.
     */
    var tentativelyDismissed: Boolean = false
    /**
     * Holds the last result of isReady; it stays null until isReady has run.
     */
    var isFeatureValidCached: Boolean? = null
    var guideConfigured: Boolean = false
    /**
     * Set at the end of showGuide and returned by isVisible2.
     */
    var guideStarted: Boolean = false

    private fun getTrackPanelListener(): BackPressListener = trackPanelListenerLazy.value

    private fun getPositionObserver(): Observer<Long> = positionObserverLazy.value

    private fun getSelectSlotObserver(): Observer<SlotSelection> = selectSlotObserverLazy.value

    /**
     * The mask is created before the back-press listener is registered and before the flag is
     * marked. Once the flag is set, shouldShowGuide returns false, so later isReady calls return
     * false and isEnabled returns true.
     */
    private fun showGuide() {
        createGuideView()
        // The next action is scheduled with zero delay rather than called inline.
        UiThread.runDelayed(0L, AwS559S0100000_32(this, 654))
        BackPressDispatcher.from(activityComponentHost).addListener(this, getTrackPanelListener())
        ExperimentHelper.markFlagShown("keyframe_guide_show")
        val model = getEditModel()
        if (model != null) {
            EditModelReporter.reportGuideStep(0, model, session)
        }
        guideStarted = true
    }

    /**
     * Both observers use this component as lifecycle owner. dismissGuide removes only the
     * select_slot_fake observer, so the selection-data observer stays tied to this lifecycle.
     */
    private fun observeSelectSlot() {
        session?.liveDataStore()?.getData<SlotSelection>("select_slot_fake")?.observe(this, getSelectSlotObserver())
        session?.getKeyframeDataLoop()?.getSelectionData()?.observe(this, LiveDataObserver(this, 82))
    }

    /**
     * Called only from onCreate, and only while the guide flag is not yet recorded.
     */
    private fun observeKeyframeSelection() {
        session?.getKeyframeDataLoop()?.getSelectionData()?.observe(this, LiveDataObserver(this, 81))
    }

    // Builds the mask once and attaches it on top of the host's root view.
    private fun createGuideView() {
        // Makes the method idempotent: a second showGuide reuses the existing mask.
        if (guideView != null) {
            return
        }
        val view = GuideMaskView(activityComponentHost.requireSceneContext())
        view.id = R.id.ewn
        // -1 is MATCH_PARENT in both dimensions, so the mask covers the whole root view.
        val params = ViewGroup.LayoutParams(-1, -1)
        ViewLayerUtils.enableHardwareAcceleration(view)
        view.layoutParams = params
        val listener: View.OnClickListener = GuideClickListener(this, 89)
        val wrappedListener: View.OnClickListener = if (EncryptedSegment1.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (NetworkStateHolder.state.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(view)
        }
        view.setOnClickListener(trackingListener)
        guideView = view
        // If the root is not a ViewGroup, the mask is still stored in guideView but never
        // attached, and isLocked still reports true.
        val rootView = activityComponentHost.mView
        if (rootView is ViewGroup) {
            rootView.addView(view)
        }
    }

    /**
     * Example: with the experiment on and the flag unrecorded this is true; after showGuide or
     * markGuideShown records the flag it is false.
     */
    private fun shouldShowGuide(): Boolean {
        val shown = ExperimentHelper.isFlagShown("keyframe_guide_show")
        return KeyframeGuideExperiment.isEnabled() && !shown
    }

    override fun isEnabled(): Boolean = !shouldShowGuide()

    /**
     * Returns null when no EditModelProvider is registered; every caller then skips its report.
     */
    fun getEditModel(): VideoPublishEditModel? {
        val provider = ServiceRegistry.getService(EditModelProvider::class.java) as EditModelProvider?
        if (provider != null) {
            return provider.getEditModel()
        }
        return null
    }

    // Tears down the listeners once the guide has been completed and fades the mask out.
    fun dismissGuide() {
        // Needs a created mask that has not been dismissed yet; otherwise the call does nothing.
        if (guideView != null && !tentativelyDismissed) {
            session?.removeTask(guideDelayRunnable)
            session?.liveDataStore()?.getData<Long>("video_position_event")?.removeObserver(getPositionObserver())
            session?.liveDataStore()?.getData<SlotSelection>("select_slot_fake")?.removeObserver(getSelectSlotObserver())
            BackPressDispatcher.from(activityComponentHost).removeListener(getTrackPanelListener())
            val panelView = trackApi.getPanelView()
            if (panelView != null) {
                val paramsView = panelView.findViewById<TrackParamsView>(R.id.td9)
                if (paramsView != null) {
                    paramsView.listeners.remove(guideStateListener)
                }
            }
            // Fades the mask to alpha 0 with no start delay; the end action runs when the fade
            // finishes.
            fadeGuide(this, false, 0L, AwS532S0100000_5(this, 529))
            // Set right after the fade starts, so isLocked turns false at once, before the fade
            // ends.
            tentativelyDismissed = true
        }
    }

    override fun getApiComponent(): ApiComponent {
        asPanelContract()
        return this
    }

    /**
     * Has a side effect: when the guide may be shown, it starts watching slot selection and
     * keyframe selection.
     */
    override fun isReady(): Boolean {
        val show = shouldShowGuide()
        if (show) {
            observeSelectSlot()
        }
        isFeatureValidCached = show
        return show
    }

    /**
     * Checks first, so an already recorded flag is not written again.
     */
    fun markGuideShown() {
        if (!ExperimentHelper.isFlagShown("keyframe_guide_show")) {
            ExperimentHelper.markFlagShown("keyframe_guide_show")
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (!ExperimentHelper.isFlagShown("keyframe_guide_show")) {
            observeKeyframeSelection()
        }
        consoleBarApi.getFunctionLiveData(ConsoleFunction.KEY_FRAME).observe(this, LiveDataObserver(this, 83))
        consoleBarApi.onSeekComplete(KeyframeSeekListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        session?.removeTask(guideDelayRunnable)
        handler.removeCallbacksAndMessages(null)
    }

    // Switches the mask to the pinch step over the preview and schedules the next step.
    fun hideGuide() {
        // Cancels the step still pending from showTrackGuide before this step schedules its own.
        handler.removeCallbacksAndMessages(null)
        session?.liveDataStore()?.getData<Long>("video_position_event")?.removeObserver(getPositionObserver())
        val provider = previewProvider
        if (provider != null) {
            val previewLayout = provider.getPreviewLayout()
            if (previewLayout != null) {
                val panelView = trackApi.getPanelView()
                if (panelView != null) {
                    val paramsView = panelView.findViewById<TrackParamsView>(R.id.td9)
                    if (paramsView != null) {
                        // The pinch step only happens when the preview provider, the preview
                        // layout, the panel view and the params view all exist. Otherwise only the
                        // handler clearing and the position-observer removal above take effect.
                        guideView?.setPinchGestureMask(previewLayout)
                        paramsView.listeners.remove(guideStateListener)
                        val model = getEditModel()
                        if (model != null) {
                            EditModelReporter.reportGuideStep(2, model, session)
                        }
                        session?.addTask(guideDelayRunnable)
                        // Schedules the following step 3000 ms later on the shared handler.
                        ViewUtils.postDelayed(3000L, handler, DelayedRunnable(this, 124))
                    }
                }
            }
        }
    }

    fun reportGuideShown() {
        // Both flags are sent as 1 or 0, not as booleans.
        val isAdd = if (consoleBarApi.keyframeStatus().currentAction() == KeyframeAction.ADD_KEYFRAME) 1 else 0
        val isNewGuidance = if (isLocked()) 1 else 0
        val model = getEditModel()
        if (model != null) {
            val params = EditModelReporter.createParams(-1L, model, session, Pair(-1, -1))
            params.add(isAdd, "is_add_or_delete")
            params.add(isNewGuidance, "is_new_guidance")
            params.add(if (EditorProNleSync.isFromCreateTemplate(model)) 1 else 0, "is_from_create_template")
            EventLogger.postEventAllVideo("keyframe_button_show", params.params)
        }
    }

    /**
     * Stays true after showGuide has run, even after dismissGuide.
     */
    override fun isVisible2(): Boolean = guideStarted

    // Points the mask at the selected track item and follows the playback position.
    fun showTrackGuide() {
        // Clears any earlier pending step so only the 3000 ms post below remains.
        handler.removeCallbacksAndMessages(null)
        val panelView = trackApi.getPanelView()
        if (panelView != null) {
            val trackListView = panelView.findViewById<TrackListView>(R.id.o3b)
            if (trackListView != null) {
                val selectTrackItem = trackListView.getSelectTrackItem()
                if (selectTrackItem != null) {
                    val panelView1 = trackApi.getPanelView()
                    if (panelView1 != null) {
                        val paramsView = panelView1.findViewById<TrackParamsView>(R.id.td9)
                        if (paramsView != null) {
                            // Follows playback position while the track step is shown; hideGuide
                            // and dismissGuide remove this same observer.
                            session?.liveDataStore()?.getData<Long>("video_position_event")?.observe(this, getPositionObserver())
                            guideView?.showTrackGuide(selectTrackItem, paramsView)
                            paramsView.listeners.add(guideStateListener)
                            ViewUtils.postDelayed(3000L, handler, DelayedRunnable(this, 125))
                            val model = getEditModel()
                            if (model != null) {
                                EditModelReporter.reportGuideStep(1, model, session)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True from mask creation until dismissGuide runs.
     */
    override fun isLocked(): Boolean = guideView != null && !tentativelyDismissed

    // Starts the guide when a video or sticker track slot is selected and no step is running.
    private fun handleTrackState(selection: SlotSelection): Boolean {
        val mask = guideView
        // Any current step state means a guide is already running, so the selection is not handled
        // and false is returned.
        val stepState = mask?.getCurStepState()
        var handled = false
        if (stepState != null) {
            return false
        }
        if (selection.selected && selection.segment != null) {
            val track = selection.track
            // Only video or sticker tracks start the guide. A null track, or a selected segment on
            // any other track, returns false without showing anything.
            if (track == null || !TrackUtils.isVideoTrack(track)) {
                val track1 = selection.track
                if (track1 == null || !TrackUtils.isStickerTrack(track1)) {
                    return handled
                }
            }
            showGuide()
            observeSelectSlot()
            handled = true
        }
        return handled
    }

    fun reportKeyframeClick(operation: KeyframeOperation) {
        // Only add and delete operations are reported; any other operation returns early.
        if (!listOf(AddKeyframe, DeleteKeyframe).contains(operation)) {
            return
        }
        val isAdd = if (operation == AddKeyframe) 1 else 0
        val isNewGuidance = if (isLocked()) 1 else 0
        val model = getEditModel()
        if (model != null) {
            val params = EditModelReporter.createParams(-1L, model, session, Pair(-1, -1))
            params.add(isAdd, "is_add_or_delete")
            params.add(isNewGuidance, "is_new_guidance")
            params.add(if (EditorProNleSync.isFromCreateTemplate(model)) 1 else 0, "is_from_create_template")
            EventLogger.postEventAllVideo("click_keyframe", params.params)
        }
    }

    /**
     * The keys are ignored; the result depends only on the selection.
     */
    override fun onSlotSelected(selection: SlotSelection, keys: List<String>): Boolean {
        return handleTrackState(selection)
    }

    /**
     * The remaining PanelContract members are fixed: they report not visible, not hidden and not
     * available, consume nothing, and dismiss does nothing.
     */
    override fun consumeKeys(keys: List<String>, event: PanelEvent): Boolean = false

    override fun isVisible(): Boolean = false

    override fun isHidden(): Boolean = false

    override fun isAvailableFor(keys: List<String>): Boolean = false

    override fun dismiss() {}

    fun asPanelContract(): PanelContract = this

    // Fades the mask in after a short delay, then runs the scale animation.
    fun animateGuideIn(view: View) {
        // This animator has a 300 ms start delay and a 200 ms duration once started; its update
        // and end handling is in the attached listeners.
        val animator = ValueAnimator.ofFloat(1.0f, 0.6f)
        animator.setStartDelay(300L)
        animator.setDuration(200L)
        animator.addUpdateListener(AnimatorUpdateListener(this, 42))
        animator.addListener(AnimatorEndAdapter(this, 21))
        // Alpha starts at 0 so the fade below runs from invisible. With a 500 ms delay and a 150
        // ms duration it completes 650 ms after start, and then its end action runs.
        ViewUtils.setAlpha(view, 0.0f)
        view.animate().setInterpolator(LinearInterpolator()).setDuration(150L).alpha(1.0f).setStartDelay(500L)
            .withEndAction(DelayedRunnable(animator, 126)).start()
    }

    companion object {
        @JvmStatic
        fun fadeGuide(component: KeyframeGuideComponent, visible: Boolean, delay: Long, endAction: Function0<*>) {
            val view: View? = component.guideView
            if (view != null) {
                view.animate().alpha(if (visible) 1.0f else 0.0f).setInterpolator(LinearInterpolator()).setStartDelay(delay)
                    .setDuration(150L).withEndAction(AnimEndRunnable(view, endAction, visible, 6)).start()
            }
        }
    }
}
