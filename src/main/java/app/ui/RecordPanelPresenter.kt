/*
 * Presents the record-screen sticker panel. It resolves camera, record-control and effect-platform
 * dependencies from the DI container, keeps panel items in an EffectPanelManager, and exposes
 * selection, visibility, muting and recording signals as events for the view side to observe.
 * attachView or bindView builds the panel: they add the initial layer and panel view, run the
 * category request and then refresh. onHostReady wires a host in later and replays item click
 * listeners onto it. Effect-SDK messages arrive only while the listener is registered between
 * onStart and onStop, and reportCameraEvent fans them out; subclasses extend behaviour through
 * open hooks and must supply createAiMeStyle.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.model.GameDuetResource
import com.ss.android.ugc.aweme.sticker.AiMeStyleInfo
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.senor.presenter.DefaultSenorPresenter
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.json.JSONObject

/**
 * Base sticker panel presenter: owns the panel items, the effect-SDK message listener,
 * the sensor presenter and the events exposed through [StickerPanelView9].
 *
 * @param diContainer the DI container holding camera/editor/record dependencies
 * @param componentConfigBuilder optional builder to customise the component config
 */
abstract class RecordPanelPresenter<API : StickerPanelView9>(
    diContainer: DiContainer,
    componentConfigBuilder: ((ComponentConfigBuilder2.() -> Unit))?
) : BaseComponent2<API>(), StickerPanelView9, DiContainerOwner {

    final override val diContainer: DiContainer = diContainer

    val activityHost: ActivityHost2 = diContainer.resolve(ActivityHost2::class.java, null)

    /**
     * Falls back to NoOpPanelReporter when no reporter is bound, so reporting calls such as
     * reportShow never need a null check.
     */
    val effectPanelReporter: EffectPanelReporter =
        diContainer.resolveOrNull(null, EffectPanelReporter::class.java) ?: NoOpPanelReporter

    val cameraApi: LiveCameraApi = diContainer.resolve(LiveCameraApi::class.java, null)

    /**
     * Resolved on first access rather than at construction, so the binding may still be absent
     * while the presenter is being built; onCreate waits for it before the second custom-category
     * load.
     */
    val recordControlApi: RecordControlApi by DiProvider.provide(diContainer, RecordControlApi::class.java, null)

    /**
     * Read once at construction; mediaController, cameraController and effectController are all
     * taken from this same frame.
     */
    val cameraFrame: CameraController5 = cameraApi.getCameraFrame()

    val effectPlatform: IEffectPlatformPrimitive by
        DiProvider.provide(diContainer, IEffectPlatformPrimitive::class.java, null)

    /**
     * A fresh config with the caller's builder applied to it; passing null keeps the config's
     * defaults.
     */
    val componentConfig: ComponentConfigBuilder2 =
        ComponentConfigBuilder2(null).also { componentConfigBuilder?.invoke(it) }

    /** Disposables cleared on destroy. */
    val disposables: DisposableBag = DisposableBag()

    /**
     * Built with this presenter as owner and lifecycle during construction, so it exists before
     * any item is added or any host is set.
     */
    val panelManager: EffectPanelManager =
        EffectPanelManagerImpl(this, getLifecycleOwner(), componentConfig.logger)

    val enabledState: LiveDataSourceAdapter<Boolean> = cameraApi.getEnabledLive()

    /**
     * The factory lambda lets the controller create sensor presenters on demand; setSensorEnabled
     * attaches a new one each time the enabled state changes.
     */
    val audioPlayer: SensorController = SensorController(null, { createSensorPresenter(it) })

    /**
     * cameraController reads cameraFrame, which is assigned above; moving this field before
     * cameraFrame would dereference an uninitialised frame.
     */
    val trackingHelper: ForwardingRecorderListener = ForwardingRecorderListener(cameraController)

    /**
     * Synchronized lazy, so concurrent first reads still create a single StickerController2;
     * onCreate touches panelController to force creation early.
     */
    private val overlayState: Lazy<StickerController2> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StickerController2(this, getLifecycleOwner()) }

    /**
     * Unsynchronized lazy that reads panelController, so the first call must come from the thread
     * that owns the panel.
     */
    private val editorParams: Lazy<EditorParams> =
        lazy(LazyThreadSafetyMode.NONE) { panelController.getEditMode() }

    /**
     * Depends on getEditorParams, so its first access also creates the editor params and the panel
     * controller.
     */
    private val faceSticker: Lazy<EffectCounter> =
        lazy { EffectCounter(getLifecycleOwner(), getEditorParams()) }

    /**
     * The same instance is added by both setupPanel and initLayout.
     */
    private val initialPanelLayer: InitialPanelLayer = InitialPanelLayer(this)

    /** When true, manual selections are never auto-applied. */
    private val musicFlag: Lazy<Boolean> = lazy { RecordPanelSettings.isAutoSelectDisabled() }

    /**
     * Registered and unregistered by identity, so the same listener object must be used for add
     * and remove.
     */
    private val messageListener: MessageCenter.Listener = ComponentMessageListener(this)

    private val previewFlag: MutableEvent<Boolean> = MutableEvent()

    private val recordingFlag: MutableEvent<Boolean> = MutableEvent()

    private val selectedStateEvent: MutableEvent<PanelResult> = MutableEvent()

    private val hintFlag: MutableEvent<Boolean> = MutableEvent()

    private val faceTracker: FaceTrackerHolder = FaceTrackerHolder()

    private val retryFlag: MutableEvent<Boolean> = MutableEvent()

    private val readyFlag: MutableEvent<Boolean> = MutableEvent()

    private val effectLive: MutableEvent<Effect> = MutableEvent()

    private val visibleFlag: MutableEvent<Boolean> = MutableEvent()

    private val refreshEvent: MutableEvent<Unit> = MutableEvent()

    private val selectedEffect: MutableLiveData<Effect> = MutableLiveData()

    private val playbackFlag: MutableLiveData<Boolean> = MutableLiveData()

    private val recordStatusEvent: MutableEvent<PanelAction2> = MutableEvent()

    /**
     * Backs observeEffectMessages; reportCameraEvent pushes one pair per SDK message, holding the
     * effect requested at that moment.
     */
    private val pairEvent: EventSubject<Pair<Effect?, EffectEventInfo>> = EventSubject()

    /**
     * Set as a side effect of createPanel, so it holds the most recently created binding.
     */
    var pendingPanel: PanelBinding? = null

    /**
     * Stays null when attachPanel finds no AnalyticsModule binding.
     */
    var overlayHolder: PanelCallbackMarker? = null

    /**
     * Written through setEffectSelectionPending and onEffectSelectionPendingChanged, and read by
     * isEffectSelectionPending.
     */
    private var effectSelectionPending: Boolean = false

    /** Set once a final effect list has been delivered; later lists are ignored. */
    private var musicSyncEnabled: Boolean = false

    var pendingTags: List<String>? = null

    val selectedCameraModel: CameraComponentModel
        get() = cameraApi.getCameraModel()

    val mediaController: RecorderMediaController
        get() = cameraFrame.mediaController

    val cameraController: CameraController
        get() = cameraFrame.cameraController

    val effectController: EffectController
        get() = cameraFrame.effectController

    override val panelController: StickerController2
        get() = overlayState.value

    /**
     * Before a host is set, manager.host is null and nothing is registered; onHostReady and
     * attachView call this again once a host may exist.
     */
    private fun dispatchPendingEvents() {
        val manager = panelManager
        for (listener in manager.itemClickListeners) {
            manager.host?.registerListener(listener)
        }
    }

    /**
     * Attaches the duet game sticker only when the camera model carries a resource with a non-null
     * sticker that is not a game control effect.
     */
    private fun applyGameDuetSticker() {
        val gameDuetResource: GameDuetResource = selectedCameraModel.gameDuetResource ?: return
        val gameSticker: Effect? = gameDuetResource.gameSticker
        if (gameSticker != null && !EffectFlags.isGameControlEffect(gameSticker)) {
            ApiComponentOwner.attach(this, gameDuetResource.gameSticker)
        }
    }

    /**
     * The default force = true is what onCreate uses for its first load.
     */
    open fun addCustomCategories(force: Boolean = true) {
        loadCustomCategories(force)
    }

    private fun isPanelLocked(): Boolean = musicFlag.value

    /** Create the panel view and pair it with the panel callback holder. */
    private fun attachPanel(layout: FrameLayout) {
        // Without an AnalyticsModule binding, no panel view, listener item or callback holder is
        // created.
        val panelFactory = diContainer.resolveOrNull(null, AnalyticsModule::class.java) ?: return
        val panel = panelFactory.create(
            cameraFrame.viewFunction.getView(), cameraApi.getMediaController(), layout
        )
        panel.attach(this)
        addItem(PanelListenerItem(panel))
        // The holder receives clearBeatMusicPath, so it can reset the beat music path on the
        // effect controller.
        overlayHolder = PanelCallbackMarker(
            getLifecycleOwner(), panelController, panel, { clearBeatMusicPath() }
        )
    }

    /**
     * Chooses the camera frame callback by sensor support; it runs from onDestroy.
     */
    private fun reportCameraState() {
        if (SensorCapabilities.isSupported()) {
            cameraApi.getCameraFrame().setCallback(ReportCameraOn())
        } else {
            cameraApi.getCameraFrame().setCallback(ReportCameraOff())
        }
    }

    private fun isAutoPlayEnabled(): Boolean = componentConfig.autoPlay

    /**
     * A null effect is ignored; otherwise a download request flagged true goes to the panel
     * controller, which takes care of applying it.
     */
    private fun selectEffect(effect: Effect?) {
        if (effect == null) return
        panelController.dispatch(DownloadRequest5(effect, true), null)
    }

    open fun getSelectedEffectLive(): MutableLiveData<Effect> = selectedEffect

    override fun observeRetry(): LiveEvent<*> = retryFlag

    override fun observeRefresh(): LiveEvent<*> = refreshEvent

    open fun getRefreshEvent2(): MutableEvent<Unit> = refreshEvent

    override fun getActions(): Observable4<PanelVisibility> = panelManager.visibilityStream

    /**
     * The refresh is posted to the panel handler instead of run inline. It happens when the
     * selected effect is a text tool or the hint icon is disabled; otherwise the call does
     * nothing.
     */
    fun scheduleRefresh() {
        val refreshSelection = EffectUtils7.isTextTool(panelController.getSelectedEffect())
        if (refreshSelection || !componentConfig.isHintIconEnabled.invoke()) {
            getSafeHandler().post { refreshPanel() }
        }
    }

    /** Effect-list hook; no-op by default. */
    open fun onEffectListChanged(effects: List<Effect>) {
    }

    /**
     * Runs from onPause, which releases the sensor controller whenever the screen leaves the
     * foreground.
     */
    override fun hidePanel() {
        audioPlayer.release()
    }

    override fun observeSelectedEffect(): LiveData<*> = selectedEffect

    /**
     * The first effect is published to the face tracker and, unless custom selection is disabled,
     * requested for download. For example, a call with force = false leaves later lists accepted,
     * while a call with force = true sets musicSyncEnabled and makes every later call return at
     * once.
     */
    override fun setEffects(effects: List<Effect>, force: Boolean) {
        if (musicSyncEnabled) return
        val firstOrNull = ListUtils10.firstOrNull(effects)
        if (firstOrNull != null) {
            faceTracker.holder.setValue(firstOrNull)
            if (!isCustomSelectionDisabled()) {
                selectEffect(firstOrNull)
            }
        }
        // Face stickers are built from the whole list only when auto-play is on and nothing is
        // selected yet.
        if (isAutoPlayEnabled() && panelController.getSelectedEffect() == null) {
            faceTracker.faceStickers.setValue(FaceStickerBeanFactory.create(effects))
        }
        musicSyncEnabled = force
    }

    open fun getVisibleFlag(): MutableEvent<Boolean> = visibleFlag

    override fun getFaceSticker(): FaceStickerBean? = createFaceSticker()

    override fun getEffectPanelHost(): EffectPanelHost2? = panelManager.host

    /**
     * Returns a new binding on every call; its refresh callback posts through scheduleRefresh, and
     * its current-effect provider reads the requested effect.
     */
    open fun createPanel(): PanelBinding? {
        return PanelBinding(
            activityHost,
            this,
            diContainer.resolve(PlaybackController::class.java, null),
            panelController,
            effectPanelReporter,
            diContainer.resolve(PanelBinder::class.java, null),
            { scheduleRefresh() },
            currentEffectProvider = { getCurrentEffect2() }
        ).also { pendingPanel = it }
    }

    /**
     * Every call registers another observer on the lifecycle, so each key emitted by loadEffects
     * adds an observer for that key's effects.
     */
    open fun observeEffectQuery(repository: StickerRepository5, effectRepository: EffectRepository9, key: String) {
        val observeEffects = effectRepository.observeEffects(key, null, true, false)
        observeEffects.observe(
            getLifecycleOwner(),
            EffectQueryObserver(effectRepository, key, this, repository)
        )
    }

    fun getCurrentEffect2(): Effect? = panelController.getRequestedEffect()

    open fun onPanelConfigured(callback: EffectCallback8) {
    }

    /**
     * Passes true as the attach flag together with a newly created presenter each time.
     */
    fun setSensorEnabled(enabled: Boolean) {
        audioPlayer.attach(createSensorPresenter(enabled), true)
    }

    /**
     * Shares its build order with attachView, but initLayout takes the place of setupPanel, item
     * click listeners are not replayed and refreshEvent is not fired.
     */
    override fun bindView(
        onSurfaceCreated: TextVisibilityListener,
        layout: FrameLayout,
        useMusic: StickerViewConfigure
    ) {
        initLayout(layout, onSurfaceCreated, useMusic)
        configurePanel(panelController)
        onPanelReady(panelController, getEditorParams())
        refreshPanel()
        applyGameDuetSticker()
    }

    open fun getHintFlag(): MutableEvent<Boolean> = hintFlag

    override fun getEffectCounter(): EffectCounter = faceSticker.value

    open fun onRecordProgress(duration: Long) {
    }

    open fun getRecordingFlag(): MutableEvent<Boolean> = recordingFlag

    override fun observeReady(): LiveEvent<*> = readyFlag

    /**
     * setHost must run before dispatchPendingEvents, because dispatch registers listeners on
     * manager.host and skips them while it is null. After that, each host state change triggers a
     * refresh, and refreshEvent is fired with a null value.
     */
    override fun onHostReady(host: EffectPanelHost2) {
        setHost(host)
        dispatchPendingEvents()
        host.getStateLive().observe(getLifecycleOwner()) { refreshPanel() }
        refreshEvent.setValue(null)
    }

    override fun getFaceTrackerHolderLive(): FaceTrackerSource = faceTracker

    fun insertItem(item: PanelItem, first: Boolean) {
        panelManager.add(item, first)
    }

    /**
     * Removes from the pending list first and touches the container only when the item was not
     * pending, so one call removes at most one occurrence from each list.
     */
    override fun removeItem(item: PanelItem) {
        val manager = panelManager
        if (!manager.pendingItems.remove(item)) {
            manager.getItemContainer().items.remove(item)
        }
    }

    override fun getSafeHandler(): SafeHandler = panelManager.handler

    override fun observeRecordStatus(): LiveEvent<*> = recordStatusEvent

    open fun getMessageListener(): MessageCenter.Listener = messageListener

    override fun observeDismiss(): LiveEvent<*> = visibleFlag

    /**
     * Wraps the subject so observers get a read-only stream and cannot emit into it.
     */
    override fun observeEffectMessages(): Observable4<Pair<Effect?, EffectEventInfo>> {
        return HiddenObservable(pairEvent)
    }

    open fun setupPanel(layout: FrameLayout, onSurfaceCreated: TextVisibilityListener) {
        addItem(initialPanelLayer)
        attachPanel(layout)
    }

    open fun isCustomSelectionDisabled(): Boolean = false

    open fun getSelectedStateEvent(): MutableEvent<PanelResult> = selectedStateEvent

    override fun observeCameraState() {
        cameraApi.getCameraStateEvent().observe(this) { syncStrongBeat(true) }
    }

    override fun reloadPanel(effect: Effect?) {
        loadEffects()
        panelController.getRepository().getCategoryLoader().newRequest().execute()
        selectedEffect.setValue(effect)
    }

    override fun isEffectSelectionPending(): Boolean = effectSelectionPending

    abstract fun createAiMeStyle(): AiMeStyleInfo?

    open fun getRecordStatus(): MutableEvent<PanelAction2> = recordStatusEvent

    /**
     * Unlike removeItem, this filters both the pending list and the container, removing every
     * match in each through the iterators.
     */
    override fun removeItems(predicate: (PanelItem) -> Boolean) {
        val manager = panelManager
        val pendingIterator = manager.pendingItems.iterator()
        while (pendingIterator.hasNext()) {
            if (predicate(pendingIterator.next())) {
                pendingIterator.remove()
            }
        }
        val containerIterator = manager.getItemContainer().items.iterator()
        while (containerIterator.hasNext()) {
            if (predicate(containerIterator.next())) {
                containerIterator.remove()
            }
        }
    }

    open fun getPreviewFlag(): MutableEvent<Boolean> = previewFlag

    override fun unregisterMessageListener() {
        effectController.removeMessageListener(messageListener)
    }

    /**
     * Delivers to receivers in the manager's order, passing all four SDK arguments through
     * unchanged.
     */
    override fun dispatchMessage(messageType: Int, arg1: Int, arg2: Int, arg3: String) {
        for (receiver in panelManager.messageReceivers) {
            receiver.onMessageReceived(messageType, arg1, arg2, arg3)
        }
    }

    override fun onEffectSelectionPendingChanged(pending: Boolean) {
        setEffectSelectionPending(pending)
    }

    open fun getTaskQueueLive(): MutableEvent<Effect> = effectLive

    /** Decides whether a manually set effect may be applied automatically. */
    override fun shouldAutoApply(event: EffectSelectEvent): Boolean {
        // The cheap checks come first, so the panel controller is initialised only for manual
        // selections that are not locked and not shared from the green screen kit.
        if (isPanelLocked()) return false
        if (event.source != SelectSource.MANUAL_SET) return false
        val extras = event.extras
        if (extras != null && extras.getBoolean("share_from_green_screen_kit")) return false
        panelController.ensureInitialized()
        val skipAutoApply = componentConfig.skipAutoApply
        // A config hook that returns true vetoes auto-apply; without a hook, the result depends
        // only on whether the effect itself is auto-applicable.
        if (skipAutoApply != null && skipAutoApply.invoke()) return false
        return EffectUtils7.isAutoApplicable(event.effect)
    }

    override fun setEffectSelectionPending(pending: Boolean) {
        effectSelectionPending = pending
    }

    /** One-time setup after the parent view is attached. */
    open fun initLayout(layout: FrameLayout, onSurfaceCreated: TextVisibilityListener, useMusic: StickerViewConfigure) {
        addItem(initialPanelLayer)
        attachPanel(layout)
    }

    override fun observePlayback(): LiveData<*> = playbackFlag

    /** Sets the value directly on the main thread, posts it otherwise. */
    override fun postEffect(effect: Effect?) {
        // On the main thread the value is set at once, so observers see it before this call
        // returns; from other threads postValue delivers it on a later main-loop pass.
        if (CommonUtils.currentThread() == Looper.getMainLooper().thread) {
            effectLive.setValue(effect)
            return
        }
        effectLive.postValue(effect)
    }

    /**
     * The show timer starts even when show is false, while the show report is sent only when
     * showing. An empty enterMethod is reported as "click_entrance", so showPanel(true, "") and
     * showPanel(true, "click_entrance") produce the same report.
     */
    override fun showPanel(show: Boolean, enterMethod: String) {
        effectPanelReporter.getShowTimer().start()
        previewFlag.setValue(show)
        if (show) {
            // A null shoot state counts as not shooting, because only an explicit true is
            // accepted.
            val isShooting = recordControlApi.getShootState().getCurrentValue() == true
            if (enterMethod.length != 0) {
                effectPanelReporter.reportShow(enterMethod, isShooting)
                return
            }
            effectPanelReporter.reportShow("click_entrance", isShooting)
        }
    }

    /** Hook run after the panel is bound; no-op by default. */
    open fun onPanelReady(controller: StickerController2, params: EditorParams) {
    }

    open fun getFaceTrackerHolder(): FaceTrackerHolder = faceTracker

    open fun startRecordingWithEffect() {
        // Index of the last camera model entry; an empty list gives -1.
        val lastIndex: Int = cameraApi.getCameraModel().getList().size - 1
        val currentEffect: Effect? = panelController.getTaskQueue().getEffectLive().value as Effect?

        if (EffectUtils7.isRecordable(currentEffect)) {
            // For a recordable effect, the record control is hidden and a delayed callback runs
            // the retake action through the panel handler.
            recordControlApi.setVisible(false)
            cameraApi.getCameraFrame().setCallback(
                DelayedRecordCallback(
                    RetakeEffectAction(this, lastIndex, currentEffect),
                    recordControlApi,
                    getSafeHandler()
                )
            )
        }
    }

    /**
     * Several observe methods share flags with the setters. observeShowTip reads recordingFlag,
     * which setClickable writes. observeMuted reads hintFlag, which setMuted writes. observeFace
     * reads previewFlag, which showPanel writes, and observeDismiss reads visibleFlag, which
     * setVisible posts.
     */
    override fun observeShowTip(): LiveEvent<*> = recordingFlag

    override fun getPendingActions(): Observable4<EffectListState> = panelManager.listStateStream

    override fun observeMuted(): LiveEvent<*> = hintFlag

    override fun getEditorParams(): EditorParams = editorParams.value

    /**
     * Collects the current sticker, its background/music traits and the challenge items
     * of the challenge panel, if one is present.
     */
    open fun buildPanelParams(): RecordStickerCoreInfo {
        // Before the traits are checked, the sticker's resource id is overwritten with that of the
        // selected effect, or with null when nothing is selected.
        val sticker = getFaceSticker()
        var items: ArrayList<Any?>? = null
        if (sticker != null) {
            val selected = panelController.getSelectedEffect()
            sticker.setResourceID(selected?.resourceId)
        }

        // Green screen, background video, "pl" algorithm, half-customized and DIY video props
        // all count as background stickers.
        var isBackgroundSticker = false
        if (sticker != null) {
            isBackgroundSticker = EffectUtils7.hasTag(sticker, "GreenScreen") ||
                EffectUtils7.hasTag(sticker, "BackgroundVideo")
            if (!isBackgroundSticker && sticker != FaceStickerBean.NONE) {
                isBackgroundSticker =
                    StickerExtraParser.parseExtra(sticker)?.optBoolean("BackgroundVideo", false) == true
            }
            // The JSON parse is tried only when sdkExtra contains both "pl" and "alg" as
            // substrings. The sticker counts only when the parsed object has a top-level "pl" key,
            // so {"alg":1,"pl":2} qualifies but {"alg":{"pl":2}} does not; parse errors are logged
            // and leave the flag false.
            if (!isBackgroundSticker && !TextUtils.isEmpty(sticker.sdkExtra) && sticker.sdkExtra.contains("pl") &&
                sticker.sdkExtra.contains("alg")
            ) {
                try {
                    val sdkExtra = sticker.sdkExtra
                    isBackgroundSticker = JSONObject(sdkExtra).has("pl")
                } catch (e: Exception) {
                    CommonUtils.logException(e)
                }
            }
            if (!isBackgroundSticker) {
                isBackgroundSticker = StickerExtraParser.getBoolean(sticker, "half_customized", false) ||
                    EffectUtils7.hasTag(sticker, "diy_prop_video")
            }
            if (!isBackgroundSticker && sticker != FaceStickerBean.NONE) {
                isBackgroundSticker =
                    StickerExtraParser.parseExtra(sticker)?.optBoolean("diy_prop_video", false) == true
            }
        }

        // Needs a non-null sticker together with a selected effect that is a music or beat effect.
        val isMusicSticker = sticker != null && (
            EffectUtils7.isMusicEffect(panelController.getSelectedEffect()) ||
                EffectUtils7.isBeatEffect(panelController.getSelectedEffect())
            )

        val challengePredicate: (PanelItem) -> Boolean = { it is ChallengeInfo }
        // The cast assumes apiComponent is a StickerApiComponent. items stays null unless a
        // challenge item with a non-empty list exists, in which case it receives a fresh copy of
        // that list.
        val challengeItem = (apiComponent as StickerApiComponent).findItem(challengePredicate) as? ChallengeInfo
        if (challengeItem != null) {
            val challengeItems = challengeItem.items
            if (challengeItems != null && !challengeItems.isEmpty()) {
                val current = (apiComponent as StickerApiComponent).findItem(challengePredicate) as? ChallengeInfo
                items = ArrayList<Any?>(current?.items ?: emptyList())
            }
        }
        return RecordStickerCoreInfo(
            sticker,
            getAiMeStyleInfo(),
            items,
            isBackgroundSticker,
            isMusicSticker
        )
    }

    /**
     * The component is its own lifecycle owner, so every observer registered with
     * getLifecycleOwner here follows this component's lifecycle.
     */
    final override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getAiMeStyleInfo(): AiMeStyleInfo? {
        return createAiMeStyle()
    }

    /**
     * The manager gets the host before the listener is attached, so host callbacks already find it
     * in place.
     */
    override fun setHost(host: EffectPanelHost2) {
        panelManager.setHost(host)
        host.setListener(PanelListener(this))
    }

    /**
     * The order matters. Items and the panel view come first, then listener replay, the category
     * request, the onPanelReady hook and a refresh; the duet sticker is applied once the panel
     * exists, and refreshEvent fires last.
     */
    override fun attachView(onSurfaceCreated: TextVisibilityListener, layout: FrameLayout) {
        setupPanel(layout, onSurfaceCreated)
        dispatchPendingEvents()
        configurePanel(panelController)
        onPanelReady(panelController, getEditorParams())
        refreshPanel()
        applyGameDuetSticker()
        refreshEvent.setValue(null)
    }

    fun addListener(listener: AnimationCallback8) {
        panelManager.itemStates.add(listener)
    }

    fun getEffectParams(): StickerManagerConfigure = componentConfig.panelConfig

    override fun observeFace(): LiveEvent<*> = previewFlag

    /**
     * Opens the panel with "auto_open" only when the recording state is explicitly false; a null
     * state leaves it closed.
     */
    fun startAutoRecordIfIdle() {
        panelController.requestLayout()
        if (recordControlApi.isRecording().getCurrentValue() == false) {
            showPanel(true, "auto_open")
        }
    }

    override fun observeEffect(): LiveEvent<*> = effectLive

    /**
     * Posted rather than set, so this may be called from any thread and observers see it later.
     */
    override fun setVisible(visible: Boolean) {
        visibleFlag.postValue(visible)
    }

    override fun setClickable(clickable: Boolean) {
        recordingFlag.setValue(clickable)
    }

    override fun addItem(item: PanelItem) {
        panelManager.add(item, false)
    }

    /**
     * Reading panelController creates the sticker controller before any observer or category load
     * relies on it. Custom categories load once with force = true, and again with force = false
     * once RecordControlApi is ready, if it is bound at all.
     */
    override fun onCreate() {
        super.onCreate()
        panelController
        enabledState.observe(getLifecycleOwner()) { enabled -> setSensorEnabled(enabled == true) }
        addCustomCategories()
        if (ChangeImagePickerUIExperiment.isEnabled()) {
            panelController.getChallengeLive().observe(this) { scheduleRefresh() }
        }
        if (diContainer.hasBinding(RecordControlApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordControlApi::class.java) {
                loadCustomCategories(false)
            }
        }
        cameraApi.getEventChannel().observe(getLifecycleOwner()) { scheduleRefresh() }
    }

    /**
     * Disposables are released only after the base component has finished its own destroy
     * handling.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        reportCameraState()
    }

    override fun onPause() {
        super.onPause()
        hidePanel()
    }

    override fun onResume() {
        super.onResume()
        val sensorController = audioPlayer
        if (SensorController.isSupported()) {
            return
        }
        val presenter = sensorController.presenter
        if (presenter != null && !presenter.isRegistered()) {
            presenter.register()
        }
    }

    /**
     * The SDK message listener is active only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        setListening(true)
    }

    override fun onStop() {
        super.onStop()
        setListening(false)
    }

    /**
     * The retake interceptor is added before onPanelConfigured, so subclasses see it and can add
     * their own before execute runs the request.
     */
    open fun configurePanel(controller: StickerController2) {
        val request = controller.getRepository().getCategoryLoader().newRequest()
        if (cameraApi.getCameraModel().isRetakeMode) {
            request.addInterceptor(RetakeInterceptor)
        }
        onPanelConfigured(request)
        request.execute()
    }

    /**
     * Receivers are notified first, then the effect requested at that moment is paired with the
     * message on the observable stream.
     */
    fun reportCameraEvent(messageType: Int, arg1: Int, arg2: Int, arg3: String) {
        dispatchMessage(messageType, arg1, arg2, arg3)
        pairEvent.onNext(Pair(getCurrentEffect2(), EffectEventInfo(messageType, arg1, arg2, arg3)))
    }

    /**
     * Does nothing unless custom categories are enabled in the panel config. The effect platform
     * and record control are wrapped in lazies, so they are resolved only when the category source
     * uses them. Each call adds another category entry and another panel item.
     */
    open fun loadCustomCategories(force: Boolean) {
        if (getEffectParams().customCategoryEnabled) {
            panelController.getRepository().getCustomCategoryStore().add(
                CustomCategory(
                    CustomCategorySource(
                        lazy { effectPlatform },
                        getEffectParams().customCategoryKey,
                        lazy { recordControlApi }
                    ),
                    CommonUtils.getActivity(activityHost),
                    force
                )
            )
            // createPanel also replaces pendingPanel with the new binding.
            val panel = createPanel()
            if (panel != null) {
                addItem(panel)
            }
        }
    }

    open fun getRetryFlag(): MutableEvent<Boolean> = retryFlag

    override fun findItem(predicate: (PanelItem) -> Boolean): PanelItem? = panelManager.findItem(predicate)

    override fun observeSelectedState(): LiveEvent<*> = selectedStateEvent

    open fun applyEffect(effect: Effect?) {
        selectEffect(effect)
    }

    override fun refreshPanel() {
        panelManager.refreshPanel()
    }

    /** Passes the beat music path to the effect controller when the current effect has the "strong_beat" tag. */
    override fun syncStrongBeat(notifyPanel: Boolean) {
        // The path is passed only when the requested effect has the "strong_beat" tag and the
        // camera model's music path is non-empty; in every other case the effect controller is
        // left untouched.
        val currentEffect = getCurrentEffect2()
        val mMusicPath = cameraApi.getCameraModel().mMusicPath
        if (currentEffect != null && currentEffect.tags != null && !TextUtils.isEmpty(mMusicPath)) {
            val tags: List<String>? = currentEffect.tags
            if (tags != null && tags.contains("strong_beat")) {
                val musicFilter = componentConfig.musicPathFilter
                // Without a filter the raw path is passed. When the filter returns null, an empty
                // string is passed instead of the raw path.
                var filteredPath: String = mMusicPath ?: ""
                if (musicFilter != null) {
                    filteredPath = musicFilter.invoke(mMusicPath) ?: ""
                }
                effectController.setBeatMusicPath(filteredPath)
                if (notifyPanel) {
                    // The panel is notified only if attachPanel added a PanelListenerItem.
                    val listenerItem = findItem { it is PanelListenerItem } as? PanelListenerItem
                    if (listenerItem != null) {
                        listenerItem.panel.onStrongBeatEffect(currentEffect)
                    }
                }
            }
        }
    }

    /**
     * The enabled flag comes from enabledState through setSensorEnabled; the handler is shared
     * with the sensor controller, and the sensor provider and enabled setting come from the
     * component config.
     */
    open fun createSensorPresenter(enabled: Boolean): SensorPresenter {
        val config = componentConfig
        return DefaultSenorPresenter(
            activityHost, getLifecycleOwner(), enabled, trackingHelper, handler = audioPlayer.handler,
            sensorProvider = config.sensorProvider, sensorEnabled = config.sensorEnabled
        )
    }

    override fun clearBeatMusicPath() {
        effectController.setBeatMusicPath(null)
    }

    /**
     * Each key emitted for the panel key sets up an effect query through observeEffectQuery, and
     * null keys are skipped.
     */
    override fun loadEffects() {
        val repository = panelController.getRepository()
        val effectRepository = repository.getEffectRepository()
        val effectsLive = effectRepository.fetchPanelEffects(null, true, true, panelController.getPanelConfig().panelKey)
        effectsLive.observe(getLifecycleOwner()) { key: String? ->
            if (key != null) {
                observeEffectQuery(repository, effectRepository, key)
            }
        }
    }

    override fun setMuted(muted: Boolean) {
        hintFlag.setValue(muted)
    }

    open fun getPlaybackFlag(): MutableLiveData<Boolean> = playbackFlag

    /**
     * Uses the same listener instance as unregisterMessageListener, so either path removes what
     * onStart added.
     */
    open fun setListening(listening: Boolean) {
        if (listening) {
            effectController.addMessageListener(messageListener)
            return
        }
        effectController.removeMessageListener(messageListener)
    }

    /**
     * Built from the requested effect on every call, so getFaceSticker returns a new bean each
     * time.
     */
    open fun createFaceSticker(): FaceStickerBean? = FaceStickerBeanFactory.fromEffect(getCurrentEffect2())

    open fun getReadyFlag(): MutableEvent<Boolean> = readyFlag
}
