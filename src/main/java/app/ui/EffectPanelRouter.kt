package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.lambda.IndexedCallable
import app.lambda.ObserverAdapter
import app.lambda.ViewClickListener
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.effectmanager.effect.model.EffectPanelModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS559S0100000_32
import unnamed.EditorProFlags

class EffectPanelRouter(
    val editModel: VideoPublishEditModel,
    val rootScene: Scene,
    context: Context,
    attrs: AttributeSet?,
    val config: EditEffectPanelConfig,
    val panelListener: EffectPanelCallback?,
    val veEditor: EditorState,
    val accountService: AccountService,
    loadOnCreate: Boolean,
    val interceptorView: EffectFilter?
) : ConstraintLayout(context, attrs) {

    var pagerAdapter: CategoryPagerAdapter? = null
    private var tabListenerAdded: Boolean = false
    private var pageListenersAdded: Boolean = false
    var channelData: ChannelData? = null
    var pendingLoad: Boolean = false
    var pendingEffectIds: MutableMap<String, String>? = null
    val effectLoader = EffectLoader()
    val editVideoModel: EditEffectVideoModel =
        ViewModelProviders.of(rootScene, null, null, 6).get(EditEffectVideoModel::class.java)
    val effectPanelViewModelLazy: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 710))
    val keva: Keva = Keva.getRepo("FIRST_TIME_TRICK_STYLE")
    var needsInitialLoad: Boolean = true
    val defaultTabIndex: Int = TabIndexResolver.defaultIndex(config)
    val optimizedLoad: Boolean = !config.isEditorPro || !SettingsManager.getPrimaryProvider()
        .getBoolean(31744, "enable_edit_effect_panel_open_opt", true, false)
    val floatingSearchDisabled: LazyValue = LazyFactory.create(AFwS182S0000000_8.`get$arr$`(339))
    lateinit var panelContainer: FrameLayout
    lateinit var panelRoot: View
    lateinit var tabLayout: EffectTabLayout
    lateinit var viewPager: ViewPager
    lateinit var closeButton: TuxIconView
    var searchLayout: ConstraintLayout? = null
    var loadingView: StatusView? = null
    var searchService: EffectSearchService? = null
    var searchBinder: BaseBinder? = null

    constructor(
        model: VideoPublishEditModel,
        scene: Scene,
        context: Context,
        rc: EditEffectPanelConfig,
        rs: EffectPanelCallback?,
        d: EditorState,
        xo: AccountService
    ) : this(model, scene, context, null, rc, rs, d, xo, false, null)

    val effectPanelViewModel: EffectPanelViewModel
        get() = effectPanelViewModelLazy.getValue() as EffectPanelViewModel

    val currentPage: EffectCategoryPage?
        get() = pagerAdapter?.currentPage

    val currentSelectEffectKey: String?
        get() {
            val value = editVideoModel.selectionData().value as ValueTriple<Int, Int, String>?
            return value?.third
        }

    init {
        ViewUtils.inflate(R.layout.bzl, ViewUtils.layoutInflater(getContext()), this)
        panelContainer = findViewById<FrameLayout>(R.id.gip)
        panelRoot = findViewById<View>(R.id.w_n)
        val layoutParams = panelRoot.layoutParams
        layoutParams.height =
            DensityUtils.dp(config.tabHeight, getContext()).toInt()
        tabLayout = findViewById<EffectTabLayout>(R.id.wbh)
        viewPager = findViewById<ViewPager>(R.id.viewpager)
        if (config.showTip) {
            PaddingUtils.updatePadding(
                viewPager,
                null,
                DensityUtils.dp(4.0f, viewPager.context).toInt(),
                null,
                null,
                29
            )
        }
        if (config.editorProEffectState != null) {
            val color = ThemeAttrResolver.resolveColor(config.tabBgColor, getContext())
            if (color != null) {
                panelRoot.setBackgroundColor(color)
            }
        }
        tabLayout.setTabMargin(0)
        val view = findViewById<View>(R.id.wao)
        val view2 = findViewById<TuxIconView>(R.id.k3i)
        ViewUtils.setVisibility(
            view2,
            if ((config.showRemoveBtn && !EditorProFlags.isProEnabled()) ||
                (config.showRemoveBtn && (ConfigCamera.enabled.getValue() as Boolean))
            ) {
                0
            } else {
                8
            }
        )
        ViewUtils.applyVisibility(view2.visibility, view)
        ViewUtils.onClick(view2, ViewClickListener(this, 105))
        val view3 = findViewById<TuxIconView>(R.id.k36)
        ViewUtils.setVisibility(view3, if (config.showCloseBtn) 0 else 8)
        ViewUtils.onClick(view3, ViewClickListener(this, 106))
        closeButton = view3
        val layout = findViewById<ConstraintLayout>(R.id.gil)
        var inputShow = false
        var layoutVisibility = 8
        if (config.showEpOptCloseBtn) {
            val a = config.searchEntranceConfig
            val v = if (a is IconFuncItemConfig) a else null
            val type = v?.searchType
            if (type != SearchEntranceType.SEARCH_FLOAT.typeVal && !(floatingSearchDisabled.getValue() as Boolean)) {
                inputShow = true
                layoutVisibility = 0
            }
        }
        ViewUtils.updateVisibility(layoutVisibility, layout)
        if (inputShow) {
            ViewUtils.setOnClick(layout, ViewClickListener(this, 107))
            val id = layout.getId()
            val layoutParams2 = tabLayout.layoutParams
            if (layoutParams2 is RelativeLayout.LayoutParams) {
                val layoutParams3 = layoutParams2 as RelativeLayout.LayoutParams
                layoutParams3.addRule(16, id)
                ViewUtils.applyLayoutParams(
                    tabLayout,
                    layoutParams3
                )
            }
            val view4 = panelRoot
            val gradientDrawableBuilder =
                GradientDrawableBuilder()
            gradientDrawableBuilder.fillColor = config.tabBgColor
            gradientDrawableBuilder.topLeftRadius = DpConverter.dp(12)
            gradientDrawableBuilder.topRightRadius = DpConverter.dp(12)
            view4.background = gradientDrawableBuilder.build(layout.getContext())
        }
        searchLayout = layout
        if (floatingSearchDisabled.getValue() as Boolean) {
            var closeButtonShown = false
            if (config.showCloseBtn || config.showEpOptCloseBtn) {
                val a1 = config.searchEntranceConfig
                val v1 = if (a1 is IconFuncItemConfig) a1 else null
                val type = v1?.searchType
                if (type != SearchEntranceType.SEARCH_FLOAT.typeVal) {
                    searchLayout?.let { ViewUtils.applyVisibility(8, it) }
                    ViewUtils.applyVisibility(
                        0,
                        closeButton
                    )
                    val view5 = panelRoot
                    val gradientDrawableBuilder2 = GradientDrawableBuilder()
                    gradientDrawableBuilder2.fillColor = config.tabBgColor
                    gradientDrawableBuilder2.topLeftRadius = DpConverter.dp(20)
                    gradientDrawableBuilder2.topRightRadius = DpConverter.dp(20)
                    view5.background =
                        gradientDrawableBuilder2.build(getContext())
                    val view6 = closeButton
                    val gradientDrawableBuilder3 = GradientDrawableBuilder()
                    gradientDrawableBuilder3.fillColor = config.tabBgColor
                    gradientDrawableBuilder3.topRightRadius = DpConverter.dp(20)
                    view6.background =
                        gradientDrawableBuilder3.build(getContext())
                    closeButtonShown = true
                }
            }
            if (!closeButtonShown) {
                searchLayout?.let { ViewUtils.applyVisibility(8, it) }
                ViewUtils.applyVisibility(
                    8,
                    closeButton
                )
            }
        }
        loadingView = findViewById<StatusView>(R.id.gie)
        FeatureGate.init()
        editVideoModel.loadingLiveData().observe(rootScene, ObserverAdapter(this, 93))
        if (rootScene is SceneHost) {
            val container = (AlsContainerLookup.find(rootScene) as FeatureAlsLogicContainer).logicContainer
            if (container != null) {
                searchService = container.getService(null, EffectSearchService::class.java) as EffectSearchService?
            }
        }
        val entranceConfig = config.searchEntranceConfig
        if (entranceConfig is IconFuncItemConfig) {
            val searchType2 = entranceConfig.searchType
            val binder: BaseBinder? = when {
                searchType2 == SearchEntranceType.SEARCH_TAIL.typeVal -> {
                    TailSearchEntrance()
                }
                searchType2 == SearchEntranceType.SEARCH_HEAD.typeVal -> {
                    EffectTabHeadSearchEntrance()
                }
                searchType2 == SearchEntranceType.SEARCH_FLOAT.typeVal -> {
                    SheetFooterBinder()
                }
                else -> null
            }
            searchBinder = binder
            if (binder != null) {
                val frameLayout: View = panelContainer
                val colorInt = config.tabBgColor
                val searchCallback = SearchCallback(this)
                binder.view = frameLayout
                binder.model = entranceConfig
                binder.colorInt = colorInt
                binder.host = searchCallback
                binder.themedContext =
                    ThemedContext(frameLayout.context, ThemeOptions.create(true))
                binder.bind()
            }
        }
        effectPanelViewModel.config = config
        if (loadOnCreate) {
            loadEffects()
        }
    }

    fun populateTabs(useCurrentSelection: Boolean) {
        val ro = channelData
        val channelSize = if (ro != null) {
            ro.channelResponse?.categoryResponseList?.size ?: ro.panelInfo?.categoryList?.size ?: 0
        } else {
            0
        }
        val vm = effectPanelViewModel
        vm.effectCache.clear()
        vm.selectedPoints.clear()
        if (channelSize > 0) {
            tabLayout.removeAllTabs()
            TabLayoutHelper.configureTabs(tabLayout, channelSize)
            tabLayout.setSupportCustomIndicator(false)
            if (!tabListenerAdded) {
                tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
                tabListenerAdded = true
            }
            var snapshot: Int
            if (useCurrentSelection) {
                val sel = editVideoModel.selectionData().value as ValueTriple<Int, Int, String>?
                snapshot = defaultTabIndex
                if (sel != null && sel.first == -1 && sel.third.length > 0) {
                    val key = config.editorProEffectState?.categoryKey
                    if (StringParser.isNotEmpty(key)) {
                        val categoryList = ro?.panelInfo?.categoryList
                        snapshot = if (categoryList != null) {
                            categoryList.indexOfFirst { p -> p.key == key }.takeIf { it >= 0 } ?: defaultTabIndex
                        } else {
                            defaultTabIndex
                        }
                    } else {
                        val selectedKey = sel.third
                        val responseList = ro?.channelResponse?.categoryResponseList
                        snapshot = if (responseList != null) {
                            responseList.indexOfFirst { item ->
                                item.totalEffects.any { p -> p.effectId == selectedKey }
                            }.takeIf { it >= 0 } ?: defaultTabIndex
                        } else {
                            defaultTabIndex
                        }
                    }
                }
            } else {
                val state = editVideoModel.categoryState().value as SelectedTabState?
                snapshot = state?.index ?: defaultTabIndex
            }
            val pairs = ArrayList<Pair<String?, String?>>()
            if (ro != null) {
                val responseList = ro.channelResponse?.categoryResponseList
                if (responseList != null) {
                    for (item in responseList) {
                        pairs.add(Pair(item.key, item.name))
                    }
                } else {
                    ro.panelInfo?.categoryList?.forEach { item ->
                        pairs.add(Pair(item.key, item.name))
                    }
                }
            }
            var initialName: String? = ""
            pairs.forEachIndexed { i, pair ->
                val name: String?
                if (pair.first == "Search") {
                    searchBinder?.bind()
                    name = pair.first
                } else {
                    val tabLabel = pair.second
                    val customView: StickerView = StickerViewFactory.createStickerView(getContext())
                    customView.setTextVisibility(false)
                    if (FavoriteCategory.isFavorite(tabLabel)) {
                        val iconDrawableBuilder = IconDrawableBuilder()
                        iconDrawableBuilder.width = DimensionUtils.toPx(DpConverter.dp(20))
                        iconDrawableBuilder.height = DimensionUtils.toPx(DpConverter.dp(20))
                        iconDrawableBuilder.iconRes = R.raw.icon_bookmark_fill
                        iconDrawableBuilder.tintAttr = R.attr.ys
                        customView.setImage(iconDrawableBuilder.build(customView.context))
                        customView.setImageVisibility(true)
                    } else {
                        customView.setText(tabLabel)
                    }
                    if (pair.first == "trick_effects" && TrickEffectsExperiment.enabled &&
                        TrickEffectsRedDot.enabled && keva.getBoolean("SHOW_FIRST_TIME", true)
                    ) {
                        customView.setDotVisible(true)
                        keva.storeBoolean("SHOW_FIRST_TIME", false)
                    } else if (pair.first == "video_anim" && AnimCategoryOrder.order > 0 &&
                        keva.getBoolean("SHOW_FIRST_TIME_VIDEO_ANIME", true)
                    ) {
                        customView.setDotVisible(true)
                        keva.storeBoolean("SHOW_FIRST_TIME_VIDEO_ANIME", false)
                    }
                    val tab = tabLayout.newTab()
                    tab.showText = false
                    tab.customView = customView
                    tab.render()
                    if (i == snapshot) {
                        tabLayout.addTab(tab, true)
                        name = pair.first
                    } else {
                        tabLayout.addTab(tab, false)
                        name = ""
                    }
                }
                if (i == snapshot) {
                    initialName = name
                }
            }
            if (snapshot < channelSize) {
                val state = SelectedTabState(snapshot, initialName, null)
                editVideoModel.categoryState().setValue(state)
                panelListener?.onSelectionChanged(state)
            }
        }
    }

    fun rebuildPager() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(viewPager, null)
        viewPager.removeAllViews()
        if (!pageListenersAdded) {
            viewPager.addOnPageChangeListener(TabPageChangeListener(tabLayout))
            viewPager.addOnPageChangeListener(PanelPageChangeListener(this, 4))
            pageListenersAdded = true
        }
        viewPager.offscreenPageLimit = config.offscreenPageLimit
        val ro = channelData
        when {
            ro?.channelResponse?.categoryResponseList != null ->
                pagerAdapter = EffectCategoryPagerAdapter(rootScene, config, panelListener, veEditor, editModel)
            ro?.panelInfo?.categoryList != null ->
                pagerAdapter = EffectCategoryModelAdapter(rootScene, config, panelListener, veEditor, editModel, interceptorView)
        }
        val adapter = pagerAdapter
        if (adapter is EffectCategoryModelAdapter) {
            val defaultList = editModel.getDefaultEffectList()
            adapter.effectList.clear()
            adapter.effectList.addAll(defaultList)
            if (adapter.pages.size > 0) {
                adapter.pages[0]?.effects = adapter.effectList
            }
        }
        viewPager.adapter = pagerAdapter
        val adapter2 = pagerAdapter
        val ro2 = channelData
        if (ro2?.channelResponse?.categoryResponseList != null && adapter2 is EffectCategoryPagerAdapter) {
            val items = ro2.channelResponse?.categoryResponseList
            if (items != null) {
                adapter2.setItems(items)
            }
        } else if (ro2?.panelInfo?.categoryList != null && adapter2 is EffectCategoryModelAdapter) {
            val items2 = ro2.panelInfo?.categoryList
            if (items2 != null) {
                adapter2.setItems(items2)
            }
        }
    }

    fun insertSearchEffect(model: EffectModel) {
        val idx = EffectCategoryUtils.findCategoryIndex(channelData, "trending02")
        if (idx < 0) {
            return
        }
        if (viewPager.currentItem != idx) {
            selectCategory("trending02", false)
        }
        val adapter = pagerAdapter
        val currentItem = if (adapter == null) null else adapter.getPage(idx)
        if (currentItem !is EditEffectPanel) {
            return
        }
        val effectPanel: EditEffectPanel = currentItem
        val effectModels = effectPanel.effectModels
        if (!effectModels.isNotEmpty()) {
            return
        }
        val isEditorPro = effectPanel.config.isEditorPro
        model.entrancePoint = if (isEditorPro) "editor_pro_panel" else "edit_page_panel"
        model.selectFrom = if (isEditorPro) "editor_pro_panel" else "edit_page_panel"
        val matchingIndex = effectModels.indexOfFirst { it.key == model.key }
        if (matchingIndex >= 0) {
            val existingModel = effectModels.getOrNull(matchingIndex)
            existingModel?.searchModel = model.searchModel
        } else {
            model.searchModel?.insertedFromSearchPanel = true
            val selectedModel = effectPanel.effectModels.getOrNull(effectPanel.selectedIndex)
            ListProtector.add(effectPanel.effectModels, 0, model)
            effectPanel.adapter.notifyItemInserted(0)
            if (selectedModel != null) {
                val moveTo = effectPanel.effectModels.indexOfFirst { it.key == selectedModel.key }
                if (effectPanel.selectedIndex != moveTo) {
                    effectPanel.selectedIndex = moveTo
                    effectPanel.editEffectModel().selectionData().setValue(
                        ValueTriple(effectPanel.selectedIndex, 0, selectedModel.key)
                    )
                }
            }
        }
    }

    fun reportVisibleEffects() {
        val idx = EffectCategoryUtils.findCategoryIndex(channelData, "trending02")
        if (idx < 0) {
            return
        }
        val adapter = pagerAdapter
        val currentItem = if (adapter == null) null else adapter.getPage(idx)
        if (currentItem !is EditEffectPanel) {
            return
        }
        val effectPanel: EditEffectPanel = currentItem
        val lm = effectPanel.recyclerView.layoutManager
        if (lm !is GridLayoutManager) {
            return
        }
        val layoutManager = lm as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        if (start == -1 || end == -1 || start > end) {
            return
        }
        var i = start
        while (true) {
            val sec = effectPanel.effectModels.getOrNull(i)
            if (sec != null) {
                (effectPanel.effectPanelViewModelLazy.getValue() as EffectPanelViewModel).dispatchEffect(i, sec)
            }
            if (i == end) {
                return
            }
            i++
        }
    }

    fun refreshCategories() {
        val effectIds: MutableMap<String, String> = pendingEffectIds ?: LinkedHashMap()
        val ro = channelData
        val responseList = ro?.channelResponse?.categoryResponseList
        if (responseList != null) {
            for (catRes in responseList) {
                val tempMap = LinkedHashMap<String, String>()
                for (entry in effectIds.entries) {
                    if (catRes.totalEffects.any { it.effectId == entry.key }) {
                        tempMap[entry.key] = entry.value
                    }
                }
                for (entry in tempMap.entries) {
                    effectIds[entry.key] = catRes.key
                }
            }
        }
        // Tag every effect track segment with the category its effect belongs to.
        val editor = veEditor
        if (editor is NleVideoEditor) {
            val tracks = editor.getNleModel().getTracks()
            if (tracks != null) {
                val effectTracks = ArrayList<NLETrack>()
                for (item in tracks) {
                    val track = item as NLETrack
                    if (track.getTrackType() == TrackType.EFFECT) {
                        effectTracks.add(track)
                    }
                }
                for (track in effectTracks) {
                    val slot = ListUtils.elementOrNull(track.getSortedSlots())
                    if (slot != null) {
                        val segment = slot.getMainSegment()
                        if (segment != null) {
                            val node = segment.getResource()
                            if (node != null) {
                                val effectId = node.getResourceId()
                                if (effectId != null && effectIds[effectId] != null) {
                                    segment.setExtra("nleExtraEffectCategory", effectIds[effectId])
                                }
                            }
                        }
                    }
                }
            }
        }
        val ro2 = channelData
        if (ro2 != null) {
            val categoryListA = ro2.channelResponse?.categoryResponseList
            if (categoryListA != null) {
                val listOfEffectCategoryResponse = ArrayList(categoryListA)
                if (!config.showTimeTabPredicate.invoke()) {
                    val timeCat = listOfEffectCategoryResponse.firstOrNull { it.key == "time" }
                    if (timeCat != null) {
                        listOfEffectCategoryResponse.remove(timeCat)
                    }
                } else {
                    val timeCategoryResponse = EffectCategoryResponse(
                        "", "", "", null, null, null, null,
                        ArrayList(), ArrayList(), null, ArrayList(), false, null
                    )
                    timeCategoryResponse.name = AppGlobals.context.getString(R.string.tdn)
                    timeCategoryResponse.key = "time"
                    listOfEffectCategoryResponse.add(timeCategoryResponse)
                }
                if (CategoryFilter.shouldFilter(editModel)) {
                    ListFilters.filterInPlace(listOfEffectCategoryResponse, AFwS217S0000000_1.`get$arr$`(129), true)
                }
                if (!config.showMotionTab) {
                    ListFilters.filterInPlace(listOfEffectCategoryResponse, AFwS252S0000000_21.`get$arr$`(290), true)
                }
                if (!config.showVideoAnimTab) {
                    ListFilters.filterInPlace(listOfEffectCategoryResponse, AFwS270S0000000_32.`get$arr$`(266), true)
                }
                val responseCat = ro2.channelResponse
                responseCat?.categoryResponseList = listOfEffectCategoryResponse
            } else {
                val categoryListB = ro2.panelInfo?.categoryList
                if (categoryListB != null) {
                    val listOfEffectCategoryModel =
                        ArrayList(categoryListB)
                    if (!config.showTimeTabPredicate.invoke()) {
                        val efCat = listOfEffectCategoryModel.firstOrNull { it.key == "time" }
                        if (efCat != null) {
                            listOfEffectCategoryModel.remove(efCat)
                        }
                    } else {
                        val tempCategoryModel = EffectCategoryModel(
                            "",
                            "",
                            "",
                            null,
                            null,
                            ArrayList(),
                            ArrayList(),
                            null,
                            false,
                            null
                        )
                        tempCategoryModel.name = AppGlobals.context.getString(R.string.tdn)
                        tempCategoryModel.key = "time"
                        listOfEffectCategoryModel.add(tempCategoryModel)
                    }
                    if (CategoryFilter.shouldFilter(editModel)) {
                        ListFilters.filterInPlace(listOfEffectCategoryModel, AFwS217S0000000_1.`get$arr$`(130), true)
                    }
                    if (!config.showMotionTab) {
                        ListFilters.filterInPlace(listOfEffectCategoryModel, AFwS252S0000000_21.`get$arr$`(291), true)
                    }
                    if (!config.showVideoAnimTab) {
                        ListFilters.filterInPlace(listOfEffectCategoryModel, AFwS270S0000000_32.`get$arr$`(267), true)
                    }
                    val r16 = ro2.panelInfo
                    r16?.categoryList = listOfEffectCategoryModel
                }
            }
        }
        if (config.hideTrickTab || !TrickEffectsExperiment.enabled || !accountService.isLogin() ||
            accountService.isRestrictedAccount() || editModel.isCurrentAutoCutMode() ||
            !TrickEffectsDeviceCheck.isSupported()
        ) {
            run trick@{
                val ro3 = channelData ?: return@trick
                var listOfEffectCategoryResponse: ArrayList<EffectCategoryResponse>? = null
                val categoryListC = ro3.channelResponse?.categoryResponseList
                if (categoryListC != null) {
                    listOfEffectCategoryResponse = ArrayList(categoryListC)
                }
                if (listOfEffectCategoryResponse != null) {
                    val foundCat = listOfEffectCategoryResponse.firstOrNull { it.key == "trick_effects" }
                    if (foundCat != null) {
                        listOfEffectCategoryResponse.remove(foundCat)
                        ro3.channelResponse?.categoryResponseList = listOfEffectCategoryResponse
                        return@trick
                    }
                }
                val categoryListD = ro3.panelInfo?.categoryList
                if (categoryListD != null) {
                    val listOfEffectCategoryModel = ArrayList(categoryListD)
                    val foundCat2 = listOfEffectCategoryModel.firstOrNull { it.key == "trick_effects" }
                    if (foundCat2 != null) {
                        listOfEffectCategoryModel.remove(foundCat2)
                        ro3.panelInfo?.categoryList = listOfEffectCategoryModel
                    }
                }
            }
        }
        if (!EffectCategoryUtils.isEmpty(channelData)) {
            rebuildPager()
            populateTabs(true)
        }
        editVideoModel.loadingLiveData().setValue(false)
        panelListener?.onRefresh()
        pendingLoad = false
    }

    fun removeSearchEffect(model: EffectModel) {
        val idx = EffectCategoryUtils.findCategoryIndex(channelData, "trending02")
        if (idx < 0) {
            return
        }
        if (viewPager.currentItem != idx) {
            selectCategory("trending02", false)
        }
        val adapter = pagerAdapter
        val item = if (adapter == null) null else adapter.getPage(idx)
        if (item !is EditEffectPanel) {
            return
        }
        val panel: EditEffectPanel = item
        val found = panel.effectModels.any { it.key == model.key }
        if (!found) {
            return
        }
        val foundIndex = panel.effectModels.indexOfFirst { it.key == model.key }
        if (foundIndex < 0) {
            return
        }
        val foundItem = panel.effectModels.getOrNull(foundIndex) ?: return
        val searchModel = foundItem.searchModel
        if (searchModel != null && searchModel.insertedFromSearchPanel == true) {
            val previousItem = panel.effectModels.getOrNull(panel.selectedIndex)
            ListProtector.remove(panel.effectModels, foundIndex)
            panel.adapter.notifyItemRemoved(foundIndex)
            if (previousItem != null) {
                val index = panel.effectModels.indexOfFirst { it.key == previousItem.key }
                if (panel.selectedIndex != index) {
                    panel.selectedIndex = index
                    panel.editEffectModel().selectionData().setValue(
                        ValueTriple(panel.selectedIndex, 0, previousItem.key)
                    )
                }
            }
            return
        }
        foundItem.searchModel = null
    }

    fun pruneSearchEffects(list: List<String?>) {
        val i = EffectCategoryUtils.findCategoryIndex(channelData, "trending02")
        if (i < 0) {
            return
        }
        if (viewPager.currentItem != i) {
            selectCategory("trending02", false)
        }
        val adapter = pagerAdapter
        val currentItem = if (adapter == null) null else adapter.getPage(i)
        if (currentItem is EditEffectPanel) {
            val effectPanel = currentItem
            val arrayList = ArrayList<EffectModel>()
            for (effectModel in effectPanel.effectModels) {
                if (effectModel.searchModel != null) {
                    if (!list.contains(effectModel.key)) {
                        arrayList.add(effectModel)
                    }
                }
            }
            if (!arrayList.isEmpty()) {
                val modelOrNull = effectPanel.effectModels.getOrNull(effectPanel.selectedIndex)
                for (effectModelI in arrayList) {
                    val position = effectPanel.effectModels.indexOfFirst { it.key == effectModelI.key }
                    if (position >= 0) {
                        val searchModel = effectModelI.searchModel
                        if (searchModel != null && searchModel.insertedFromSearchPanel == true) {
                            ListProtector.remove(effectPanel.effectModels, position)
                            effectPanel.adapter.notifyItemRemoved(position)
                        } else {
                            effectModelI.searchModel = null
                        }
                    }
                }
                if (modelOrNull != null) {
                    val newIndex = effectPanel.effectModels.indexOfFirst { it.key == modelOrNull.key }
                    if (effectPanel.selectedIndex != newIndex) {
                        effectPanel.selectedIndex = newIndex
                        effectPanel.editEffectModel().selectionData().setValue(
                            ValueTriple(effectPanel.selectedIndex, 0, modelOrNull.key)
                        )
                    }
                }
            }
        }
    }

    fun loadEffects() {
        val effectState = config.editorProEffectState
        if (effectState != null) {
            val select = effectState.effectKey ?: ""
            editVideoModel.selectionData().setValue(ValueTriple(-1, 0, select))
        }
        val loadedMap: HashMap<String, String> = LinkedHashMap()
        for (effect in editModel.getEffectList()) {
            val key = effect.key
            if (key != null && key.length != 0) {
                loadedMap[effect.key] = ""
            }
        }
        if (needsInitialLoad && editVideoModel.loadingLiveData().value == false) {
            editVideoModel.loadingLiveData().setValue(true)
            (effectLoader.repository.getValue() as EffectRepository).fetch(EffectLoadCallback(this, loadedMap))
        } else if (!needsInitialLoad) {
            editVideoModel.loadingLiveData().setValue(false)
            if (!EffectCategoryUtils.isEmpty(channelData)) {
                rebuildPager()
                populateTabs(false)
            }
        }
    }

    fun selectCategory(s: String, z: Boolean) {
        val idx = EffectCategoryUtils.findCategoryIndex(channelData, s)
        if (idx >= 0) {
            val vm = effectPanelViewModel
            vm.selectedCategory = s
            vm.selectedPoints.clear()
            val coroutineScope = vm.viewModelScope
            val dispatcher = AppDispatchers.primary
            CoroutineLauncher.launch(coroutineScope, dispatcher, null, LoadCoroutine(vm, s, null), 2)
            pagerAdapter?.selectPage(idx)
            viewPager.setCurrentItem(idx, z)
        }
    }

    fun selectEffect(model: EffectModel) {
        val idx = EffectCategoryUtils.findCategoryIndex(channelData, "trending02")
        if (idx < 0) {
            return
        }
        if (viewPager.currentItem != idx) {
            selectCategory("trending02", false)
        }
        val adapter = pagerAdapter
        val item = if (adapter == null) null else adapter.getPage(idx)
        if (item !is EditEffectPanel) {
            return
        }
        val panel: EditEffectPanel = item
        val idx2 = panel.effectModels.indexOfFirst { it.key == model.key }
        val lastIdx = panel.selectedIndex
        if (lastIdx != idx2) {
            panel.selectedIndex = idx2
            panel.editEffectModel().selectionData().setValue(
                ValueTriple(panel.selectedIndex, 0, model.key)
            )
            panel.adapter.notifyItemChanged(lastIdx)
            panel.adapter.notifyItemChanged(idx2)
            panel.reportAdapterChange()
        }
    }

    fun onCategoryChanged(s: String, s2: String) {
        val idx = EffectCategoryUtils.findCategoryIndex(channelData, s2)
        if (s2 != "time") {
            editVideoModel.selectionData().setValue(
                ValueTriple(idx, Math.max(CategoryFilter.orderedKeys.indexOf(s2), -1), s)
            )
            pagerAdapter?.setPageEffectPoints(idx)
            return
        }
        val pg = pagerAdapter
        if (pg != null) {
            val page = pg.pages[idx]
            if (page is EffectTabCategoryPage) {
                page.setSelectedMode(s)
            }
        }
    }

    fun bindChannelData(ro: ChannelData?, map: MutableMap<String, String>?) {
        val scene: Scene? = rootScene
        if (scene != null && scene.mActivity != null) {
            if (channelData == null && ro == null) {
                // No channel data at all: fall back to a single category with the bundled effects.
                val response = EffectChannelResponse(
                    null, null, null, null, ArrayList(), ArrayList(),
                    EffectPanelModel(null, null, UrlModel(ArrayList(), null, null, null, null), ArrayList(), null, null),
                    ArrayList(), ArrayList(), null, false
                )
                val visualCategory = EffectCategoryResponse(
                    "", "", "", null, null, null, null,
                    ArrayList(), ArrayList(), null, ArrayList(), false, null
                )
                visualCategory.name = AppGlobals.context.getString(R.string.dlp)
                visualCategory.key = "visual"
                val dir = AppGlobals.services().effectPlatform().getPathAdapter().resolveDir("")
                if (!FileUtils.exists(StringBuilderPool.release(StringBuilderPool.obtain().append(dir).append("Fake3D"))) ||
                    !FileUtils.exists(StringBuilderPool.release(StringBuilderPool.obtain().append(dir).append("SoulScale")))
                ) {
                    AppGlobals.services().builtinEffects().prepare()
                    BackgroundTasks.call(IndexedCallable(0))
                }
                val fake3d = Effect(
                    "", ArrayList(), null, "", "", "",
                    UrlModel(ArrayList(), null, null, null, null),
                    UrlModel(ArrayList(), null, null, null, null),
                    UrlModel(ArrayList(), null, null, null, null),
                    UrlModel(ArrayList(), null, null, null, null), 0, ArrayList(), null,
                    ArrayList(), "", null, ArrayList(), null, 0, 0, -1, "", "", "", "", null, null, "", "",
                    "", false, "", false, "", null, 0L, "", null, 0L, null, null, "", "", "", false, "", "", null,
                    null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, "",
                    false, false
                )
                fake3d.id = "15659"
                fake3d.effectId = fake3d.id
                fake3d.name = "Fake3D"
                fake3d.unzipPath = StringBuilderPool.release(StringBuilderPool.obtain().append(dir).append("Fake3D"))
                fake3d.zipPath = fake3d.unzipPath
                val soulScale = Effect(
                    "", ArrayList(), null, "", "", "",
                    UrlModel(ArrayList(), null, null, null, null),
                    UrlModel(ArrayList(), null, null, null, null),
                    UrlModel(ArrayList(), null, null, null, null),
                    UrlModel(ArrayList(), null, null, null, null), 0, ArrayList(), null,
                    ArrayList(), "", null, ArrayList(), null, 0, 0, -1, "", "", "", "", null, null, "", "",
                    "", false, "", false, "", null, 0L, "", null, 0L, null, null, "", "", "", false, "", "", null,
                    null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, "",
                    false, false
                )
                soulScale.id = "15658"
                soulScale.effectId = soulScale.id
                soulScale.name = "SoulScale"
                soulScale.unzipPath = StringBuilderPool.release(StringBuilderPool.obtain().append(dir).append("SoulScale"))
                soulScale.zipPath = soulScale.unzipPath
                val effects = ArrayList<Effect>()
                effects.add(fake3d)
                effects.add(soulScale)
                visualCategory.totalEffects = effects
                response.categoryResponseList = Collections.singletonList(visualCategory)
                channelData = ChannelData(null, response)
            } else {
                channelData = ro
                if (!config.isEditorPro) {
                    if (ro != null) {
                        val responseList = ro.channelResponse?.categoryResponseList
                        if (responseList != null) {
                            val indexOf = responseList.indexOfFirst { it.key == "video_anim" }
                            if (indexOf != -1) {
                                val order = AnimCategoryOrder.order
                                if ((order == 1 || order == 3) && indexOf != 2) {
                                    Collections.swap(responseList, indexOf, 2)
                                } else if ((order == 2 || order == 4) && indexOf != 4) {
                                    Collections.swap(responseList, indexOf, 4)
                                }
                            }
                        } else {
                            val categoryList = ro.panelInfo?.categoryList
                            if (categoryList != null) {
                                val indexOf = categoryList.indexOfFirst { it.key == "video_anim" }
                                if (indexOf != -1) {
                                    val last = categoryList.size - 1
                                    if (AnimCategoryPlacement.placeLast(null) && last >= 2) {
                                        Collections.swap(categoryList, indexOf, last)
                                    } else {
                                        val order = AnimCategoryOrder.order
                                        if ((order == 1 || order == 3) && indexOf != 2) {
                                            Collections.swap(categoryList, indexOf, 2)
                                        } else if ((order == 2 || order == 4) && indexOf != 4) {
                                            Collections.swap(categoryList, indexOf, 4)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (ro != null) {
                    val categoryList = ro.panelInfo?.categoryList
                    if (categoryList != null) {
                        val indexOf = categoryList.indexOfFirst { it.key == "video_anim" }
                        if (indexOf != -1) {
                            val last = categoryList.size - 1
                            if (AnimCategoryPlacement.placeLast(null) && last >= 2) {
                                Collections.swap(categoryList, indexOf, last)
                            }
                        }
                    }
                }
                if (config.showFavoriteTab) {
                    val ro1 = channelData
                    if (ro1 != null) {
                        val response = ro1.channelResponse
                        if (response != null) {
                            val responseList = response.categoryResponseList
                            if (responseList != null) {
                                val list = ArrayList(responseList)
                                ListProtector.add(
                                    list, 0,
                                    EffectCategoryResponse(
                                        "", "Favorite", "Favorite", null, null, null, null,
                                        ArrayList(), ArrayList(), null, ArrayList(), false, null
                                    )
                                )
                                response.categoryResponseList = list
                            }
                        }
                        val panelInfo = ro1.panelInfo
                        if (panelInfo != null) {
                            val categoryList = panelInfo.categoryList
                            if (categoryList != null) {
                                val list = ArrayList(categoryList)
                                ListProtector.add(
                                    list, 0,
                                    EffectCategoryModel(
                                        "", "Favorite", "Favorite", null, null, ArrayList(),
                                        ArrayList(), null, false, null
                                    )
                                )
                                panelInfo.categoryList = list
                            }
                        }
                    }
                }
                val a = config.searchEntranceConfig
                val searchConfig = if (a is IconFuncItemConfig) a else null
                val ro1 = channelData
                if (searchConfig != null && ro1 != null && searchConfig.searchType == SearchEntranceType.SEARCH_HEAD.typeVal) {
                    val response = ro1.channelResponse
                    if (response != null) {
                        val responseList = response.categoryResponseList
                        if (responseList != null) {
                            val list = ArrayList(responseList)
                            ListProtector.add(
                                list, 0,
                                EffectCategoryResponse(
                                    "", "Search", "Search", null, null, null, null,
                                    ArrayList(), ArrayList(), null, ArrayList(), false, null
                                )
                            )
                            response.categoryResponseList = list
                        }
                    }
                    val panelInfo = ro1.panelInfo
                    if (panelInfo != null) {
                        val categoryList = panelInfo.categoryList
                        if (categoryList != null) {
                            val list = ArrayList(categoryList)
                            ListProtector.add(
                                list, 0,
                                EffectCategoryModel(
                                    "", "Search", "Search", null, null, ArrayList(),
                                    ArrayList(), null, false, null
                                )
                            )
                            panelInfo.categoryList = list
                        }
                    }
                }
            }
            pendingEffectIds = map
            if (optimizedLoad) {
                refreshCategories()
                return
            }
            pendingLoad = true
        }
    }

    fun toggleTimeCategory(z: Boolean) {
        if (EffectCategoryUtils.isEmpty(channelData)) {
            return
        }
        val ro = channelData ?: return
        val list3 = ro.channelResponse?.categoryResponseList
        if (list3 != null) {
            val idx2 = list3.indexOfFirst { it.key == "time" }
            if (!z && idx2 >= 0) {
                val list4 = ArrayList(requireNotNull(ro.channelResponse).categoryResponseList)
                ListProtector.remove(list4, idx2)
                ro.channelResponse?.categoryResponseList = list4
            } else if (idx2 != -1 || !z) {
                return
            } else {
                val newCategoryResponse = ArrayList(requireNotNull(ro.channelResponse).categoryResponseList)
                val aa = EffectCategoryResponse(
                    "", "", "", null, null, null, null,
                    ArrayList(), ArrayList(), null, ArrayList(), false, null
                )
                aa.name = AppGlobals.context.getString(R.string.tdn)
                aa.key = "time"
                newCategoryResponse.add(aa)
                ro.channelResponse?.categoryResponseList = newCategoryResponse
            }
        } else {
            val list5 = ro.panelInfo?.categoryList ?: return
            val idx3 = list5.indexOfFirst { it.key == "time" }
            if (!z && idx3 >= 0) {
                val list6 = ArrayList(requireNotNull(ro.panelInfo).categoryList)
                ListProtector.remove(list6, idx3)
                ro.panelInfo?.categoryList = list6
            } else if (idx3 != -1 || !z) {
                return
            } else {
                val newModelList = ArrayList(requireNotNull(ro.panelInfo).categoryList)
                val aa2 = EffectCategoryModel("", "", "", null, null, ArrayList(), ArrayList(), null, false, null)
                aa2.name = AppGlobals.context.getString(R.string.tdn)
                aa2.key = "time"
                newModelList.add(aa2)
                ro.panelInfo?.categoryList = newModelList
            }
        }
        rebuildPager()
        populateTabs(false)
    }

    fun updateSelection(s: String?) {
        if (s == "time") {
            val idx = EffectCategoryUtils.findCategoryIndex(channelData, s)
            val pg = pagerAdapter
            if (pg != null) {
                val page = pg.pages[idx]
                if (page is EffectTabCategoryPage) {
                    page.setSelectedMode(null)
                }
            }
            return
        }
        val idx3: Int = if (s != null) {
            EffectCategoryUtils.findCategoryIndex(channelData, s)
        } else {
            val sel = editVideoModel.selectionData().value as ValueTriple<Int, Int, String>? ?: return
            sel.first
        }
        val sel = editVideoModel.selectionData().value as ValueTriple<Int, Int, String>?
        editVideoModel.selectionData().setValue(ValueTriple(idx3, sel?.second ?: 0, s ?: ""))
        pagerAdapter?.setPageEffectPoints(idx3)
    }

    fun setLoadingVisible(z: Boolean) {
        if (config.showLoading) {
            val visibility = if (z) {
                loadingView?.startLoading()
                0
            } else {
                8
            }
            loadingView?.let {
                ViewUtils.setViewVisibility(it, visibility)
            }
        }
        if (z) {
            ViewUtils.applyVisibility(4, panelRoot)
        } else {
            ViewUtils.applyVisibility(0, panelRoot)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
