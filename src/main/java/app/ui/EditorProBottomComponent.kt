package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import lambdas.ObjectLambda
import lambdas.ObserverLambda
import lambdas.RunnableLambda
import ui.slot.UISlotComponent

class EditorProBottomComponent(
    private val sceneHost: SceneHost6,
    private val diContainer: DiContainer,
) : UISlotComponent<BottomBarApi, BottomBarFragment2, BottomBarStates, CallbackSet>(sceneHost),
    BottomBarApi, DiContainerOwner {

    companion object

    private val textStickerApi: TextStickerApi? by DiInjection.inject(getDiContainer(), TextStickerApi::class.java, null)
    private var panelState: BottomBarDelegate? = null
    private val playerApi: EditorContext2? get() = playerApiLazy.value
    private var items: List<BottomBarItem>? = null
    private val playerApiLazy: DeferredValue2<EditorContext2> = LazyFactory2.createLazy(AwS532S0100000_5(this, 492))
    private var bottomBarDispatcher: EventRouter? = null
    private var bottomBarHost: ItemListController? = null
    private var uiManager: RecyclerHost? = null
    private var trackSelectHandler: SlotFactory? = null
    private var itemStore: ItemFinder? = null
    private var scene: BottomBarFragment2? = null
    private val editorProAIGCGeneratePanelApi: AigcPanelView? by DiInjection.inject(getDiContainer(), AigcPanelView::class.java, null)
    private val editorProAIGCLogicApi: AigcRepository? by DiInjection.inject(getDiContainer(), AigcRepository::class.java, null)
    private val editorProAIGCResultsPanelApi: AigcPanelCallbacks? by DiInjection.inject(getDiContainer(), AigcPanelCallbacks::class.java, null)
    private val timestampLiveData = MutableLiveData<Long>()

    private val bottomMenuRefreshData = MutableLiveData<Unit>()
    private val editModel: VideoPublishEditModel? get() = EditModelHolder.getEditModelProvider().getEditModel()

    private val preconnectGate = PreconnectGate(false)
    private val editorProStickerBottomBarApi: CaptionStatusOwner? by DiInjection.inject(getDiContainer(), CaptionStatusOwner::class.java, null)
    private val epInitLegacyApi: EpInitLegacyApi? by DiInjection.inject(getDiContainer(), EpInitLegacyApi::class.java, null)
    private val epStateApi: EditorProStateApi? by DiInjection.inject(getDiContainer(), EditorProStateApi::class.java, null)

    val trackApi: TimelineEditor2? by DiInjection.inject(getDiContainer(), TimelineEditor2::class.java, null)
    val epLoaderApi: EditorProLoaderApi? by DiInjection.inject(getDiContainer(), EditorProLoaderApi::class.java, null)
    private var bottomListener: SlotListener? = null
    private var itemNameCallback: StringListCallback? = null
    private var selectedSlot: NLETrackSlot? = null
    private val listeners = mutableSetOf<BottomBarListener>()

    val epPanelApi: EpPanelApi? by DiInjection.inject(getDiContainer(), EpPanelApi::class.java, null)

    fun showAnimGuideIfNeeded() {
        val ctx = playerApi ?: return
        val prefs = ctx.prefs
        val isShowingGuide = prefs.getBoolean(
            "is_showing_bottom_menu_anim_guide",
            false
        )
        val hasAnchors =
            EditModelHolder.findEditModelProvider()
                ?.getEditModel()?.creativeModel?.editorProSchemeModel?.let {
                    EditorProAnchorUtils.hasSceneAnchor(
                        it
                    )
                }
                ?: false
        val guideIntercepted = ctx.prefs.getBoolean(
            "event_user_guide_intercepted",
            false
        )
        if (isShowingGuide && !guideIntercepted && !hasAnchors) {
            ctx.prefs.setBoolean(
                true,
                "has_shown_bottom_menu_anim_guide",
                false
            )
            ctx.prefs.setBoolean(
                false,
                "is_showing_bottom_menu_anim_guide",
                false
            )
        }
    }

    fun handleItemClick(
        item: BottomBarItem,
        index: Int,
        view: View
    ) {
        val l = uiManager ?: throw IllegalStateException("uiManager is null")
        l.onItemClick(item, view)
    }

    fun handleItemLongClick(
        item: BottomBarItem,
        index: Int,
        view: View
    ) {
        val l = uiManager ?: throw IllegalStateException("uiManager is null")
        l.onItemLongClick(item, view)
    }

    override fun createEditorProFactory(): () -> BottomBarStates = AFwS179S0000000_5.`get$arr$`(154);

    fun onItemRemoved(item: BottomBarItem, index: Int) {
        bottomListener?.onSlotAdded(item)
    }

    fun onItemRefresh(item: BottomBarItem, index: Int) {
        bottomListener?.onSlotUpdated(item, playerApi)
    }

    override fun addListener(listener: BottomBarListener) {
        if (listeners.isEmpty()) {
            val s = scene
            if (s != null) {
                s.stateHolder = BottomBarListenerDispatcher(this)
            }
        }
        listeners.add(listener)
    }

    override fun getBottomBarHost(): ItemListController? {
        return bottomBarHost
    }

    override fun createSceneFactory(): () -> CallbackSet {
        return AwS532S0100000_5(this, 495)
    }

    override fun onTrackSlotSelected(
        track: NLETrack?,
        slot: NLETrackSlot?,
        handler: BaseHandler2?,
        selected: Boolean,
        reselect: Boolean,
        isRoot: Boolean,
        isOverlay: Boolean,
    ) {
        var item: BottomBarItem? = null

        val createSlotItem =
            track != null && slot != null

        if (createSlotItem) {
            val h = trackSelectHandler ?: return
            item = h.createSlotItem(track!!, slot!!, isRoot, isOverlay)
            if (item == null) return
        }
        uiManager?.onSlotSelected(
            track,
            slot,
            handler,
            selected,
            reselect,
            item
        )
    }

    override fun setItemNameCallback(callback: StringListCallback) {
        itemNameCallback = callback
    }

    fun getTimestampLiveData(): MutableLiveData<Long> {
        return timestampLiveData
    }

    fun setEffectMultiTrack(enabled: Boolean) {
        val sp = panelState
        if (sp is EditorBottomBarConfig && sp.effectMultiTrack != enabled) {
            sp.effectMultiTrack = enabled

            bottomBarHost?.setListener(sp)
        }
    }

    override fun getBottomBarDispatcher(): EventRouter {
        if (!preconnectGate.isAcquired()) {
            throw IllegalStateException("You haven not init BottomBarComponent yet.")
        }
        return bottomBarDispatcher ?: throw IllegalStateException("btmBarDispatchHandler is null.")
    }

    fun setRetouchMultiTrack(enabled: Boolean) {
        val sp = panelState
        if (sp is EditorBottomBarConfig && sp.isRetouchMode != enabled) {
            sp.isRetouchMode = enabled

            bottomBarHost?.setListener(sp)
        }
    }

    fun setupBottomBar(snapshot: TrackSnapshot) {
        if (preconnectGate.tryAcquire(false, true)) {
            items = snapshot.items
            panelState = snapshot.editModel

            val store = ItemFinder()
            val storeItems = ArrayList(snapshot.items)
            store.items = storeItems
            store.indexer.rebuild(storeItems)
            val host = ItemHolder2(getHost(), store)
            bottomBarDispatcher = EventRouterImpl(host)
            bottomBarHost = host
            itemStore = store

            val delegate = panelState
            if (delegate != null) {
                val s = scene
                if (s != null) {
                    uiManager =
                        BottomBarPresenter(
                            getHost(),
                            s,
                            delegate,
                            bottomBarDispatcher,
                            bottomBarHost,
                            itemStore,
                            AwS532S0100000_5(this, 493),
                            AwS532S0100000_5(this, 494),
                            epLoaderApi
                        )
                }
                val sc = scene
                if (sc != null) {
                    val ctx = sc.requireActivity() as HostActivity
                    trackSelectHandler =
                        EditToolbarItemBuilder(
                            delegate,
                            bottomBarHost,
                            trackApi,
                            epPanelApi,
                            ctx,
                            playerApi,
                            getDiContainer()
                        )
                }
            }

            panelState?.bindListeners(bottomBarHost, uiManager)
            val effectMode = epLoaderApi?.editorStateLiveData()?.value?.sessionInfo
                ?.effectMultiTrackMode == true
            if (effectMode) {
                setEffectMultiTrack(true)
            } else {
                dispatchDeferredAction(AwS567S0100000_5(snapshot, 330))
            }

            val retouchMode = epLoaderApi?.editorStateLiveData()?.value?.sessionInfo
                ?.retouchMultiTrackMode == true
            if (retouchMode) {
                setRetouchMultiTrack(true)
            }

            preconnectGate.setAcquired(true)
            val sc = scene
            sc?.let {
                HandlerUtils.post(
                    it,
                    RunnableLambda(
                        this,
                        79
                    )
                )
            }
        }
    }

    override fun resetMultiTrackModes() {
        setEffectMultiTrack(false)
        setRetouchMultiTrack(false)
    }

    fun addBottomItems(sceneHost: SceneHost6) {
        val epInitLegacy = epInitLegacyApi ?: return
        val lapi = epLoaderApi ?: return
        val ldata = lapi.editorStateLiveData() ?: return
        val ls = ldata.value ?: return
        val dispatcher = bottomBarDispatcher
        dispatcher?.addHandler(BottomItemHandler2(getDiContainer(), sceneHost, ls.sessionInfo.isTemplateCreate()))
        bottomBarDispatcher?.addHandler(SoundBottomItemHandler(sceneHost, getDiContainer(), epInitLegacy.getEditorApi()))
        bottomBarDispatcher?.addHandler(LyricEditPanelHandler(sceneHost, getDiContainer()))
        val kke =
            TextBottomItemHandler(
                sceneHost,
                getDiContainer(),
                epInitLegacy.getEditorApi(),
                textStickerApi,
                trackApi
            )
        bottomBarDispatcher?.addHandler(kke)
        bottomBarDispatcher?.addHandler(BottomOverlayItemHandler(sceneHost, getDiContainer()))
        bottomBarDispatcher?.addHandler(
            StickerEditPanelHandler(
                sceneHost,
                getDiContainer(),
                epInitLegacy.getEditorApi(),
                editorProStickerBottomBarApi
            )
        )
        bottomBarDispatcher?.addHandler(FilterBottomItemHandler(sceneHost, getDiContainer()))
        bottomBarDispatcher?.addHandler(BottomPanelController2(sceneHost, getDiContainer(), epInitLegacy.getEditorApi()))
        bottomBarDispatcher?.addHandler(MagicTabRouter(sceneHost, getDiContainer()))
        bottomBarDispatcher?.addHandler(
            AigcToolbarItemHandler(
                sceneHost,
                getDiContainer(),
                editorProAIGCLogicApi,
                editorProAIGCGeneratePanelApi,
                editorProAIGCResultsPanelApi,
                trackApi
            )
        )
        bottomBarDispatcher?.addHandler(AdjustFilterItemHandler(getDiContainer(), sceneHost, ls.sessionInfo.isTemplateCreate()))
        bottomBarDispatcher?.addHandler(OpacityPanelLauncher(sceneHost, getDiContainer()))
        bottomBarDispatcher?.addHandler(RetouchItemHandler(sceneHost, getDiContainer()))

        val model = this.editModel
        if (model == null || !EditModelUtils.canShowNewEditTool(model) ||
            this.editModel.let { curModel -> curModel == null || !VideoEditPageUtils.isExperimentCaptionThree(curModel) }
        ) {
            if (CaptionsHelper.isCaptionsEnabled(this.editModel)) {
                getBottomBarHost()?.renameItem("bottom_item_root_text", "bottom_item_text_captions")
            } else {
                getBottomBarHost()?.renameItem("bottom_item_root_text", "bottom_item_root_caption")
            }
        }

        setBottomListener(BottomBarItemListener())
    }

    override fun getTrackSelectHandler(): SlotFactory {
        if (!preconnectGate.isAcquired()) {
            throw IllegalStateException("You haven not init BottomBarComponent yet.")
        }
        return trackSelectHandler ?: throw IllegalStateException("TrackSelectHandler is null.")
    }

    override fun getSceneFactory(): () -> BottomBarFragment2 {
        return AwS532S0100000_5(this, 496)
    }

    override fun onCreate() {
        super.onCreate()

        val stApi = epStateApi
        if (stApi != null) {
            stApi.getLoadingState()?.observe(
                this,
                ObserverLambda(
                    this,
                    12
                )
            )
        }
        if (stApi != null) {
            stApi.getProgressState()?.observe(
                this,
                ObserverLambda(
                    this,
                    13
                )
            )
        }
        val closeEvt = stApi?.getCloseEvent()
        if (closeEvt != null) {
            closeEvt.LIZ(this, ObjectLambda(this, 4))
        }
        val te = trackApi
        if (te != null) {
            te.observeSeekInfo()?.observe(this, ObserverLambda(this, 14))
        }
    }

    fun handleBackPressed() {
        val l = uiManager ?: throw IllegalStateException("uiManager is null")
        l.onBackPressed()
    }

    fun dismissBottomPanels() {
        val l = uiManager ?: throw IllegalStateException("uiManager is null")
        if (l is BottomBarPresenter) {
            val bp = l as BottomBarPresenter
            for (oo in bp.observers) {
                oo.onVisibilityChanged(false)
            }
            val opItem = bp.getSelectedItem()
            val equals =
                opItem?.let { TextUtils.equals(it.key, "root_item") } ?: false
            val dismiss = bp.dismissHandler.tryDismiss(opItem, equals)
            if (!dismiss) {
                bp.hideCurrentPanel()
            }
        }
    }

    override fun getTimestampLive(): LiveData<Long> = timestampLiveData

    fun postCurrentTimestamp() =
        timestampLiveData.setValue(System.currentTimeMillis())

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun setBottomListener(listener: SlotListener) {
        bottomListener = listener
    }

    fun updateItemNames(list: List<BottomBarItem>) {
        val callback = itemNameCallback ?: return
        val names = list.map { r -> r.key }
        callback.onItems(names)
    }

    fun getBottomMenuRefreshMutable(): MutableLiveData<Unit> = bottomMenuRefreshData

    override fun getBottomMenuRefresh(): LiveData<Unit> = bottomMenuRefreshData

    override fun getUiManager(): RecyclerHost? {
        return uiManager
    }
}
