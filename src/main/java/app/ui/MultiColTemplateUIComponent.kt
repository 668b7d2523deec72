/*
 * Runs a multi-column template tab panel by resolving its collaborators from the injected
 * containers, copying their LiveData signals into scene state through setState, and asking a
 * preview-pause host to pause or resume the camera preview. onCreate must run before anything
 * else: it finds the pause host, creates the trending-search session and only then registers
 * observers, one of which reads that session. show, hide, asset selection and lifecycle callbacks
 * change preview playback and can trigger a category reload. selectCategory reports and notifies
 * the chosen tab and its neighbours, and onPause can write the default category's unshown asset
 * positions as JSON into a key-value store.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import bottombar.AnalyticsHolder
import com.bytedance.als.LiveEvent
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCacheAsset
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCacheData
import kotlin.jvm.functions.Function0
import ui.slot.UISlotComponent

/**
 * isEditMode decides whether the two lazily resolved components exist at all. A null
 * parentContainer leaves both parentPanelApi and the search controller null, so search binding and
 * result observation are skipped.
 */
class MultiColTemplateUIComponent(
    private val sceneHost: SceneHost6,
    private val isEditMode: Boolean,
    private val outerViewModel: DiContainer,
    private val parentContainer: DiContainer?,
    private val shootContext: ShortVideoContext,
) : UISlotComponent<EffectPanelView, TemplateTabFragment,
        MultiColTemplateSceneStates, MultiColTemplateSceneActions>(sceneHost), EffectPanelView {

    companion object {

        const val STABILITY = 8
    }

    /**
     * Read only by refreshCategoryState, where it is the refresh flag for default categories.
     */
    private var isDefaultCategorySelected: Boolean = false

    /**
     * Created at most once, in initTemplateCache, and only when the cache flag is on. Its
     * visibleCount works as a reference count that onDestroy decrements, so it stays null when the
     * flag is off or the repository returns null.
     */
    private var cacheSession: TrendingSearchViewModel? = null

    private var isPaused: Boolean = false

    /**
     * Set by onPlanReady. Once it is true, reportCurrentProgress returns at once and bar heights
     * are no longer written to state.
     */
    private var isIntroShown: Boolean = false

    /**
     * Looked up in onCreate. Every pause or resume request is null-safe, so playback requests made
     * before onCreate, or when no host is found, are dropped.
     */
    private var planMonitor: IPreviewPauseHost? = null

    private var anchorView: View? = null

    /**
     * Resolved eagerly at construction. When it is null, most observers, category loading and
     * cache persistence are skipped.
     */
    private val templateViewModel: MvTemplateRepository? =
        outerViewModel.resolve(null, MvTemplateRepository::class.java)

    /**
     * Resolved on first access, and only in edit mode. Otherwise it is null and the planStateData
     * observer is never registered.
     */
    private val planCUIApiComponent = lazy {
        if (isEditMode) {
            outerViewModel.resolve(null, ShortVideoComponent::class.java)
        } else null
    }

    private fun getPlanCUIApiComponent(): ShortVideoComponent? {
        return planCUIApiComponent.value
    }

    /**
     * Used only as the fallback in switchToTemplateTab, when no tab switch happens.
     */
    private val historyComponent: VideoPublishEditView2? =
        outerViewModel.resolve(null, VideoPublishEditView2::class.java)

    private val tabNavigator: BottomTabApi? =
        outerViewModel.resolve(null, BottomTabApi::class.java)

    /**
     * Edit-mode only, like planCUIApiComponent. Its selectionState feeds onAssetSelected.
     */
    private val templateComponent = lazy {
        if (isEditMode) {
            outerViewModel.resolve(null, TemplateViewport::class.java)
        } else null
    }

    private fun getTemplateComponent(): TemplateViewport? {
        return templateComponent.value
    }

    private val parentPanelApi: ParentPanelApi? =
        parentContainer?.resolve(null, ParentPanelApi::class.java)

    /**
     * Read in onCreate, onResume and fetchPage. It resolves to null when parentContainer is null.
     */
    private val searchComponent = lazy {
        parentContainer?.resolve(null, TemplateSearchController::class.java)
    }

    fun getSearchComponent(): TemplateSearchController? {
        return searchComponent.value
    }

    private var isFirstLoad = true

    /**
     * Last show time in milliseconds, keyed by category. The null key stands for the panel as a
     * whole and is written by show.
     */
    private val categoryShowTimes = mutableMapOf<TemplateCategoryData?, Long>()

    /**
     * Its keva store receives the JSON written by updateCacheData, keyed by category key.
     */
    private val cacheStore = TemplateTabDataStore()

    /**
     * Serialized as the pin list next to the unshown assets in updateCacheData.
     */
    private var defaultCategoryPinAssets: List<MixAsset2> = emptyList()

    /**
     * Evaluated once. It gates both session creation in initTemplateCache and the reference
     * release in onDestroy.
     */
    private val cacheEnabled = lazy {
        FeatureFlags105.isTrendingSearchEnabled()
    }

    private fun isCacheEnabled(): Boolean {
        return cacheEnabled.value
    }

    /**
     * Each call returns a fresh default state object.
     */
    private val planDataProvider: Function0<MultiColTemplateSceneStates> = {
        MultiColTemplateSceneStates()
    }

    override fun getPlanDataProvider(): Function0<MultiColTemplateSceneStates> {
        return planDataProvider
    }

    /**
     * Posted with Unit by emitAllAssetsLoaded. The same instance is exposed read-only through
     * getUnitEvent and mutable through getMutableUnitEvent.
     */
    private val unitEvent = MutableEvent<Unit>()

    /**
     * getTemplateComponent() is called during construction, so the lazy value is resolved here.
     * This works only because templateComponent is declared above this property.
     */
    private val templateListViewActionImpl = TemplateListViewActionImpl(
        templateViewModel,
        getTemplateComponent(),
        parentPanelApi,
        { sceneHost.requireActivity() }
    )

    private val planProvider: Function0<MultiColTemplateSceneActions> = {
        MultiColTemplateSceneActions(this)
    }

    override fun getPlanProvider(): Function0<MultiColTemplateSceneActions> {
        return planProvider
    }

    /**
     * Passed with every pause or resume request, so the host's report lands in the previewPaused
     * state flag.
     */
    private val planCallback = object : IPreviewPauseCallback {
        override fun onPreviewResumed() {
            setState { copy(previewPaused = false) }
        }

        override fun onPreviewPaused() {
            setState { copy(previewPaused = true) }
        }
    }

    private val componentHook = ComponentHook(this, 18)

    /**
     * Order matters: the pause host must exist before show or selection requests playback, and
     * initTemplateCache must create cacheSession before registerObservers subscribes to its
     * trendingContent.
     */
    override fun onCreate() {
        super.onCreate()
        planMonitor = PreviewPauseHostFinder.find(sceneHost)
        initTemplateCache()
        registerObservers()
    }

    /**
     * Every observer is tied to this component's lifecycle. The download-progress and reach-bottom
     * observers are given Lifecycle.State.RESUMED, unlike the rest.
     */
    private fun registerObservers() {
        val planApi: PlanCUIApi? = getPlanCUIApiComponent()
        planApi?.planStateData()?.observe(this) {
            reportCurrentProgress()
        }
        templateViewModel?.autoPlayState()?.observe(this) { autoPlay ->
            setState { copy(autoPlay = autoPlay) }
        }
        templateViewModel?.categoryChangeState()?.observe(this, TemplateCategoryChangeObserver(this))
        templateViewModel?.loadingState()?.observe(this) { loading ->
            setState { copy(templatesLoading = loading) }
        }
        templateViewModel?.downloadProgressEvent()?.observe(this, Lifecycle.State.RESUMED) { progress ->
            setState { copy(downloadProgress = progress) }
        }
        templateViewModel?.loadedState()?.observe(this) { loaded ->
            setState { copy(templatesLoaded = loaded) }
        }
        // The selection triple unpacks as (isSelected, asset, scrollPercent).
        getTemplateComponent()?.selectionState()?.observe(this) { selection ->
            onAssetSelected(selection.first, selection.second, selection.third)
        }
        templateViewModel?.reachBottomEvent()?.observe(this, Lifecycle.State.RESUMED) {
            setState { copy(reachedBottom = true) }
        }
        // Non-null here only when initTemplateCache created a session, which requires the cache
        // flag.
        cacheSession?.trendingContent?.observe(this) { content ->
            setState { copy(trendingContent = content) }
        }
    }

    override fun getUnitEvent(): LiveEvent {
        return unitEvent
    }

    fun getMutableUnitEvent(): MutableEvent<Unit> {
        return unitEvent
    }

    override fun onTemplatesLoading() {
        setState { copy(templatesLoading = true) }
    }

    override fun onRetry() {
        setState { copy(templatesLoading = false) }
    }

    override fun onTemplateTapped(plan: TemplateSize) {
        setState { copy(tappedTemplate = plan) }
    }

    override fun onPlanSelected(plan: TemplateIndex) {
        setState { copy(selectedPlan = plan) }
    }

    /**
     * Marking the intro as shown turns every later reportCurrentProgress call into a no-op.
     */
    override fun onPlanReady() {
        isIntroShown = true
        setState { copy(introLoaded = true) }
    }

    override fun onOpenPlanEdit() {
        openPreview()
    }

    override fun onScroll(selectedIndex: Float, offsetX: Int) {
        setState { copy(scrollProgress = selectedIndex, scrollOffset = offsetX) }
    }

    override fun onItemClicked(type: TabType4, view: Pair<FrameLayout, SmartImageView>?, rowIndex: TitleBarUiParam) {
        setState { copy(clickedTabType = type, clickedView = view, clickedItem = rowIndex) }
    }

    /**
     * The category code is fixed. isSelected is passed through to both tab-show reports in
     * fetchPage.
     */
    override fun onTabShow(isSelected: Boolean) {
        fetchPage(4, isSelected)
    }

    override fun setTemplateVisible(value: Boolean) {
        setState { copy(templatesVisible = value) }
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        setState { copy(swipeEnabled = enabled) }
    }

    override fun setAutoPlay(value: Boolean) {
        setState { copy(autoPlay = value) }
    }

    override fun getAnchorView(): View? {
        return anchorView
    }

    fun setAnchorView(value: View?) {
        anchorView = value
    }

    /**
     * Selecting pauses the preview. Deselecting resumes it only when an asset is present and
     * closePreviewHost is not EDITOR_TAB. For example, (false, null, 0f) updates state but leaves
     * playback unchanged.
     */
    fun onAssetSelected(isSelected: Boolean, currentAsset: MixAsset2?, scrollPercent: Float) {
        setState { copy(hasSelectedTemplate = isSelected, selectedAsset = currentAsset, scrollPercent = scrollPercent) }
        if (isSelected) {
            planMonitor?.requestPausePlay(planCallback)
        } else if (currentAsset != null && getState().closePreviewHost != TabType4.EDITOR_TAB) {
            planMonitor?.requestResumePlay(planCallback)
        }
    }

    private fun refreshProgress() {
        reportCurrentProgress()
    }

    /**
     * Always writes the status bar height first. With the bottom-tab flag off it writes the home
     * bar height. With the flag on it writes tabHeight plus the adapter's extra height, for
     * example 48 + 12 = 60. If the adapter is null, only the status bar height changes.
     */
    fun reportCurrentProgress() {
        if (isIntroShown) {
            return
        }
        val statusBarHeight = ScreenUtils3.getStatusBarHeight(ServiceLocator30.application)
        setState { copy(statusBarHeight = statusBarHeight) }
        if (!FeatureFlags105.useBottomTabHeight()) {
            val value = ScreenMetrics5.getHomeBarHeight()
            setState { copy(homeBarHeight = value) }
            return
        }
        val adapter = AnalyticsHolder.bottomTabAdapter
        if (adapter != null) {
            val adaptBottomHeight = BottomTabAdapter.tabHeight() + adapter.extraHeight()
            setState { copy(bottomTabHeight = adaptBottomHeight) }
        }
    }

    /**
     * Pauses after the superclass hide, using the same callback so previewPaused follows.
     */
    override fun hide() {
        super.hide()
        planMonitor?.requestPausePlay(planCallback)
    }

    /**
     * Resumes the preview unless the editor tab hosts the closing preview, then refreshes bar
     * heights before the superclass show. A category list that is loaded but empty, and not
     * already loading, triggers a reload. A null list triggers nothing.
     */
    override fun show() {
        categoryShowTimes[null] = System.currentTimeMillis()
        if (getState().closePreviewHost != TabType4.EDITOR_TAB) {
            planMonitor?.requestResumePlay(planCallback)
        }
        refreshProgress()
        super.show()
        templateViewModel?.let { viewModel ->
            val s = viewModel.categories()
            if (s != null && s.isEmpty() && !viewModel.isLoadingCategories()) {
                resetTemplateState()
                viewModel.loadCategories(
                    false,
                    shootContext.creativeModel.templateSchemaData.landingSubTab,
                    StudioTemplateConfig.tabListCount(),
                    false,
                    null
                )
            }
        }
    }

    /**
     * Rebinds the search source on every resume, so a source that the controller swapped while
     * paused is picked up.
     */
    override fun onResume() {
        super.onResume()
        val searchSource = getSearchComponent()?.searchSource()
        if (searchSource != null) {
            templateViewModel?.bindSearchSource(searchSource)
        }
    }

    /**
     * Finds the category's index by equality; with duplicates, the first match wins. A category
     * not in the list only updates selectedCategory. Each candidate is reported and notified only
     * if scrollToVisibleIndex returns true, and a default category is skipped while categories are
     * loading.
     */
    fun selectCategory(category: TemplateCategoryData) {
        categoryShowTimes[category] = System.currentTimeMillis()
        setState { copy(selectedCategory = category) }
        val viewModel = templateViewModel ?: return
        val listOfTemplateTabAsset: List<TemplateCategoryData> = viewModel.categories()
        var tabIndex = 0
        for (item in listOfTemplateTabAsset) {
            if (item == category) {
                if (tabIndex >= 0 && tabIndex < listOfTemplateTabAsset.size) {
                    if ((!category.isDefault || !viewModel.isLoadingCategories()) &&
                        viewModel.scrollToVisibleIndex(category, false, false, false, 0, StudioTemplateConfig.tabListCount())
                    ) {
                        MvEventReporter.reportChooseTab(
                            "initialize",
                            category,
                            shootContext.shootWay,
                            shootContext.getEnterMethod(),
                            false
                        )
                        notifyCategoryChanged(category)
                    }
                    // A non-empty landing sub-tab stops here, so neighbouring tabs are not
                    // reported.
                    val tabSrc =
                        shootContext.creativeModel.templateSchemaData.landingSubTab
                    if (tabSrc != null && tabSrc.length != 0) {
                        return
                    }
                    // For [A, B, C] with B selected: B is reported with false, then A and C are
                    // reported with true. C's notify runs last, so loadedCategory ends as C. With
                    // A selected, only A and B are handled.
                    if (tabIndex > 0) {
                        val prevCategory: TemplateCategoryData = ListProtector.get(listOfTemplateTabAsset, tabIndex - 1)
                        if ((!prevCategory.isDefault || !viewModel.isLoadingCategories()) &&
                            viewModel.scrollToVisibleIndex(prevCategory, false, false, true, 0, StudioTemplateConfig.tabListCount())
                        ) {
                            MvEventReporter.reportChooseTab(
                                "initialize",
                                prevCategory,
                                shootContext.shootWay,
                                shootContext.getEnterMethod(),
                                true
                            )
                            notifyCategoryChanged(prevCategory)
                        }
                    }
                    val nextIndex = tabIndex + 1
                    if (nextIndex < listOfTemplateTabAsset.size) {
                        val nextCategory: TemplateCategoryData = ListProtector.get(listOfTemplateTabAsset, nextIndex)
                        // This condition is the negation of the previous-tab condition, so failure
                        // returns early. Both branches end the method.
                        if (nextCategory.isDefault && viewModel.isLoadingCategories() ||
                            !viewModel.scrollToVisibleIndex(nextCategory, false, false, true, 0, StudioTemplateConfig.tabListCount())
                        ) {
                            return
                        }
                        MvEventReporter.reportChooseTab(
                            "initialize",
                            nextCategory,
                            shootContext.shootWay,
                            shootContext.getEnterMethod(),
                            true
                        )
                        notifyCategoryChanged(nextCategory)
                        return
                    }
                }
                return
            }
            tabIndex++
        }
    }

    /**
     * Each call overwrites loadedCategory, so the last notified category wins.
     */
    fun notifyCategoryChanged(category: TemplateCategoryData?) {
        setState { copy(loadedCategory = category) }
    }

    /**
     * A null key is ignored. The switch is reported from the repository's current category even
     * when the new key is not in the category list, but the current category changes only if the
     * list contains it.
     */
    fun recordCategorySwitch(currentCategoryKey: TemplateCategoryData?, enterMethod: String) {
        if (currentCategoryKey == null) {
            return
        }
        val value3 = templateViewModel
        if (value3 != null) {
            val value2 = value3.currentCategory()
            if (value2 != null) {
                MvEventReporter.reportCategorySwitch(shootContext, value2, currentCategoryKey, enterMethod)
            }
        }
        val template = templateViewModel
        if (template != null && template.categories().contains(currentCategoryKey)) {
            template.setCurrentCategory(currentCategoryKey)
        }
    }

    /**
     * The tab-show report is sent once up front. The controller receives a reset callback that
     * reloads categories and a callback that repeats the report. Without a search controller, only
     * the first report happens.
     */
    fun fetchPage(
        category: Int,
        isSelected: Boolean
    ) {
        SearchEventReporter3.reportTabShow(shootContext, isSelected, category)
        val searchController = getSearchComponent()
        if (searchController != null) {
            searchController.observeResult(
                null,
                { resetResultSubscription() },
                { SearchEventReporter3.reportTabShow(shootContext, isSelected, category) }
            )
        }
    }

    /**
     * Differs from the reload in show only in the fourth loadCategories argument, which is true
     * here.
     */
    fun resetResultSubscription() {
        resetTemplateState()
        val viewModel = templateViewModel ?: return
        viewModel.loadCategories(
            false,
            shootContext.creativeModel.templateSchemaData.landingSubTab,
            StudioTemplateConfig.tabListCount(),
            true,
            null
        )
    }

    /**
     * Clearing templatesLoaded before a reload keeps the UI from treating stale templates as
     * loaded.
     */
    private fun resetTemplateState() {
        setState { copy(templatesLoaded = false) }
    }

    fun openPreview() {
        PreviewLauncher.launch(sceneHost.requireActivity(), shootContext, sceneHost)
        MvEventReporter.reportPreviewOpen(shootContext)
    }

    /**
     * Switches tabs only when the navigator exists, a template tab is found, and either
     * TemplateTabSettings is enabled or the schema's templateBackCamera equals "1". In every other
     * case it falls back to reporting the enter with the current time.
     */
    fun switchToTemplateTab(enterFrom: String) {
        val navigator = tabNavigator
        if (navigator != null) {
            val tabKey = BottomTabHelper.findTemplateTab(navigator)
            if (tabKey != null &&
                (TemplateTabSettings.isEnabled() || shootContext.creativeModel.templateSchemaData.templateBackCamera == "1")
            ) {
                navigator.setCurrentTab(tabKey, true, 0, true)
                return
            }
        }
        historyComponent?.reportEnter(enterFrom, System.currentTimeMillis())
    }

    /**
     * Releases this holder's reference to the shared session. With two holders the count goes 2 to
     * 1 with no change, then 1 to 0, which cancels rotation. The state is rebuilt with its third
     * field null and fifth false, keeping index, words and the current and stable words. The count
     * > 0 guard keeps it from going negative.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isCacheEnabled()) {
            val cacheSession = cacheSession ?: return
            val count = cacheSession.visibleCount
            if (count > 0) {
                cacheSession.visibleCount = count - 1
                if (cacheSession.visibleCount == 0) {
                    cacheSession.rotationJob?.cancel(null)
                    cacheSession.rotationJob = null
                    val stateData = cacheSession.stateData
                    val state = stateData.getValue() as TrendingSearchState
                    stateData.setValue(
                        TrendingSearchState(state.index, state.currentWord, null, state.stableWord, false, state.words)
                    )
                }
            }
        }
    }

    /**
     * Persists cache data only when SettingHolderAw's flag is on.
     */
    override fun onPause() {
        super.onPause()
        if (SettingHolderAw.flagValue.value) {
            updateCacheData()
        }
    }

    /**
     * Refresh flag: a null category uses the repository's pending-refresh flag (false without a
     * repository), a default category uses isDefaultCategorySelected, and any other category uses
     * false. Nothing runs unless categoryStates already holds an entry for the category.
     */
    fun refreshCategoryState(category: TemplateCategoryData?) {
        val refresh = if (category == null) {
            templateViewModel?.isRefreshPending() == true
        } else if (category.isDefault) {
            isDefaultCategorySelected
        } else {
            false
        }
        // 执行刷新
        val listAction = templateListViewActionImpl
        if (listAction.categoryStates[category] != null) {
            listAction.runUpdate { listAction.refreshCategoryState(category, refresh) }
        }
    }

    private fun initTemplateCache() {
        // The null check keeps repeated calls from creating a second session or incrementing
        // visibleCount twice.
        if (isCacheEnabled() && cacheSession == null) {
            cacheSession = templateViewModel?.createTrendingSearch()
            val searchSource = getSearchComponent()?.searchSource()
            if (searchSource != null) {
                templateViewModel?.bindSearchSource(searchSource)
            }
            val session = cacheSession
            // Rotation starts only for the first visible holder
            if (session != null && ++session.visibleCount == 1) {
                session.startRotation()
            }
        }
    }

    /**
     * Returns early at each missing piece. It targets the first default category, or else the
     * first category. Pinned assets are dropped, and the rest are split into unshown and shown by
     * asset_id.
     */
    private fun updateCacheData() {
        val templateViewModel = templateViewModel ?: return

        val categories = templateViewModel.categories() ?: return

        val selectedCategory =
            categories.firstOrNull { it.isDefault }
                ?: categories.getOrNull(0)

        if (selectedCategory == null) {
            return
        }

        val assets = templateViewModel.assetsOf(selectedCategory)
            ?: return

        val assetList = assets.filterNot {
            it.asset.business_extra.is_pin()
        }

        val shownAssetIds =
            templateViewModel.shownAssets().map { it.item.asset.asset_id }

        // Deduplicated by the sum pageIndex + offsetInPage, keeping the first asset for each sum.
        val unShownAssetList = assetList.filterNot {
            shownAssetIds.contains(it.asset.asset_id)
        }.distinctBy { it.pageIndex + it.offsetInPage }
            .toMutableList()

        val tabCount = StudioTemplateConfig.tabListCount()

        TemplateLogger.info(
            LogTags.MV_TEMPLATE,
            "MultiColTemplateUIComponent updateCacheData: " +
                    "assetList: size = ${assetList.size}: ${assetList.joinToString { "${it.asset.asset_id}" }}\n" +
                    "unShownAssetList: size = ${unShownAssetList.size}: ${unShownAssetList.joinToString { "${it.asset.asset_id}" }}\n" +
                    "shownAssetIdSet: size = ${shownAssetIds.size}: ${shownAssetIds.joinToString()}\n"
        )

        // 少于 tabCount, 补成 tabCount

        val supplementCount = tabCount - unShownAssetList.size

        // Example: tabCount 6 with 4 unshown gives a supplement of 2. Shown assets whose sum is
        // not already used are deduplicated, and the first 2 are appended. If only 1 qualifies,
        // that 1 is appended and the list stays short.
        if (supplementCount > 0) {

            val candidates = assetList.asSequence()
                .filter { shownAssetIds.contains(it.asset.asset_id) }
                .filter { asset ->
                    unShownAssetList.none {
                        (it.pageIndex + it.offsetInPage) == (asset.pageIndex + asset.offsetInPage)
                    }
                }
                .distinctBy { asset ->
                    asset.pageIndex + asset.offsetInPage
                }
                .toList()
            if (supplementCount <= candidates.size) {
                unShownAssetList.addAll(candidates.subList(0, supplementCount))
            } else {
                unShownAssetList.addAll(candidates)
            }
        }

        TemplateLogger.info(
            LogTags.MV_TEMPLATE,
            "MultiColTemplateUIComponent updateCacheData: " +
                    "unShownAssetList: size = ${unShownAssetList.size}: ${unShownAssetList.joinToString { "${it.asset.asset_id}" }}\n" +
                    "defaultCategoryPinAssetList: size = ${defaultCategoryPinAssets.size}: ${defaultCategoryPinAssets.joinToString { "${it.asset.asset_id}" }}\n"
        )

        // 持久化

        val categoryKey = selectedCategory.key
        val assets0 = unShownAssetList.map {
            TemplateTabCacheAsset(it.pageIndex, it.offsetInPage)
        }
        val pins0 = defaultCategoryPinAssets.map {
            TemplateTabCacheAsset(it.pageIndex, it.offsetInPage)
        }
        TemplateLogger.info(
            LogTags.MV_TEMPLATE,
            "TemplateTabDataCacheKeva updateCache: categoryKey = $categoryKey" +
                    "\nassets = ${assets0.joinToString { it.toString() }}" +
                    "\npinAssets = ${pins0.joinToString { it.toString() }}"
        )
        // The timestamp is in seconds, not milliseconds.
        val timestamp = System.currentTimeMillis() / 1000
        val cacheData = TemplateTabCacheData(assets0, pins0, timestamp)
        val json = GsonProtectorUtils.toJson(GsonProvider.getInstance().gson, cacheData)
        // Overwrites any earlier entry for the same category key.
        cacheStore.keva.storeString(categoryKey, json)
    }

    /**
     * Observers of getUnitEvent receive one Unit for each call.
     */
    fun emitAllAssetsLoaded() {
        unitEvent.post(Unit)
    }

    /**
     * True only when the template component exists and its current selection's first element is
     * true.
     */
    private fun hasPinnedSelection(): Boolean {
        var selected = false
        val component = getTemplateComponent()
        if (component != null) {
            val selection = component.selectionState()?.getValue()
            if (selection != null && selection.first) {
                selected = true
            }
        }
        return selected
    }
}
