package app.ui

import Y.ARunnableS101S0100000_16
import Y.ARunnableS18S1000000_29
import Y.ConsumerDispatcher3
import android.hardware.SensorManager
import android.os.Handler
import com.bytedance.bpea.basics.findCert
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AFwS210S0000000_29

/**
 * Responsibilities:
 * - Manage shake detector sensor registration and results
 * - Handle activity stack lifecycle for shake detection
 * - Control feedback guide popup logic
 */
object GlobalShakeManager {
    var shakeDetector: ShakeDetector? = null
    var feedbackViewModel: FeedbackViewModel2? = null
    var feedbackGuide: FeedbackGuide? = null

    val started = AtomicBoolean(false)
    val listeners = ArrayList<ShakeObserver2>()
    val lazyHandler: DeferredValue2<Handler> = LazyFactory2.create(AFwS204S0000000_25.`get$arr$`(492))
    val delayHandler: DeferredValue2<Handler> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(312))
    val mainHandler: DeferredValue2<Handler> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(311))
    val shakeState = Validation(null as ShakeSnapshot?)

    /**
     * Decide whether the sensor should be active based on state
     * Conditions: feature enabled && foreground && !paused && !chat opened && shake on && (feed page valid)
     */
    fun updateSensorRegistration() {
        if (!ShakeSwitchState.isEnabled()) {
            val detector = shakeDetector
            if (detector?.isActive?.compareAndSet(true, false) == true) {
                val handler = detector.repoLazy.value as Handler
                ViewUtils5.postRunnable(handler, ARunnableS101S0100000_16(detector, 119))

                try {
                    val sensorManager = detector.sensorManager
                    val sensorType = ApiCallHooks.getDefaultSensor(
                        sensorManager,
                        10,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgYpTLkhMLYwZ7UC6LglfHVTdeZkq4W5DpT3CwYjef", null)
                    )
                    val certificate = findCert("bpea-GlobakShakeManager", 1476415507)
                    SensorRegistrar.unregister(sensorManager, detector, sensorType, certificate)
                } catch (e: SensorException) {
                    ErrorReporter5.logException(e)
                }
            }
            return
        }

        val state = shakeState
        val currentState = state

        val shouldActivate = state.foreground &&
                           !currentState.sensorPaused &&
                           !currentState.chatOpened &&
                           currentState.shakeOn.first &&
                           (!currentState.inFeedPage.first || currentState.awemeValid.first)

        if (shouldActivate) {
            val detector = shakeDetector
            if (detector?.isActive?.compareAndSet(false, true) == true) {
                try {
                    val sensorManager = detector.sensorManager
                    val sensorType = ApiCallHooks.getDefaultSensor(
                        sensorManager,
                        10,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgYpTLkhMLYwZ7UC6LglfHVTdeZkq4W5DpT3CwYjef", null)
                    )
                    val samplingPeriod = detector.samplingPeriod
                    val handler = detector.repoLazy.value as Handler
                    val certificate = findCert("bpea-GlobakShakeManager", 1476415507)

                    SensorRegistrar.register(sensorManager, detector, sensorType, samplingPeriod, handler, certificate)
                } catch (e: SensorException) {
                    ErrorReporter5.logException(e)
                }
            }
        } else {
            val detector = shakeDetector
            if (detector?.isActive?.compareAndSet(true, false) == true) {
                val handler = detector.repoLazy.value as Handler
                ViewUtils5.postRunnable(handler, ARunnableS101S0100000_16(detector, 119))

                try {
                    val sensorManager = detector.sensorManager
                    val sensorType = ApiCallHooks.getDefaultSensor(
                        sensorManager,
                        10,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgYpTLkhMLYwZ7UC6LglfHVTdeZkq4W5DpT3CwYjef", null)
                    )
                    val certificate = findCert("bpea-GlobakShakeManager", 1476415507)
                    SensorRegistrar.unregister(sensorManager, detector, sensorType, certificate)
                } catch (e: SensorException) {
                    ErrorReporter5.logException(e)
                }
            }
        }
    }

    fun currentPageName(): String? {
        val second = shakeState.inFeedPage.second
        val result = if (StringParser.isNotEmpty(second as String?)) {
            second as String?
        } else {
            null
        }

        return result ?: run {
            val viewModel = feedbackViewModel
            return@run viewModel?.currentHostActivity()?.javaClass?.simpleName
        }
    }

    /**
     * Initialize or reinit global shake manager
     * Conditions:
     * - Create detector and view model on first run
     * - Register activity lifecycle and feature toggles
     * - Update sensor registration state
     */
    fun initShake(trackingKey: String) {
        if (!ShakeSwitchState.isEnabled()) {
            return
        }
        if (!started.compareAndSet(false, true)) {
            return
        }

        val context = AppContextHolder20.getContext()
        val systemService = ViewUtils5.getSystemService(context, "sensor")

        if (systemService is SensorManager) {
            val sensorManager = systemService
            if (shakeDetector == null) {
                shakeDetector = ShakeDetector(sensorManager, ShakeDetectorCallback(this))
            }

            var viewModel = feedbackViewModel
            if (viewModel == null) {
                val newViewModel = FeedbackViewModel2()
                newViewModel.foregroundLive.observeForever(ForegroundObserver(this))
                newViewModel.rootPageLive.observeForever(RootPageChangeObserver(this))
                newViewModel.pipLive.observeForever(PIPModeObserver(this))
                newViewModel.helpdeskLive.observeForever(ForbiddenFePageObserver(this))
                newViewModel.feedLive.observeForever(FeedPageObserver(this))
                newViewModel.awemeLive.observeForever(AwemeChangeObserver(this))
                feedbackViewModel = newViewModel
                viewModel = newViewModel
            }

            if (feedbackGuide == null) {
                feedbackGuide = FeedbackGuide()
            }

            viewModel?.let { vmInstance ->
                val backgroundSubscription = ActivityStack2.lifecycle()
                    .appStateChanges()
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        ConsumerDispatcher3(vmInstance, 13),
                        BackgroundSwitchLogger.INSTANCE
                    )
                vmInstance.disposables.add(backgroundSubscription)

                val resumeSubscription = ActivityStack2.lifecycle()
                    .activityResumes()
                    .deliverOn(MainScheduler.mainThread())
                    .subscribe(
                        ConsumerDispatcher3(vmInstance, 12),
                        ActivityResumeObserver.INSTANCE
                    )
                vmInstance.disposables.add(resumeSubscription)

                val pauseSubscription = ActivityStack2.lifecycle()
                    .activityPauses()
                    .deliverOn(MainScheduler.mainThread())
                    .subscribe(
                        FeedbackPageSubscriber(vmInstance),
                        ActivityPauseObserver.INSTANCE
                    )
                vmInstance.disposables.add(pauseSubscription)

                EventBus13.register(vmInstance.bridgeListener, "enterFeedbackChatPage")
                EventBus13.register(vmInstance.bridgeListener, "exitFeedbackChatPage")

                if (trackingKey == "helpdesk_page") {
                    vmInstance.helpdeskLive.postValue(true)
                }

                vmInstance.bindActivityStack(ActivityStack2.topActivity())
            }

            val shakeGuide = feedbackGuide
            if (shakeGuide != null) {
                val mode = ShakeModeProvider.getMode()
                if (mode == ShakeMode.REPORT && FeedbackGuide.canShowGuide()) {
                    EventBus13.register(shakeGuide.eventChannel.value, "enterFeedbackHomePage")
                }
            }

            updateSensorRegistration()
            return
        } else {
            ErrorReporter5.logError("GlobalShakeManager", "INIT failed, SensorManager is null")
            return
        }
    }

    /**
     * Toggle shake feature
     * Conditions:
     * - Persist feature toggle in global status store
     * - Tear down detector if switch off
     */
    fun setShakeSwitch(isFeedback: String, value: Boolean) {
        if (value != ShakeSwitchState.isEnabled()) {
            val sb = StringBuilderUtils.newBuilder()
                .append("turn switch from ")
                .append(!value)
                .append(" to ")
                .append(value)
            StringBuilderUtils.logBuilder(sb)

            ShakeSwitchState.switchStore.set(value)

            if (!value) {
                ShakeLogger.logSwitchOff(isFeedback)
            } else {
                val runnable = ARunnableS18S1000000_29(isFeedback, 0)
                ViewUtils5.postDelayed(100L, delayHandler.value as Handler, runnable)
            }

            val context = AppContextHolder20.getContext()
            StoreProvider.get(context).putBoolean(value, "shake_screen_status")

            if (value) {
                initShake(isFeedback)
            } else if (!ShakeSwitchState.isEnabled() && started.compareAndSet(true, false)) {
                feedbackViewModel?.let { vm ->
                    vm.disposables.dispose()
                    vm.disposables = DisposableBag()

                    vm.unbindRootPage(vm.rootPageLive.value)
                    vm.unbindHelpdesk(vm.rootPageLive.value)

                    EventBus13.unregister(vm.bridgeListener, "enterFeedbackChatPage")
                    EventBus13.unregister(vm.bridgeListener, "exitFeedbackChatPage")

                    vm.chatSubscriber = null
                    vm.foregroundLive.value = false
                    vm.rootPageLive.value = null
                    vm.helpdeskLive.value = false
                    vm.pendingFeedback = null
                    vm.feedLive.value = null
                    vm.awemeLive.value = null
                }

                feedbackGuide?.let { guide ->
                    if (guide.eventChannel.isInitialized()) {
                        EventBus13.unregister(guide.eventChannel.value, "enterFeedbackHomePage")
                    }
                }

                shakeState.apply {
                    this.foreground = true
                    this.shakeOn = Pair(false, "switch turn off")
                    this.sensorPaused = false
                    this.inFeedPage = Pair(false, null)
                    this.awemeValid = Pair(true, "")
                }

                updateSensorRegistration()
            }
        }
    }
}
