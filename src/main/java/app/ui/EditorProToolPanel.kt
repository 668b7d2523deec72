package app.ui

import Y.AComparatorS497S0100000_8
import Y.AObjectS227S0100000_8
import Y.AObserverS195S0100000_8
import android.os.Looper
import android.os.MessageQueue
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class EditorProToolPanel(
    override val diContainer: DiContainer,
    private var initParams: EditorEnterParams?,
    private val panelVisibilityListener: PanelVisibilityListener?
) : LazyStateHolder(diContainer), PanelTag, DiContainerOwner {

    private val epLoaderApi: EditorProLoaderApi? by diContainer.inject<EditorProLoaderApi>()
    val bottomBarApi: BottomBarApiComponent by diContainer.injectByContract<BottomBarApiComponent>()
    private val slideInApi: EditorProSlideApi? by diContainer.inject<EditorProSlideApi>()
    private val editorProInitApi: EditorProInitApi by diContainer.injectByContract<EditorProInitApi>()
    private val activity: FragmentActivity by diContainer.injectByContract<FragmentActivity>()
    private val canvasApi: EditorProAdjustCanvasApi? by diContainer.inject<EditorProAdjustCanvasApi>()
    private val trackApi: TrackPanelApi by diContainer.injectByContract<TrackPanelApi>()
    private val keyframeGuideApi: IKeyframeGuideApi? by diContainer.inject<IKeyframeGuideApi>()
    private val videoAnimGuiceApi: IAnimationGuideApi? by diContainer.inject<IAnimationGuideApi>()
    private val editorProStateApi: EditorProStateApi? by diContainer.inject<EditorProStateApi>()

    companion object

    private var selectedType: String? = null
    private var ready = false
    private val selfTag: PanelTag = this
    private var idleHandler: MessageQueue.IdleHandler? = null
    private var trackSlotObserver: ValueObserver<SelectedTrackSlotEvent>? = null
    private var initialized = false
    private var tools: Set<BottomPanelItem> = emptySet()
    private var panels: ArrayList<GuideBinder> = arrayListOf()
    private val stateHolder: FlagHolder89 by lazyState(AwS535S0100000_8(this, 601))
    private val hasSelectedType: Boolean get() = selectedType != null
    fun getInitParams(): EditorEnterParams? = epLoaderApi?.loadState()?.value?.params
    fun setReadyWithTypes(types: List<String>) {
        ready = true
        val params = getInitParams() ?: return
        selectTool(AwS367S0200000_8(types, params, 124))
    }

    private fun isLoaderActive(): Boolean = slideInApi?.isActive() == true

    fun applySlotFilter(currentSlot: SelectedTrackSlotEvent?, allowedSlots: List<String>) {
        for (slot in allowedSlots) {
        }
        selectTool(AwS367S0200000_8(currentSlot, allowedSlots, 125))
    }

    private fun applyTypeFilter(allowedTypes: List<String>) {
        selectTool(AwS570S0100000_8(allowedTypes, 590))
    }

    fun applyDefaultFilter() {
        selectTool(AFwS230S0000000_8.`get$arr$`(316))
    }

    fun refreshTypeFilter(allowedTypes: List<String>) {
        selectTool(AwS570S0100000_8(allowedTypes, 591))
    }

    private fun noop() = Unit

    private fun createPanels(): List<GuideBinder> {
        val list = mutableListOf<GuideBinder>()
        if (MusicEditUtils.hasValidMusic(getEditorContext(), getEditModel())) {
            val multiMusic = MultiMusicGuideTrigger(getEditorContext(), this)
            list.add(multiMusic)
        }
        val model: NLEModel? = getEditorContext()?.nleModel()
        if (PublishGuard.isMagicAfterEffectEnabled(model) && AiMagicAnchor.isEnabled()) {
            val videoPublish = VideoPublishGuideBinder(getEditorContext(), getEditModel(), this)
            list.add(videoPublish)
        }
        val editModel = getEditModel()
        if (editModel != null && EditorProNleSync.isAiCreateEntry(editModel)) {
            val caption = CaptionTool(getEditorContext(), this)
            list.add(caption)
        }
        return list
    }

    private fun getEditModel(): VideoPublishEditModel? = getInitParams()?.editModel

    private fun createTools(): Set<BottomPanelItem> {
        val editorContext = getEditorContext() ?: return emptySet()
        val model = editorContext.nleModel()
        val params = getInitParams()
        if (params ==
            null) {
            GuideSettingsStore.ensureInit()
            return emptySet()
        }
        val result = mutableSetOf<BottomPanelItem>()
        if (AiVideoToolFlag.isAiVideoToolEnabled()) {
            val aiPlaygroundGuide = AiPlaygroundGuide(
                activity, bottomBarApi, this, editorProStateApi,
                getEditModel()
            )
            result.add(aiPlaygroundGuide)
        }
        val editModel = getEditModel()
        if (editModel != null && EditorProNleSync.isAiCreateEntry(editModel)) {
            val aiPlaygroundTool = AiPlaygroundTool(activity, bottomBarApi.barController())
            result.add(aiPlaygroundTool)
            return result
        }
        if (panelVisibilityListener != null) {
            if (PublishGuard.isMagicAfterEffectEnabled(model) && AiMagicAnchor.isEnabled()) {
                val anchorType = EditorProAnchorUtils.getAnchorType(
                    getEditModel()?.creativeModel?.editorProSchemeModel
                )
                if (anchorType) {
                    val magicAnchor = MagicAnchorGuide(
                        activity,
                        lifecycle,
                        bottomBarApi,
                        panelVisibilityListener,
                        editorProStateApi,
                        this,
                        getEditModel()
                    )
                    result.add(magicAnchor)
                    return result
                }
            }
        }
        val autoSelectGuide = AutoSelectGuide(activity, diContainer, getEditorContext(), this, getEditModel())
        result.add(autoSelectGuide as BottomPanelItem)
        keyframeGuideApi?.let { result.add(it as BottomPanelItem) }
        videoAnimGuiceApi?.let { result.add(it as BottomPanelItem) }
        if (panelVisibilityListener != null) {
            if (PublishGuard.isMagicAfterEffectEnabled(model)) {
                val magicFunc = MagicFuncItemHandler(
                    activity, lifecycle, bottomBarApi,
                    panelVisibilityListener, editorProStateApi, this, getEditModel()
                )
                result.add(magicFunc)
            }
            if (CaptionAnimationGate.isEnabled(getEditModel())) {
                val transitionTool = TransitionTool(
                    activity, lifecycle, bottomBarApi, panelVisibilityListener
                )
                result.add(transitionTool)
            }
            val captionsHelper = CaptionsHelper.isEnabled(getEditModel())
            if (captionsHelper) {
                val needMixedCaption = VideoTemplateGate.isEnabled(getEditModel()) &&
                    !ApiLoadTypeBGuard.isEnabled()
                val item = if (!needMixedCaption) {
                    CaptionBottomItem(activity, lifecycle, bottomBarApi, panelVisibilityListener)
                } else {
                    CaptionGuideItem(
                        activity, bottomBarApi, this,
                        editorProStateApi, getEditorContext(), getEditModel()
                    )
                }
                result.add(item)
            }
            if (SettingsManager2.getInstance().getBoolean(31744, "studio_editor_pro_enable_smart_trim_in_main_menu", true, false) ||
                SettingsManager2.getInstance().getBoolean(31744, "studio_editor_pro_enable_smart_trim_in_edit_panel", true, false)
            ) {
                val item1 = SmartTrimGuideItem(
                    activity, lifecycle, bottomBarApi, panelVisibilityListener
                )
                result.add(item1)
                val item2 = SmartTrimFuncItemHandler(
                    activity, lifecycle, bottomBarApi, panelVisibilityListener
                )
                result.add(item2)
            }
            val keva: Keva = EditorProKeva.keva
            var hasVideoAnimFlag = false
            val trackList: VecNLETrackSPtr? = model.tracks
            if (trackList != null && !trackList.isEmpty()) {
                val iteratorTr = trackList.iterator()
                while (iteratorTr.hasNext()) {
                    if (TimelineQueries.hasAnimation(iteratorTr.next())) {
                        hasVideoAnimFlag = true
                        break
                    }
                }
            }
            if (SettingsManager2.getInstance().getBoolean(31744, "studio_editor_pro_add_anim_tab_at_effect_panel", true, false) ||
                SettingsManager2.getInstance().getBoolean(31744, "studio_editor_pro_add_anim_sub_menu_in_effect", true, false) ||
                hasVideoAnimFlag
            ) {
                val animGuide = VideoAnimGuide(
                    activity, lifecycle, getEditorContext(),
                    bottomBarApi, panelVisibilityListener, getEditModel(),
                    editorProInitApi
                )
                result.add(animGuide)
                val animFunc = VideoAnimFuncItemHandler(
                    activity, lifecycle, getEditModel(),
                    bottomBarApi, panelVisibilityListener, getEditorContext()
                )
                result.add(animFunc)
            }
            if (EditorProNleUtils.isCutoutEnabled(getEditModel())) {
                val cutoutFunc = CutoutFuncItemHandler(
                    activity, lifecycle, getEditModel(),
                    bottomBarApi, panelVisibilityListener, getEditorContext()
                )
                result.add(cutoutFunc)
            }
            if (ConfigFlagG.isEnabled() || params.isTemplateCreate && TemplateCreateFlag.isEnabled()) {
                val adjustRoot = AdjustRootGuideItem(
                    activity, lifecycle, bottomBarApi,
                    params, panelVisibilityListener, getEditorContext()
                )
                result.add(adjustRoot)
                val adjustEdit = AdjustEditGuideItem(
                    activity, lifecycle, bottomBarApi,
                    params, panelVisibilityListener, getEditorContext()
                )
                result.add(adjustEdit)
            }
            if (FilterTrackChecker.isEnabled(getEditModel(), model)) {
                val filterFunc = FilterFuncItemHandler(
                    activity, lifecycle, getEditModel(),
                    bottomBarApi, panelVisibilityListener, getEditorContext()
                )
                result.add(filterFunc)
                val filterRoot = FilterRootGuideItem(
                    activity, lifecycle, getEditModel(),
                    bottomBarApi, panelVisibilityListener, getEditorContext()
                )
                result.add(filterRoot)
            }
            if (BooleanFlagGA.isEnabled()) {
                val captionItem = CaptionItemTool(
                    activity, lifecycle, bottomBarApi,
                    panelVisibilityListener, getEditorContext()
                )
                result.add(captionItem)
                val captionStyle = CaptionStyleTool(
                    activity, lifecycle, bottomBarApi,
                    panelVisibilityListener, getEditorContext()
                )
                result.add(captionStyle)
            }
            if (MusicEditUtils.hasValidMusic(getEditorContext(), getEditModel())) {
                val multiMusicGuide = MultiMusicGuide(
                    activity, bottomBarApi.barController(), getEditorContext()
                )
                result.add(multiMusicGuide)
            }
        }
        if (FeatureFlags14.enabled.value as Boolean) {
            val canvas = canvasApi
            if (canvas != null) {
                val canvasGuide = canvas.bottomItem()
                if (canvasGuide != null) result.add(canvasGuide)
            }
        }
        val editablePanel = diContainer.findInstance(null, EditablePanelContract::
            class.java)
        if (editablePanel != null) result.add(editablePanel as BottomPanelItem)
        val lastEditModel = getEditModel()
        if (lastEditModel ==
            null ||
            !EditModelHelper
        .isMusicStripOnly(lastEditModel)) return result
        result.clear()
        val musicStripItem = MusicStripGuide(activity, trackApi)
        result.add(musicStripItem as BottomPanelItem)
        return result
    }

    private fun hasNonMagicAnchor(): Boolean {
        val params = getInitParams()
        if (!StringParser.isNotEmpty(params?.editorProAnchorType)) return false
        val p = getInitParams()
        return p?.editorProAnchorType != "magic"
    }

    private fun observeLiveData() {
        editorProInitApi.initData.LIZ(
            this,
            AObjectS227S0100000_8(this, 185)
        )
        bottomBarApi.barState().observe(this, AObserverS195S0100000_8(this, 152))
        editorProInitApi.initEvent().LIZ(
            this,
            AObjectS227S0100000_8(this, 186)
        )
        val stateApi = editorProStateApi
        if (stateApi !=
            null) {
            stateApi.stateEvent()?.LIZ(
                this,
                AObjectS227S0100000_8(this, 187)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (isLoaderActive()) return
        if (hasNonMagicAnchor()) return
        observeLiveData()
    }

    fun computeToolsOrder() {
        if (initialized) return
        initialized = true
        val order = if (stateHolder.compactOrder) {
            listOf(
                AiEventType.ANIM_MOVE,
                AiEventType.CANVAS_ADJUST,
                AiEventType.AUTO_SELECT,
                AiEventType.MAGIC,
                AiEventType.MAGIC_ANCHOR,
                AiEventType.CAPTION_ITEM,
                AiEventType.VOICE_CLONE,
                AiEventType.SMART_TRIM,
                AiEventType.VIDEO_ANIMATION,
                AiEventType.TRANSITION,
                AiEventType.FILTER,
                AiEventType.ADJUST,
                AiEventType.KEYFRAME,
                AiEventType.CUTOUT,
                AiEventType.FILTER_EDIT,
                AiEventType.SMART_TRIM_EDIT,
                AiEventType.ADJUST_EDIT,
                AiEventType.CAPTION_STYLE_ITEM,
                AiEventType.MULTI_MUSIC
            )
        } else {
            listOf(
                AiEventType.AI_PLAYGROUND,
                AiEventType.MUSIC_STRIP,
                AiEventType.ANIM_MOVE,
                AiEventType.CANVAS_ADJUST,
                AiEventType.AUTO_SELECT,
                AiEventType.CAPTION_ITEM,
                AiEventType.MAGIC,
                AiEventType.MAGIC_ANCHOR,
                AiEventType.VOICE_CLONE,
                AiEventType.SMART_TRIM,
                AiEventType.VIDEO_ANIMATION,
                AiEventType.TRANSITION,
                AiEventType.FILTER,
                AiEventType.ADJUST,
                AiEventType.AI_CREATE,
                AiEventType.SMART_TRIM_EDIT,
                AiEventType.FILTER_EDIT,
                AiEventType.CUTOUT,
                AiEventType.KEYFRAME,
                AiEventType.ADJUST_EDIT,
                AiEventType.CAPTION_STYLE_ITEM,
                AiEventType.MULTI_MUSIC
            )
        }
        val allTools = createTools()
        // Only tools listed in the order and not flagged by isEnabled() are shown
        val disabledTools = allTools.filter {
            GuideSettingsStore.ensureInit()
            order.contains(it.type) && !it.isEnabled()
        }
        val ordered = disabledTools.sortedWith(AComparatorS497S0100000_8(order, 1))
        tools = ordered.toSet()
    }

    override fun onDestroy() {
        super.onDestroy()
        idleHandler?.let { Looper.myQueue().removeIdleHandler(it) }
    }

    fun setupPanels() {
        panels.addAll(createPanels())
        for (binder in panels) {
            binder.bind(editorProInitApi, AwS402S0200000_8(this, binder, 70))
        }
        val trackCallback = trackApi.trackView()
        if (trackCallback is TrackPanelView) {
            trackCallback.setOnFingerAndTrackStop(AwS535S0100000_8(this, 602))
        }
        val mainViewModel = LiveDataBus.getInstance().with("key_mainViewModel",
            Int::class.java)
        mainViewModel.observe(this, AObserverS195S0100000_8(this, 151))
        bottomBarApi.addListener(FilterListListener(this))
        val slotEvent = AObjectS227S0100000_8(this, 184)
        val editorContext = getEditorContext()
        if (editorContext != null) {
            editorContext.eventHub().liveData("selected_track_slot_event")?.observe(this, slotEvent)
        }
        trackSlotObserver = slotEvent
    }

    fun getPanelTag(): PanelTag = selfTag

    override val apiComponent: ComponentMarker
        get() = selfTag

    // Picks the first tool accepted by the filter; a priority tool ends the search either way
    private fun selectTool(matchingOnly: (BottomPanelItem) -> Boolean) {
        if (hasSelectedType) return
        if (!ready) return
        if (getInitParams()?.effectMultiTrackMode == true) return
        if (getEditModel()?.isRetakeVideo == true) return
        val initIntent = getInitParams()?.initIntent
        if (initIntent == InitIntent.OPEN_EDITOR_PRO_CAPTION) return

        val openToolType = getEditModel()?.editorProModel?.openEditToolType
        if (openToolType == "captions" || openToolType == "cutout") return

        for (tool in tools) {
            if (tool.isPriority()) {
                if (matchingOnly(tool)) selectedType = tool.type.name
                return
            }
            if (matchingOnly(tool)) {
                selectedType = tool.type.name
                return
            }
        }
    }
}
