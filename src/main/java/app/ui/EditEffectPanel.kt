/*
 * Shows one category of editor effects as a grid, fetches that category page by page and turns
 * each raw Effect into an EffectModel for EffectAdapter4. effectList holds the raw effects and
 * effectModels holds what the adapter shows. Both lists are rebuilt together in rebuildEffectList,
 * or extended together in onEffectsLoaded when a further page arrives. The download listener
 * callbacks map an Effect back to a grid position through both lists. refreshEffectModels puts
 * effects already applied in the draft back into the grid and tracks the selection, either as
 * selectedIndex or, in multi-select mode, as selectedPoints from the editor timeline. createView
 * must run before any load or download callback, because those callbacks use the lateinit views
 * and adapter.
 */
package app.ui

import Y.ACListenerS150S0100000_32
import Y.AObjectS223S0100000_3
import Y.AObserverS207S0100000_21
import Y.AObserverS218S0100000_32
import Y.ARunnableS117S0100000_32
import Y.ARunnableS44S0110000_32
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.LiveEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS173S1100000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS628S0100000_32

/**
 * Registers itself with downloadController in createView, so download, apply, remove and select
 * events for any Effect arrive in the EffectActionListener3 overrides at the end of the class.
 */
class EditEffectPanel(
    val scene: Scene,
    val container: ViewGroup,
    val downloadController: EffectDownloadController,
    val entrancePosition: Int,
    category: String,
    var effectList: MutableList<Effect>,
    val config: EditEffectPanelConfig,
    val callback: EffectPanelCallback2?,
    val recycledViewPool: RecyclerView.RecycledViewPool?,
    val draftSession: EditorState3?,
    val publishModel: VideoPublishEditModel,
    loadedEffects: List<Effect>,
    val effectFilter: EffectFilter7?
) : BaseEffectPanel(config, category, loadedEffects), EffectActionListener3 {

    val editEffectModelLazy = lazy(AwS559S0100000_32(this, 709))

    /**
     * Reads and casts the lazy value on every access. The timeline, the selected effect state and
     * the apply events used below all come from this model.
     */
    val editEffectModel: EditEffectVideoModel
        get() = editEffectModelLazy.value as EditEffectVideoModel

    override val entranceConfig: EditEffectPanelConfig get() = config

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: EffectAdapter4

    val viewModelLazy = lazy(AwS559S0100000_32(this, 708))

    /**
     * Models in display order, so indices here are the adapter positions passed to
     * updateEffectState and notifyItemChanged. The list can be shorter than effectList when trick
     * effects are dropped, and longer when draft effects are prepended.
     */
    val effectModels: MutableList<EffectModel> = ArrayList()

    /**
     * Timeline points that belong to this panel's effects in multi-select mode.
     * applySelectedPointKey uses the last entry.
     */
    val selectedPoints = ArrayList<EffectPointModel>()
    /**
     * Index into effectModels of the selected effect, or -1 when no model matches the selected
     * key.
     */
    var selectedIndex = -1
    lateinit var loadingView: StatusView4
    lateinit var emptyView: TuxTextView
    var emptyContainer: View? = null
    var needsInitialLoad = true
    override val itemCount: Int get() = effectList.size
    var effectViewModel: EffectSearchService? = null
    val panelStateLazy = lazy(LazyThreadSafetyMode.NONE, AwS559S0100000_32(this, 706))
    /**
     * Effects whose addition onEffectSelected has already reported, so onEffectAdded fires at most
     * once per effect.
     */
    val trackedEffects = EventChannel(LinkedHashSet<Effect>())
    var pendingLoad = false
    /**
     * Null until the first notification, so the first call to notifyVisibilityChanged always
     * counts as a change.
     */
    var lastVisibleState: Boolean? = null

    val effectPageLoaderLazy = lazy(AwS559S0100000_32(this, 707))

    var topPadding = 0
    var scrollCallback: ((RecyclerView, Int, Int) -> Unit)? = null

    /**
     * Assigned in createView. onEffectSelected compares its position and status with the selected
     * item.
     */
    lateinit var pendingEffectInfo: EffectSelectionState2

    var effectPreloader: EffectMessageHandler3? = null

    var retryAction: (() -> Unit)? = null

    /**
     * Page offset and page size are passed unchanged to fetchEffects.
     */
    var pageOffset = 0
    var pageSize = 0
    var loadMoreEnabled = false

    /**
     * Collection categories are checked first, then template categories; any other category gets
     * the default title.
     */
    override val title: String = scene.getString(
        if (EffectTypes2.isCollectionCategory(category)) R.string.icx
        else if (EffectTypes2.isTemplateCategory(category)) R.string.l42
        else R.string.i7i
    )

    override fun createView(): View {
        // Inflated without attaching to the container, because the view is added explicitly at the
        // end of createView.
        rootView = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(container.context),
            R.layout.bzk, container, false
        )

        recyclerView = requireRootView().findViewById(R.id.sb9)
        recyclerView.addOnScrollListener(PanelScrollListener(this, 5))
        loadingView = requireRootView().findViewById(R.id.pbu)

        emptyView = requireRootView().findViewById(R.id.sqk)
        ViewUtils5.setOnClick(emptyView, ACListenerS150S0100000_32(this, 104))

        emptyContainer =
            requireRootView().findViewById<View>(R.id.pf5)

        // An empty starting list shows the loading state and asks for a first page. This runs
        // before adapter is assigned, which works only because a non-refresh request never reaches
        // the branch that touches adapter.
        if (effectList.isEmpty()) {
            loadingView.showLoading()
            requestEffects(false)
        }

        val context = SceneContextKt.resolveContext(scene)
        val layoutManager: LinearLayoutManager =
            WrapGridLayoutManager(config.columnNum, 1, context, false)
        // Caches one row's worth of item views off screen.
        recyclerView.setItemViewCacheSize(config.columnNum)
        layoutManager.recycleChildrenOnDetach = true
        if (!shouldShowLoadMore(false) && recycledViewPool != null) {
            recyclerView.setRecycledViewPool(recycledViewPool)
        }
        recyclerView.setLayoutManager(layoutManager)

        // Centers the grid by splitting the leftover width across both sides. Example: screen
        // 1080, item 200, spacing 16, 4 columns gives (1080 - 864) / 2 = 108 px of padding each
        // side.
        val horizontalPadding =
            (ScreenUtils5.screenWidth() -
                    (config.itemWidth + config.itemSpacingHorizon) *
                    config.columnNum) / 2
        RtlUtils4.updatePadding(recyclerView, horizontalPadding,
            topPadding, horizontalPadding)
        // With clipping off, items can scroll into the top and side padding instead of being cut
        // at its edge.
        recyclerView.setClipToPadding(false)

        // Without an item animator, the frequent state updates rebind items without change
        // animations.
        recyclerView.setItemAnimator(null)

        recyclerView.addOnItemTouchListener(
            EffectItemTouchListener(scene, recyclerView, config.touchPreviewEnabled)
        )

        if (EffectTypes2.isForceLoadCategory(category)) {
            forceLoad = true
        }

        pendingEffectInfo = EffectSelectionState2()

        effectPreloader = EffectMessageHandler3(scene.requireActivity())

        // With touch preview, the adapter starts in a loading state when initialLoadEnabled is
        // set, or when the category is neither a collection nor force-loaded. Without touch
        // preview it never starts that way.
        val showInitialLoading = if (config.touchPreviewEnabled) {
            config.initialLoadEnabled || (!EffectTypes2.isCollectionCategory(category) && !forceLoad)
        } else {
            false
        }

        val effectAdapter = EffectAdapter4(
            showInitialLoading,
            callback,
            config,
            downloadController,
            config.openCaptionEditMode,
            AwS583S0100000_21(this, 418),
            AwS628S0100000_32(this, 37)
        )
        adapter = effectAdapter
        effectAdapter.positionMapper = EffectItemHandler(this)
        effectAdapter.setLoadMoreListener(AwS559S0100000_32(this, 714))
        adapter.setLoadErrorText(R.string.y_g)
        // Built after the adapter is configured, because it takes the finished adapter.
        panelObserver = EffectPanelObserver(this, adapter)

        // If the base panel is already initialized, the grid is built at once from whatever
        // effectList holds.
        if (initialized) {
            loadEffectsIfEmpty()
        }

        downloadController.listeners.add(this)

        (editEffectModel.applyEventLazy.value as LiveEvent<Any?>)
            .LJII(scene, Lifecycle.State.RESUMED, AObjectS223S0100000_3(this, 2))

        // These observers exist only in multi-select mode without a preset effect. Their lifetime
        // is tied to the scene.
        if (config.presetEffect == null && config.multiSelectEnabled) {
            editEffectModel.effectTimeline().selectedPoint().observe(
                scene,
                AObserverS218S0100000_32(this, 91)
            )

            (editEffectModel.effectListStateLazy.value as LiveData<Any?>).observe(
                scene,
                AObserverS218S0100000_32(this, 92)
            )

            editEffectModel.effectChanged().observe(
                scene,
                AObserverS207S0100000_21(this, 105)
            )
        }
        // effectViewModel stays null unless the scene is a SceneHost6 whose logic container
        // exposes a provider.
        if (scene is SceneHost6) {
            val logicProvider = (AlsContainerLookupKt.getLogicContainer(scene) as FeatureAlsLogicContainer).LLJILLL
            if (logicProvider != null) {
                effectViewModel = logicProvider.getLogic(
                    null, EffectSearchService::class.java
                ) as EffectSearchService
            }
        }

        val view = requireRootView()
        container.addView(view)
        rootView = view

        return view
    }

    override fun reloadIfEmptyVisible() {
        // A visibility of 0 is View.VISIBLE, so a refresh happens only while the empty text is on
        // screen.
        if (emptyView.getVisibility() == 0) {
            requestEffects(true)
        }
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        super.onUserVisibleChanged(visible)
        // Refreshes on every show when the flag is on, then passes the new visibility on.
        if (visible && FeatureFlags68.isEnabled()) {
            requestEffects(true)
        }
        notifyVisibilityChanged(visible)
    }

    override fun loadEffectsIfEmpty() {
        // Builds the grid only once; later pages are appended through onEffectsLoaded.
        if (effectModels.isNotEmpty()) {
            return
        }
        rebuildEffectList()
    }

    /**
     * Rebuilds effectModels from effectList from scratch. It drops unsupported effects, merges
     * cached ones, reorders, maps each effect to a model, restores draft effects and the
     * selection, and rebinds the adapter.
     */
    override fun rebuildEffectList() {
        effectModels.clear()

        // Mutates effectList in place, so the indices used below are those after filtering.
        CategoryFilter2.removeUnsupported(effectList)

        if (effectModels.isEmpty()) {
            effectList = ArrayList(
                EffectListCache.mergeCached(
                    "edit_effect", effectList, AwS583S0100000_21(this, 416)
                )
            )
        }

        // The trending switch and the MV-theme check are two separate reorder options; the second
        // is only on when the switch is on and the video is not an MV theme.
        CategoryFilter2.reorder(
            effectList,
            TrendingEffectsSwitch.isEnabled(),
            TrendingEffectsSwitch.isEnabled() && !publishModel.isMvThemeVideoType(),
            config.extraFilterEnabled
        )

        // Positions count every entry of effectList, including trick effects that are skipped
        // below. Model indices can therefore differ from the stored positions and from effectList
        // indices, which is why the listener callbacks fall back to an id lookup.
        var index = 0
        effectList.forEach { effect ->
            val position = index++
            val model: EffectModel = EffectModelFactory2.create(
                position,
                effect,
                category,
                publishModel.creativeModel.effectEntrancePosition
            )
            // Trick effects depend on the draft's single main-track item. An image enables server
            // or combined effects only when serverEffectEnabled is set. A video enables only
            // client effects. Any other or unknown track disables them.
            if (model.isTrickEffect) {
                model.isEnabled = when (getEditEffectType()) {
                    EditEffectType.EDIT_EFFECT_SERVER -> {
                        when {
                            model.isServerEffect() || model.isCombinedEffect() ->
                                config.serverEffectEnabled

                            else -> false
                        }
                    }

                    EditEffectType.EDIT_EFFECT_CLIENT -> {
                        model.isClientEffect
                    }

                    else -> false
                }
            }
            // Trick effects are left out of the grid entirely when a preset effect is configured.
            if (!model.isTrickEffect || config.presetEffect == null) {
                effectModels.add(model)
            }
        }

        // The last flag is true when raw effects existed but none became a visible model, and
        // false when nothing was loaded at all.
        if (effectModels.isEmpty()) {
            if (effectList.isEmpty()) {
                EffectReporter5.instance.reportEmptyPanel("effect", "", "", false)
            } else {
                EffectReporter5.instance.reportEmptyPanel("effect", "", "", true)
            }
        }

        // Runs before setData, so draft effects that were prepended are part of the data handed to
        // the adapter.
        refreshEffectModels()

        adapter.setData(effectModels)
        getAdapterOrCreate().setShowCategoryTag(
            config.showCategoryTag && EffectTypes2.isCollectionCategory(category)
        )
        recyclerView.setAdapter(getAdapterOrCreate())

        // Scrolls only when the preset key equals the selected key. This is also true when both
        // are null and a selection index exists.
        if (!effectModels.isEmpty() && selectedIndex >= 0) {
            val presetEffect = config.presetEffect
            if (presetEffect?.key == editEffectModel.selectedEffectState()?.value?.third) {
                scrollToPosition()
            }
        }
    }

    /**
     * Returns null without a draft session, without a main track, or unless the main track holds
     * exactly one item. Otherwise an IMAGE resource maps to the server type and a VIDEO resource
     * to the client type.
     */
    fun getEditEffectType(): EditEffectType? {
        val session = draftSession ?: return null
        val nleModel = NleModelProvider.getModel(session)

        val trackList = nleModel?.getMainTrack()?.LJIIZILJ() ?: return null

        if (trackList.size != 1) {
            return null
        }
        return when (
            trackList[0].LJIJJLI().LIZIZ().LJFF()
        ) {
            ResourceType3.IMAGE -> EditEffectType.EDIT_EFFECT_SERVER
            ResourceType3.VIDEO -> EditEffectType.EDIT_EFFECT_CLIENT
            else -> null
        }
    }

    fun onEffectsLoaded(
        totalCount: Int,
        category: String,
        effects: List<Effect>,
        isHotBoardSearch: Boolean
    ) {
        // Preload modes 1 and 3 run PreloadEffectsTask on the IO dispatcher in the scene's
        // lifecycle scope. Every other mode downloads the first undownloaded effects at once.
        if (PreloadStrategy.mode() == 1 || PreloadStrategy.mode() == 3) {
            CoroutineLauncher.launch(
                scene.lifecycleScope,
                AppDispatchers.io,
                null,
                PreloadEffectsTask(this, effects, null),
                2
            )
        } else {
            prefetchUndownloaded(effects)
        }

        // Auto-apply is armed only for a first, non-search load with nothing loaded or applied yet
        // and a totalCount of 0 or less.
        val pendingFirstApply = config.pendingAutoApply &&
                loadedEffects.isEmpty() &&
                publishModel.getEffectList().isEmpty() &&
                !EffectTypes2.isSearchCategory(category) &&
                totalCount <= 0

        // A search clears loadedEffects, so results replace earlier ones instead of accumulating.
        // Effects the filter rejects are dropped.
        val filteredList = if (EffectTypes2.isSearchCategory(category)) {
            loadedEffects.clear()
            when (val filter = effectFilter) {
                null -> effects
                else -> effects.filterNot { filter.shouldFilter(it) }
            }
        } else {
            effects
        }

        // Append path for a further page. New effects are deduplicated by resourceId within this
        // page only, and are added to effectList before reordering, so the model order can differ
        // from effectList order.
        if (totalCount > 0 && effectModels.isNotEmpty()) {
            loadedEffects.addAll(filteredList)
            val newEffects = ArrayList(filteredList.distinctBy { it.resourceId })
            CategoryFilter2.removeUnsupported(newEffects)
            effectList.addAll(newEffects)
            CategoryFilter2.reorder(
                newEffects,
                TrendingEffectsSwitch.isEnabled(),
                TrendingEffectsSwitch.isEnabled() && !publishModel.isMvThemeVideoType(),
                config.extraFilterEnabled
            )
            // The index restarts at 0 for every page, so these model positions count from the
            // start of the page.
            var index = 0
            newEffects.forEach { effect ->
                val position = index++
                val model = EffectModelFactory2.create(
                    position, effect, this.category,
                    publishModel.creativeModel.effectEntrancePosition
                )
                if (model.isTrickEffect) {
                    model.isEnabled = when (getEditEffectType()) {
                        EditEffectType.EDIT_EFFECT_SERVER -> {
                            when {
                                model.isServerEffect() ||
                                        model.isCombinedEffect() -> config.serverEffectEnabled

                                else -> false
                            }
                        }

                        EditEffectType.EDIT_EFFECT_CLIENT -> {
                            model.isClientEffect
                        }

                        else -> false
                    }
                }
                if (!model.isTrickEffect || config.presetEffect == null) {
                    effectModels.add(model)
                }
            }
            // Clears the load-more footer state before the grown list is handed to the adapter.
            adapter.resetLoadMoreState()
            adapter.setDataAfterLoadMore(effectModels)
            if (!isHotBoardSearch) {
                HandlerHook.viewPost(recyclerView, ARunnableS117S0100000_32(this, 140))
            }
        } else {
            // Replace path. Everything loaded so far becomes effectList, deduplicated by
            // resourceId keeping the first occurrence, and the grid is rebuilt.
            loadedEffects.addAll(filteredList)
            effectList = ArrayList(loadedEffects.distinctBy { it.resourceId })

            rebuildEffectList()
        }

        // For trending02, either apply the first effect, or, when the draft holds exactly one
        // effect that came from the mix material panel, report the first model through
        // onMixMaterialEffect.
        if (this.category == "trending02" && pendingFirstApply) {
            autoApplyFirstEffect()
        } else if (this.category == "trending02" && publishModel.getEffectList().size == 1) {
            val point = publishModel.getEffectList().firstOrNull()
            if (point != null && point.fromMixMaterialPanel) {
                val firstModel = effectModels.getOrNull(0)
                if (firstModel != null) {
                    callback?.onMixMaterialEffect(entrancePosition, firstModel)
                }
            }
        }

        // The empty container is shown (0) only for a search that left no results, and hidden (8)
        // otherwise.
        if (EffectTypes2.isSearchCategory(category) && filteredList.isEmpty()) {
            emptyContainer?.let { ViewUtils5.setViewVisibility(0, it) }
        } else {
            emptyContainer?.let { ViewUtils5.setViewVisibility(8, it) }
        }
    }

    /**
     * Applies the first effect only if its model is enabled and the first raw effect is
     * downloaded. pendingAutoApply is cleared just before applying, so it happens once. If not
     * applied now, onEffectSelected retries when position 0 is selected.
     */
    fun autoApplyFirstEffect() {
        val firstEffect = effectModels.getOrNull(0) ?: return
        if (!firstEffect.isEnabled || effectList.isEmpty()) {
            return
        }

        val firstRawEffect = effectList[0]
        val downloaded = downloadController.isDownloaded(firstRawEffect)
        if (!downloaded) {
            return
        }

        config.pendingAutoApply = false
        callback?.applyEffect(firstEffect, entrancePosition, true)
    }

    /**
     * Queues undownloaded effects among the first preloadCount. Example: preloadCount 3, five
     * effects, the first two downloaded gives [effects[2]]. A negative count passes an empty list.
     */
    fun prefetchUndownloaded(effects: List<Effect>) {
        val preloadCount = config.preloadCount
        val toDownload = mutableListOf<Effect>()

        var i = 0
        while (preloadCount >= 0 && i < preloadCount && i < effects.size) {
            val effect = effects[i]
            if (!downloadController.isDownloaded(effect)) {
                toDownload.add(effect)
            }
            i++
        }
        downloadController.download(toDownload)
    }

    fun requestEffects(isRefresh: Boolean) {
        // Does nothing before initialization while the flag is on.
        if (!initialized && FeatureFlags68.isEnabled()) {
            return
        }

        // With paging active and models present, a refresh only rebinds the current items instead
        // of fetching again.
        if (isRefresh && shouldShowLoadMore(true) && effectModels.isNotEmpty()) {
            adapter.notifyDataSetChanged()
            return
        }

        ViewUtils5.setTuxTextVisibility(emptyView, 8)
        ViewUtils5.setStatusViewVisibility(loadingView, 0)

        // Every video-anim category is requested under the single name "video_anim".
        val resolvedCategory = if (CategoryFilter2.isVideoAnimCategory(category)) {
            "video_anim"
        } else {
            category
        }

        val onSuccess = FilterEffectsLambda(this, resolvedCategory, isRefresh)
        val onError = AwS173S1100000_32(this, resolvedCategory, 5)
        // Search categories run SearchEffectsTask in the scene's lifecycle scope. Every other
        // category goes through fetchEffectPage.
        if (EffectTypes2.isSearchCategory(category)) {
            CoroutineLauncher.launch(
                scene.lifecycleScope,
                null,
                null,
                SearchEffectsTask(this, onSuccess, onError, null),
                3
            )
            return
        }

        fetchEffectPage(resolvedCategory, onError, onSuccess)
    }

    /**
     * With forSearch set, the result is true for a pro panel outside search. Otherwise the
     * selected effect key must also be null or empty. Example: a pro panel with "abc" selected
     * gives true for search and false otherwise.
     */
    fun shouldShowLoadMore(forSearch: Boolean): Boolean = when {
        forSearch -> config.isProPanel && !EffectTypes2.isSearchCategory(category)

        config.isProPanel && !EffectTypes2.isSearchCategory(category) &&
                editEffectModel.selectedEffectState().value?.third.isNullOrEmpty() -> true

        else -> false
    }

    fun fetchEffectPage(
        category: String,
        onError: Function0<*>,
        onSuccess: Function2<*, *, *>
    ) {
        // 40 items per page when paging is active; otherwise the 10000 limit fetches the whole
        // category in one request.
        val limit = if (shouldShowLoadMore(false)) 40 else 10000
        val pageLoader = effectPageLoaderLazy.value as EffectPageLoader
        // The request uses the resolved category, while the response callback keeps the panel's
        // own category.
        val panelCategory = this.category
        val page = pageOffset
        val pageSize = pageSize
        val fetchCallback = EditEffectFetchCallback(
            this, onSuccess, onError
        )
        val errorCallback = AwS583S0100000_21(onError, 417)

        // Only trending02 sends the extra creation_mode parameter.
        val searchParameters = when (category) {
            "trending02" -> mapOf("creation_mode" to "1")
            else -> null
        }

        val repository = pageLoader.repositoryLazy.value as EffectRepository
        val requestCallback = EffectRequestCallback2(
            fetchCallback, panelCategory, pageLoader, errorCallback
        )

        (repository.apiLazy.value as EffectPanelApi).fetchEffects(
            "editingeffect", category,
            limit,
            page, pageSize, searchParameters, requestCallback
        )
    }

    fun showEmptyState(category: String) {
        // With nothing shown, the loading view and empty container are hidden, the tap-to-retry
        // text is shown and the callback hears of the failure. With items already shown, only the
        // load-more footer shows an error.
        if (effectModels.isEmpty()) {
            ViewUtils5.setStatusViewVisibility(loadingView, 8)
            emptyContainer?.let { ViewUtils5.setViewVisibility(8, it) }
            ViewUtils5.setTuxTextVisibility(emptyView, 0)
            StatusBarHelper.onEmptyStateChanged(
                requireRootView().getContext(), true
            )
            callback?.onLoadFailed(category, false)
        } else {
            ViewUtils5.setStatusViewVisibility(loadingView, 8)
            adapter.showLoadMoreError()
        }
    }

    /**
     * Puts the selected item at the top edge of the list; selectedIndex must be a valid position.
     */
    fun scrollToPosition() {
        (recyclerView.getLayoutManager() as LinearLayoutManager)
            .scrollToPositionWithOffset(selectedIndex, 0)
    }

    fun notifyVisibilityChanged(visible: Boolean) {
        // Acts only on a real change and once recyclerView exists.
        if (lastVisibleState != visible && ::recyclerView.isInitialized) {
            lastVisibleState = visible
            val view = recyclerView
            // Before the first layout, the work is deferred to a layout change listener; otherwise
            // it is posted to run after the current frame.
            if (!view.isLaidOut() || view.isLayoutRequested()) {
                view.addOnLayoutChangeListener(
                    EffectItemTouchListener2(this, visible)
                )
                return
            }
            HandlerHook.viewPost(
                recyclerView,
                ARunnableS44S0110000_32(
                    this, visible, 2
                )
            )
        }
    }

    override fun onEffectApplied(effect: Effect?) {
        effect ?: return
        // indexOf gives -1 for an unknown effect, and getOrNull(-1) is null, so the id lookup
        // below also covers that case. Effects found in neither list are ignored.
        var position = effectList.indexOf(effect)
        // List positions may be out of sync with the models, so fall back to a lookup by id
        if (effectModels.getOrNull(position)?.key != effect.effectId) {
            position = effectModels.indexOfFirst { it.key == effect.effectId }
            if (position < 0) {
                return
            }
        }

        if (position >= 0) {
            adapter.updateEffectState(position, 32)
        }
    }

    /**
     * Same position lookup as onEffectApplied, then marks the item with state 8.
     */
    override fun onEffectRemoved(effect: Effect) {
        var position = effectList.indexOf(effect)
        if (effectModels.getOrNull(position)?.key != effect.effectId) {
            position = effectModels.indexOfFirst { it.key == effect.effectId }
            if (position < 0) {
                return
            }
        }

        if (position >= 0) {
            adapter.updateEffectState(position, 8)
        }
    }

    /**
     * Marks the item as downloading. The view holder is null while the item is off screen, so only
     * visible items show progress.
     */
    override fun onEffectProgress(effect: Effect, downloadProgress: Int) {
        var position = effectList.indexOf(effect)
        if (effectModels.getOrNull(position)?.key != effect.effectId) {
            position = effectModels.indexOfFirst { it.key == effect.effectId }
            if (position < 0) {
                return
            }
        }

        if (position >= 0) {
            adapter.updateEffectState(position, 9)
            val itemViewHolder =
                recyclerView.findViewHolderForAdapterPosition(position)
            if (itemViewHolder is EffectItemViewHolder6) {
                itemViewHolder.updateProgress(downloadProgress, position)
            }
        }
    }

    override fun onEffectSelected(effect: Effect) {
        var position = effectList.indexOf(effect)
        // An effect missing from the grid still has its icon load recorded before returning.
        if (effectModels.getOrNull(position)?.key != effect.effectId) {
            position = effectModels.indexOfFirst { it.key == effect.effectId }
            if (position < 0) {
                EffectIconMonitor.instance.onIconLoaded(effect, "editEffect_icon")
                return
            }
        }

        if (position >= 0) {
            // Selecting the first item retries a pending auto-apply that was skipped earlier.
            if (position == 0 && config.pendingAutoApply) {
                autoApplyFirstEffect()
            }
            adapter.updateEffectState(position, 16)

            val selection = pendingEffectInfo
            // Reports an addition once per effect, and only for the item at the pending position
            // with status 0. The effect is marked as tracked even when no point could be reported.
            if (position == selection.position && selection.status == 0 &&
                !trackedEffects.value.contains(effect)
            ) {
                val selectedStatus = pendingEffectInfo.status
                val selectedPoint = pendingEffectInfo.model
                if (selectedStatus != null && selectedPoint != null) {
                    callback?.onEffectAdded(selectedPoint)
                    val lastPoint =
                        editEffectModel.effectTimeline().effectPoints()
                    // The newest timeline point is taken as the one just added by onEffectAdded.
                    if (lastPoint.isNotEmpty()) {
                        selectedPoints.add(
                            ListProtector.get(
                                lastPoint, lastPoint.size - 1
                            )
                        )
                    } else {
                        ToolsLog.log(LogTag.EDIT_EFFECT, "add effect failed")
                    }
                }
                trackedEffects.value.add(effect)
            }

            val panelCallback = callback
            // If the callback says this effect is still being applied, item action 5 is forwarded
            // for it, but only when the model at that position still has the same key.
            if (panelCallback != null && panelCallback.isApplying(effect.effectId)) {
                val model = effectModels.getOrNull(position)
                if (model != null && effect.effectId == model.key) {
                    adapter.positionMapper?.onItemAction(
                        5, position, model
                    )
                }
            }
        }

        EffectIconMonitor.instance.onIconLoaded(effect, "editEffect_icon")
    }

    /**
     * Restores draft effects into the grid and then refreshes the selection; called from
     * rebuildEffectList after the models are built.
     */
    fun refreshEffectModels() {
        if (effectModels.isNotEmpty()) {
            val candidatePoints = ArrayList<EffectPointModel>()
            for (point in publishModel.getEffectList()) {
                val extra = point.extra
                // Skips game-play effects in the pro panel and video-anim effects, whether marked
                // by key or by extra.
                if (extra != null && extra.contains("game_play_type", false) && config.isProPanel) {
                    continue
                }
                if (CategoryFilter2.videoAnimChecker.matches(point.key)) {
                    continue
                }
                val animExtra = point.extra
                if (animExtra != null && animExtra.contains("video_anim_type", false)) {
                    continue
                }
                val pointCategory = point.category
                // A point without a category is kept only in trending02. Every other point must
                // match this category. Example: a null category in panel "x" gives (false || true)
                // && null != "x", so it is skipped.
                if ((!pointCategory.isNullOrEmpty() || category != "trending02") &&
                    point.category != category
                ) {
                    continue
                }
                candidatePoints.add(point)
            }

            val uniquePoints = ArrayList<EffectPointModel>()
            // Deduplicates by key, keeping the first point for each key.
            for (point in ArrayList(candidatePoints)) {
                if (uniquePoints.none { it.key == point.key }) {
                    uniquePoints.add(point)
                }
            }

            // Effects reported by the callback take priority over the draft's points.
            val restoredModels: List<EffectModel> =
                callback?.getSelectedEffects(entrancePosition, category)
                    ?: uniquePoints.map { EffectModelConverter.fromPoint(it) }

            // Effects already applied in the draft but missing from the panel
            val missingModels = ArrayList<EffectModel>()
            for (model in restoredModels) {
                if (effectModels.none { it.key == model.key }) {
                    missingModels.add(model)
                }
            }

            for (model in missingModels) {
                val proPanel = config.isProPanel
                model.entrancePoint = if (proPanel) "editor_pro_panel" else "edit_page_panel"
                model.selectFrom = if (proPanel) "editor_pro_panel" else "edit_page_panel"
            }

            if (missingModels.isNotEmpty()) {
                // Missing effects are prepended in restored order, ahead of all loaded ones.
                effectModels.addAll(0, missingModels)
                // When the experiment is on, searched effects are reordered so later-applied ones
                // come first, with a missing applyTime counting as 0. Example: A at time 5 lands
                // at index 0, and B at time 3 lands right after A.
                if (ExperimentManager.getInstance()
                        .getBooleanValue(31744, "fix_searched_effects_sort", true, true)
                ) {
                    val searchedModels = missingModels.filter {
                        it.searchModel?.insertedFromSearchPanel == true
                    }
                    for (model in searchedModels) {
                        effectModels.remove(model)
                        // Insert after the last searched effect applied later than this one
                        var insertIndex = effectModels.indexOfLast { other ->
                            val searchModel = other.searchModel
                            searchModel != null &&
                                    searchModel.insertedFromSearchPanel == true &&
                                    (searchModel.applyTime ?: 0L) > (model.searchModel?.applyTime ?: 0L)
                        } + 1
                        // Falls back to the front whenever the computed index is out of range.
                        if (insertIndex < 0 || insertIndex > effectModels.size) {
                            insertIndex = 0
                        }
                        ListProtector.add(effectModels, insertIndex, model)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        // In multi-select mode, the selection is every timeline point whose key belongs to a model
        // in this panel, and single selection is not touched.
        if (config.presetEffect == null && config.multiSelectEnabled) {
            selectedPoints.clear()
            val insertionPoints = editEffectModel.effectTimeline().effectPoints()
            val matchingPoints = insertionPoints.filter { insertionPoint ->
                effectModels.any {
                    it.key == insertionPoint.getKey()
                }
            }
            selectedPoints.addAll(matchingPoints)
            return
        }

        var newIndex = effectModels.indexOfFirst {
            it.key == editEffectModel.selectedEffectState().value?.third
        }
        // Falls back to a resourceId match, ignoring models without a resourceId, so an empty key
        // matches nothing.
        if (newIndex == -1) {
            newIndex = effectModels.indexOfFirst {
                !it.resourceId.isNullOrEmpty() &&
                        it.resourceId == editEffectModel.selectedEffectState().value?.third
            }
        }

        val previousIndex = selectedIndex
        selectedIndex = newIndex
        // Both the old and the new index are refreshed, so the previous highlight is cleared and
        // the new one is drawn.
        adapter.notifyItemChanged(previousIndex)
        adapter.notifyItemChanged(selectedIndex)
    }

    /**
     * Makes the last selected point the timeline's selected point and returns its key. Returns
     * null when nothing is selected.
     */
    fun applySelectedPointKey(): String? {
        if (selectedPoints.isNotEmpty()) {
            val selectedPoint = selectedPoints.last()
            editEffectModel.effectTimeline().selectedPoint().value = EditStateValue.create(
                selectedPoint.getIndex(),
                selectedPoint.getUiStartPoint(),
                selectedPoint.getUuid()
            )
            return selectedPoint.getKey()
        }
        return null
    }
}
