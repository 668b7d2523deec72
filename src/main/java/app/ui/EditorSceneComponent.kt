package app.ui

import Y.AObjectS227S0100000_8
import Y.AObserverS172S0200000_8
import Y.AObserverS195S0100000_8
import Y.ARunnableS93S0100000_8
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.Scene
import com.ss.ugc.android.editor.track.PlayPositionState
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class EditorSceneComponent(
    val scene: Scene,
    override val diContainer: DiContainer
) : LazyStateHolder(diContainer), EditSceneStates, DiContainerOwner {

    val selfApi: EditSceneStates = this

    override val apiComponent: ComponentMarker
        get() = selfApi

    private var resumed = false
    var listenerRegistry: ListenerRegistry8? = null
    override val visibleState = MutableLiveData<Boolean>()
    override val enabledState = MutableLiveData<Boolean>()
    private var shouldReshow = false
    override val showToastEvent = MutableEvent<Unit>()
    var hasLoaded = false
    override val retryEvent = MutableEvent<Unit>()
    override val refreshEvent = MutableEvent<Unit>()
    override val showEvent = MutableEvent<Unit>()
    override val hideEvent = MutableEvent<Unit>()
    override val closeEvent = MutableEvent<Unit>()

    private var visible = false
    private var wasInterrupted = false

    val controlBar: ConsoleBarApiComponent by DiInjector.inject(diContainer, ConsoleBarApiComponent::class.java, null)

    private val bottomBarApi: BottomBarApiComponent by DiInjector.inject(diContainer, BottomBarApiComponent::class.java, null)

    val epLegacyApi: EPSceneLegacyApi? by DiInjector.injectOrNull(diContainer, EPSceneLegacyApi::class.java, null)

    private val memeAudioCaptionApiComponent: MemeAudioCaptionApiComponent? by DiInjector.injectOrNull(
        diContainer,
        MemeAudioCaptionApiComponent::class.java,
        null
    )

    private val memeAudioComponent: MemeAudioApiComponent? by DiInjector.injectOrNull(
        diContainer,
        MemeAudioApiComponent::class.java,
        null
    )

    private val epLoaderApi: EditorProLoaderApi? by DiInjector.injectOrNull(diContainer, EditorProLoaderApi::class.java, null)

    @Suppress("UNCHECKED_CAST")
    private val handler: Handler by lazy(AFwS182S0000000_8.`get$arr$`(287) as () -> Handler)

    private val magicDataApi: MagicDataApi? by DiInjector.injectOrNull(diContainer, MagicDataApi::class.java, null)

    var ready = true

    private val editPreviewApi: TiktokEditPreviewApi by DiInjector.inject(diContainer, TiktokEditPreviewApi::class.java, null)

    private val lazyListener = ChangeNotifyListener(AwS535S0100000_8(this, 645))

    override fun isReady(): Boolean {
        return visibleState.value == true && retryEvent.peekValue() != null
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun onPanelResume() {
        resumed = true
        if (hasLoaded) showPanel2()
        wasInterrupted = false
    }

    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        hideEvent.emit(Unit)
        hasLoaded = false
        resumed = false
        visible = false
        state?.removeVisibilityListener(lazyListener)
        wasInterrupted = false
        if (state?.usesNleEditor() == true) {
            val editor = editPreviewApi.editorData().value
            if (editor is NleVideoEditor) {
                detachListeners(editor)
                editor.panelShowing = false
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        epLoaderApi?.loaderData()
            ?.observe(this, AObserverS195S0100000_8(this, 177))
        epLoaderApi?.loadedEvent()
            ?.observe(this, AObserverS195S0100000_8(this, 178))
        refreshEvent.observeEvent(this, AObjectS227S0100000_8(this, 191))
        bottomBarApi.itemClickEvent()
            .observe(this, AObserverS195S0100000_8(this, 179))
    }

    override fun showPanel() {
        epLoaderApi?.loaderData()?.let { data ->
            val observer = AObserverS195S0100000_8(this@EditorSceneComponent, 180)
            data.observe(
                this@EditorSceneComponent,
                AObserverS172S0200000_8(data, observer, 23)
            )
        }
        val memeAudio = memeAudioComponent
        if (memeAudio != null && memeAudio.isActive()) {
            memeAudioCaptionApiComponent?.onPanelShow()
        }
    }

    fun showPanel2() {
        val loadedEvent = epLoaderApi?.loadedEvent()
        if (loadedEvent == null || loadedEvent.value == null) return
        if (state?.usesNleEditor() == true) {
            val editor = editPreviewApi.editorData().value
            if (editor is NleVideoEditor) {
                editor.panelShowing = true
                attachListeners(editor)
            }
        }
        if (visibleState.value != true) {
            visibleState.value = true
            observeSelectedTrackSlot()
        } else retryEvent.emit(Unit)
        // Notify the show listeners registered for the most recent key
        val key = CollectionHelper.lastOrNull(ShowListenerRegistry.activeKeys)
        if (key != null) {
            val listeners = ShowListenerRegistry.listeners
            if (listeners.containsKey(key)) {
                listeners[key]?.forEach { it.onShow() }
            }
        }
        state?.onVisibilityChanged(true)
        HandlerPoster.post(handler, ARunnableS93S0100000_8(this, 68))
        if (shouldReshow) requestShow()
    }

    private fun observeSelectedTrackSlot() {
        state?.eventHub()?.liveData("selected_track_slot_event")
            ?.observe(this@EditorSceneComponent, AObserverS195S0100000_8(this, 176))
    }

    fun requestShow() {
        shouldReshow = true
        if (resumed) showEvent.emit(Unit)
    }

    // Restores track and player state, then moves the play position back to the player's current position
    fun resetPlayerState() {
        epLegacyApi?.legacyScene()?.restore()
        val editorState = state ?: return
        editorState.trackController()?.trackView()?.setInteractive(true)
        editorState.player.setPlaying(false)
        epLegacyApi?.legacyScene()?.let { legacyScene ->
            val position = legacyScene.editorState()?.player?.currentPosition() ?: 0L
            val tracker = legacyScene.playbackTracker
            tracker.ticker.cancel()
            tracker.startPosition = position
            tracker.lastPosition = position
            legacyScene.trackPanel().updatePlayPosition(
                PlayPositionState(TimeUtils.toPlayPosition(position), false, false),
                false
            )
        }
        editorState.player.setLooping(false)
        editorState.player.onVisibilityChanged(true)
    }

    fun reloadDataSourceIfNeeded() {
        epLoaderApi?.loaderData()?.value?.apply {
            ToolsLog.info(
                LogTag2.EDITOR_PRO,
                "reloadDataSourceForRestore",
                StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append("enterfrom: ")
                        .append(params.getPerformanceEnterFrom())
                )
            )
            if (!(params.getPerformanceEnterFrom() == EnterFrom3.FROM_FEED_RESTORE || params.getPerformanceEnterFrom() == EnterFrom3.FROM_RESTORE || (magicDataApi?.needsReload() == true) || params.getChangeBanMusicMode() == BanMusicMode.FROM_ADD_MUSIC)) return@apply
            state?.player?.reloadDataSource()
            magicDataApi?.setNeedsReload(false)
        }
    }

    // Removes the editor's consumers while the panel is shown, except the ones the scene state retains
    private fun attachListeners(videoEditor: NleVideoEditor) {
        if (listenerRegistry != null) return
        val store = videoEditor.bridge
        val consumers = ArrayList(store.consumers)
        val savedStore = NLEEditorListenerStore(
            consumers,
            store.editorListener,
            store.branchListener
        )
        consumers.removeAll(state?.retainedConsumers().orEmpty())
        consumers.forEach { c ->
            c?.let { videoEditor.editor.removeConsumer(it) }
        }
        savedStore.editorListener = null
        savedStore.branchListener = null
        val registry = ListenerRegistry8(savedStore, AwS570S0100000_8(this, 603))
        videoEditor.editorHelper = registry
        listenerRegistry = registry
    }

    // Puts back the consumers and listeners saved by attachListeners
    private fun detachListeners(videoEditor: NleVideoEditor) {
        videoEditor.editorHelper = null
        listenerRegistry?.let { registry ->
            val store = registry.state
            val editor = videoEditor.editor
            store.consumers.forEach { c ->
                c?.let { editor.addConsumer(it) }
            }
            store.editorListener?.let { editor.setListener(it) }
            store.branchListener?.let { editor.LJIILIIL(it) }
        }
        listenerRegistry = null
    }
}
