/*
 * Wires a voice-change task into camera recording by observing the record lifecycle events of the
 * injected record control API in onCreate. Collaborators come from the DI container through
 * delegated properties. The component exposes itself as the LiveBooleanSource and publishes one
 * lazily built event. The start and stop observers share one recorder and one _01Dh holder, so
 * state left by the start handler is reachable in the stop handler. The Rx subscription is kept in
 * a bag that onDestroy disposes, while LiveEvent observers are tied to this component as their
 * lifecycle owner.
 */
package app.ui

import X._01Dh
import Y.AObjectS191S0300000_32
import Y.AObjectS235S0100000_32
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.voicechange.vcstream.svc.SVCTask
import com.ss.android.vesdk.VEAudioCapture
import kotlin.jvm.internal.AwS594S0100000_32

class ListenerHost2(override val diContainer: DiContainer) : BaseComponent2(),

    LiveBooleanSource,
    DiContainerOwner {

    override val apiComponent: LiveBooleanSource = this

    companion object {
        const val MAX_TASKS = 8
    }

    private val liveEventLazy = kotlin.lazy<LiveEvent<Boolean>> { MutableEvent() }
    val shortVideoContext: ShortVideoContext by DiProvider.inject(
        diContainer, ShortVideoContext::class.java, null
    )
    private val recordControlApi: RecordControlApi by DiProvider.inject(
        diContainer, RecordControlApi::class.java, null
    )
    private val cameraApiComponent: CameraApiComponent by DiProvider.inject(
        diContainer, CameraApiComponent::class.java, null
    )
    val svcBottomAndPanelApiComponent: SVCBottomAndPanelApiComponent by DiProvider.inject(
        diContainer, SVCBottomAndPanelApiComponent::class.java, null
    )

    private val disposables = DisposableBag()
    private val tasks = mutableListOf<SVCTask>()
    /**
     * This must stay below tasks because initializers run in declaration order, so an earlier
     * position would hand createTask an uninitialized list. createTask assigns currentTask itself,
     * and this assignment then stores the same task again.
     */
    private var currentTask = createTask(tasks)

    /**
     * Each call appends one new task with the SVC ability enabled and makes it current, so
     * currentTask always matches the last element of the list passed in.
     */
    fun createTask(list: MutableList<SVCTask>): SVCTask {
        val task = SVCTask(diContainer)
        currentTask = task
        list.add(task)
        task.config.isUseSVCAbility = true
        return task
    }

    val mutableLiveEvent: MutableEvent<Boolean>
        get() = liveEventLazy.value as MutableEvent<Boolean>

    override fun getLiveEvent(): LiveEvent<Boolean> = mutableLiveEvent

    override fun onCreate() {
        super.onCreate()
        val diContainer = diContainer
        // When the flag is on, a listener is registered with ResourceManager, keyed by the panel
        // component class, instead of observing the panel directly. Otherwise getOrNull may return
        // null, and then no panel observer is added.
        if (CameraFeatureFlags.isDelayToolbarEnabled()) {
            diContainer.get(ResourceManager::class.java, null).addErrorLambdaAndDefaultHandlerListener(
                SVCBottomAndPanelApiComponent::class.java, AwS594S0100000_32(this, 482)
            )
        } else {
            val panelComponent = diContainer.getOrNull(null, SVCBottomAndPanelApiComponent::class.java)
            if (panelComponent != null) {
                panelComponent.panelEvent().observe(
                    this, AObjectS235S0100000_32(this, 92)
                )
            }
        }
        val cameraController = cameraApiComponent.getCameraController()
        val recorder: VEAudioCapture = cameraController.getRecorder().getAudioController().getAudioCapture()
        // The same holder and recorder reach both the start and stop observers, which differ only
        // in their last argument.
        val wasEnable = _01Dh<Any?>()
        recordControlApi.recordStateEvent().observe(this, _14K7.LL)

        val subscription = recordControlApi.recordStateObservable().subscribe(_14KK.LL)
        disposables.add(
            subscription
        )

        recordControlApi.recordReadyEvent().observe(this, _14K8.LL)
        recordControlApi.recordPauseEvent().observe(this, AObjectS235S0100000_32(this, 93))
        recordControlApi.recordResumeEvent().observe(this, AObjectS235S0100000_32(this, 94))
        recordControlApi.recordStartEvent().observe(
            this, AObjectS191S0300000_32(this, recorder, wasEnable, 0)
        )
        recordControlApi.recordStopEvent().observe(
            this, AObjectS191S0300000_32(this, recorder, wasEnable, 1)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends the recordStateObservable subscription, because unlike the observe
        // calls it is not bound to this component's lifecycle.
        disposables.dispose()
        VoiceChangeRecorder.release()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The panel is refreshed only when the camera is in retake mode and recordingState reports
        // true at resume time.
        if (shortVideoContext.cameraComponentModel.isRetakeMode && recordControlApi.recordingState()
                .value()
        ) {

            svcBottomAndPanelApiComponent.refreshPanel()
        }
    }

    private val listener = CaptureListener3(this)


}
