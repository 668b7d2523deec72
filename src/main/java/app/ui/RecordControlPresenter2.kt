/*
 * Drives the recording controls of a countdown capture slot. Display changes go through
 * applyState. Starting or stopping a recording either notifies the registered RecordStateListener2
 * instances or, when there are none, drives the recording panel and edit view directly.
 * Collaborators come lazily from the DI container on first use, so they must be registered by
 * then. The recordingActive flag stops startRecording from running twice and is cleared by hide,
 * stopRecording and notifyRecordingStopped.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import ui.slot.UISlotComponent

class RecordControlPresenter2(
    private val scope: SceneHost6,
    private val diContainer: DiContainer
) : UISlotComponent<RecordControlView, VideoTemplateCountDownFragment, VideoTemplateCountDownDataState, VideoTemplateCountDownActions>(scope), RecordControlView, AutoPickEvent, DiContainerOwner {

    /**
     * The progress action always yields RecordHide, whatever the current recording state.
     */
    private val progressAction: () -> VideoTemplateCountDownDataState =
        { VideoTemplateCountDownDataState.RecordHide }

    /**
     * Each call builds a new actions object. A countdown request passes type and time on with a
     * fixed 15000 ms maximum, so onCountdownRequested(1, 3000) sets a duration of 3000 and a
     * maximum of 15000.
     */
    private val startAction: () -> VideoTemplateCountDownActions =
        {
            object : VideoTemplateCountDownActions {
                override fun onCountdownRequested(type: Int, time: Long) {
                    startCountdownRecording(type, time, 15000L)
                }
            }
        }

    val shortVideoContext: ShortVideoContext by DiProvider.lazyInject(
        getDiContainer(),
        ShortVideoContext::class.java,
        null
    )
    private val lazyControlProgressConfig: LazyControlProgressConfig by DiProvider.lazyInjectNamed(
        getDiContainer(),
        LazyControlProgressConfig::class.java,
        "lazyControlProgressConfig"
    )
    private val controlProgressApiComponent: RecordEditView by DiProvider.lazyInject(
        getDiContainer(),
        RecordEditView::class.java,
        null
    )
    val recordControlApi: RecordPanelApi by DiProvider.lazyInject(
        getDiContainer(),
        RecordPanelApi::class.java,
        null
    )
    private val planCUIApiComponent: ShortVideoComponent by DiProvider.lazyInject(
        getDiContainer(),
        ShortVideoComponent::class.java,
        null
    )
    /**
     * This is nullable, so onShowRecordingControls skips disabling the record button when no value
     * is injected.
     */
    private val vtSlotBottomApi: CutSameCaptureCallback? by DiProvider.lazyInject(
        getDiContainer(),
        CutSameCaptureCallback::class.java,
        null
    )
    private val vtFlowApi: DurationPanelView by DiProvider.lazyInject(
        getDiContainer(),
        DurationPanelView::class.java,
        null
    )
    private var recordingActive = false
    private val stateListeners = mutableSetOf<RecordStateListener2>()

    override fun getDiContainer(): DiContainer = diContainer

    override fun getStartAction(): () -> VideoTemplateCountDownActions = startAction

    override fun getProgressAction(): () -> VideoTemplateCountDownDataState = progressAction

    override fun onLayoutHidden() {
        applyState(VideoTemplateCountDownDataState.RecordHide)
    }

    /**
     * The controls are shown and set to RecordReady before the bottom record button is disabled.
     */
    override fun onShowRecordingControls(countdownMs: Long) {
        show()
        applyState(VideoTemplateCountDownDataState.RecordReady)
        vtSlotBottomApi?.setRecordEnabled(false)
    }

    override fun hide() {
        super.hide()
        recordingActive = false
    }

    /**
     * With replace true the set is cleared first, so the new listener becomes the only one.
     * Because it is a set, adding the same listener twice keeps a single entry.
     */
    override fun addStateListener(listener: RecordStateListener2, replace: Boolean) {
        if (replace) {
            stateListeners.clear()
        }
        stateListeners.add(listener)
    }

    override fun removeStateListener(listener: RecordStateListener2) {
        stateListeners.remove(listener)
    }

    /**
     * When any listener is registered, it alone handles the stop and no panel calls are made.
     * Otherwise a shootMode of 16 goes to startRecordingWithPlan with zero delay, and any other
     * mode starts a countdown whose duration and maximum are both the camera's mMaxDuration.
     */
    fun stopRecording() {
        recordingActive = false
        hide()
        if (stateListeners.isNotEmpty()) {
            stateListeners.forEach { it.onStopRequested() }
            return
        }

        if (isTimedShootMode()) {
            startRecordingWithPlan(3, 0L)
        } else {
            startCountdownRecording(
                3,
                shortVideoContext.cameraComponentModel.mMaxDuration.toLong(),
                shortVideoContext.cameraComponentModel.mMaxDuration.toLong()
            )
        }
    }

    /**
     * The flag is set before any other work, so later calls return at once until a stop or hide
     * clears it, even when listeners take over the start.
     */
    fun startRecording() {
        if (recordingActive) return
        recordingActive = true

        // In lazy-load mode the edit view may not be registered yet, so the countdown is hidden
        // only if it is. Otherwise the injected component is resolved and used directly.
        if (LazyLoadModeUtils.isLazyLoadAllowed(lazyControlProgressConfig)) {
            if (diContainer.isRegistered(RecordEditView::class.java)) {
                whenReadyOrThrowInternal(diContainer, RecordEditView::class.java) { editView ->
                    editView.setCountdownVisible(false)
                }
            }
        } else {
            controlProgressApiComponent.setCountdownVisible(false)
        }

        vtFlowApi.setLoading(false, null)
        // Registered listeners take over the start, so sound is enabled only when there are none.
        if (stateListeners.isNotEmpty()) {
            stateListeners.forEach { it.onStartRequested() }
            return
        }

        recordControlApi.setSoundEnabled(true)
        recordingActive = true
        // Touches the shared disposables holder; both results are unused.
        val sharedDisposables: DisposableBag = RecordDisposables.shared
        System.currentTimeMillis()
    }

    fun notifyRecordingStopped() {
        hide()
        recordingActive = false
        if (stateListeners.isNotEmpty()) {
            stateListeners.forEach { it.onRecordingStopped() }
        }
    }

    /**
     * The controls are hidden, sound is muted and the countdown is shown. The step that shows the
     * controls again is then either handed to the plan component's interceptor, which decides when
     * to run it, or run at once.
     */
    private fun startRecordingWithPlan(measureTime: Int, delayMs: Long) {
        hide()
        recordControlApi.setSoundEnabled(false)

        if (LazyLoadModeUtils.isLazyLoadAllowed(lazyControlProgressConfig)) {
            if (diContainer.isRegistered(RecordEditView::class.java)) {
                whenReadyOrThrowInternal(diContainer, RecordEditView::class.java) { editView ->
                    editView.setCountdownVisible(true)
                }
            }
        } else {
            controlProgressApiComponent.setCountdownVisible(true)
        }

        val onStartRecording: () -> Unit = {
            onShowRecordingControls(delayMs)
        }

        // The plan component may intercept the start and run it later itself.
        if (planCUIApiComponent.isStartInterceptEnabled() && planCUIApiComponent.getStartInterceptor() != null) {
            planCUIApiComponent.getStartInterceptor()?.invoke(onStartRecording)
        } else {
            onStartRecording.invoke()
        }
    }

    /**
     * The panel is put in COUNT_DOWN phase with maxDuration. Any resolvable edit view is
     * configured next, and the duration is set to delayMs last.
     */
    private fun startCountdownRecording(measureTime: Int, delayMs: Long, maxDuration: Long) {
        recordControlApi.setSoundEnabled(false)
        recordControlApi.setRecordPhaseMode(
            CountdownConfig5(
                CountdownMode.COUNT_DOWN,
                3,
                maxDuration
            )
        )

        // resolveOrNull lets a missing edit view be skipped rather than fail.
        getDiContainer().resolveOrNull(null, RecordEditView::class.java)?.let { editView ->
            editView.setCountdownVisible(true)
            editView.setEditMode(1)
            editView.setEditButtonEnabled(true)
            editView.showEditPanel()
        }
        recordControlApi.setDuration(delayMs)
    }

    private fun isTimedShootMode(): Boolean =
        shortVideoContext.shootMode == 16
}
