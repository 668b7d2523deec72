/*
 * Holds the state of a sticker prop panel and turns the results of an attached StickerPanelApi
 * into LiveData that the UI can observe. Construction subscribes to the state store, the effect
 * processor and the optional scene state. attachPanel then subscribes to each result stream of the
 * panel, and the fetch methods mark the matching LiveData as loading before sending a request to
 * the panel, whose replies come back through those subscriptions. Most LiveData holders are
 * created lazily, and checks such as needsPanelInfo test isInitialized first. Category effect
 * lists are merged with queued pending batches under a mutex, and dispose tears down the
 * subscriptions, the coroutine scope and the pending queue.
 */
package app.sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.BatchOrderComparator
import app.ui.CategoricalStickerFetcherRequest
import app.ui.CategorizedEffect
import app.ui.CategoryEffectBatch
import app.ui.CategoryEffectsResultFilter
import app.ui.CategoryListProvider
import app.ui.CoroutineLauncher4
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineScopeFactory3
import app.ui.DeferredValue2
import app.ui.Dispatchers3
import app.ui.DisposableBag
import app.ui.EffectCategoryQuery
import app.ui.EffectDecorationLambda
import app.ui.EffectListDecorator
import app.ui.EffectListProcessor
import app.ui.EmptyList2
import app.ui.Executors2
import app.ui.FavoriteEffectMarkers
import app.ui.FavoriteMarkerSettings
import app.ui.FetchResult7
import app.ui.FetchState4
import app.ui.HorizontalCarouselRequestBuilder
import app.ui.HorizontalEffectsResultFilter
import app.ui.HorizontalEffectsSettings
import app.ui.HotEffectsResultFilter
import Y.LambdaConsumer
import app.ui.LazyFactory2
import app.ui.LogTag5
import app.ui.MainScheduler2
import app.ui.Mutex2
import app.ui.PanelConfig
import app.ui.PanelInfoResultFilter
import app.ui.PanelStateStore
import app.ui.PostCategoryDataUpdateContinuation
import app.ui.RecommendWordsResultFilter
import app.ui.SceneState2
import app.ui.ScopeUtils
import app.ui.SearchResultFilter
import app.ui.StickerPanelApi
import app.ui.StickerPanelInfoFetcherRequest
import app.ui.StringBuilderUtils
import app.ui.TemplatesResultFilter
import app.ui.ToolsLog
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.sticker.image.TemplatesPanelResp
import com.ss.android.ugc.aweme.sticker.model.PropInfoData
import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode
import com.ss.android.ugc.effectmanager.common.model.ApiState
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements EffectCategoryQuery and stores its constructor arguments as given; categoryList is
 * the fallback that categories() returns until categoriesLiveData holds a value.
 */
open class PropPanelViewModel(
    propInfo: PropInfoData,
    sceneState: SceneState2?,
    categoryList: List<EffectCategoryModel>,
    effectProcessor: DeferredValue2<EffectListProcessor>,
    stateStore: DeferredValue2<PanelStateStore>,
    panelConfig: DeferredValue2<PanelConfig>
) : EffectCategoryQuery {

    /**
     * Set only by attachPanel. While it is null, the fetch methods that mark a LiveData as loading
     * still do so, but they send no request.
     */
    var stickerPanel: StickerPanelApi? = null

    val effectProcessor: DeferredValue2<EffectListProcessor> = effectProcessor

    val stateStore: DeferredValue2<PanelStateStore> = stateStore

    val panelConfig: DeferredValue2<PanelConfig> = panelConfig

    val categoryList: List<EffectCategoryModel> = categoryList

    val propInfo: PropInfoData = propInfo

    /**
     * Created on first access; scope() and dispose both read it, so dispose creates a scope just
     * to cancel it if none existed yet.
     */
    val coroutineScope: DeferredValue2<CoroutineScope2> = LazyFactory2.create {
        CoroutineScopeFactory.create()
    }

    /**
     * Effects keyed by effectId, filled by addEffects and returned as this same map by allEffects;
     * a later effect with the same id replaces the earlier one.
     */
    val effectsById: MutableMap<String, Effect> = HashMap()

    /**
     * Filled by addIndexedEffects with the same key and replacement rule, kept apart from
     * effectsById.
     */
    val effectIndex: MutableMap<String, Effect> = HashMap()

    val categoryListInternal: MutableList<EffectCategoryModel> = ArrayList()

    val countLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * One count LiveData per category key, created at 0 by observeCount on first request;
     * LinkedHashMap keeps the keys in first-request order.
     */
    val countLiveDataByKey: MutableMap<String, MutableLiveData<Int>> = LinkedHashMap()

    /**
     * Starts at INITIAL_VALUE, which is 0, and currentIndex hands out this same mutable instance.
     */
    val indexLiveData: MutableLiveData<Int> = MutableLiveData<Int>(INITIAL_VALUE)

    /**
     * Merged effect list per category key, as stored by updateCategoryEffects before favorite
     * marker pruning; it is written only while effectsMutex is held.
     */
    val effectsByCategory: MutableMap<String, List<Effect>> = LinkedHashMap()

    val itemsByKey: HashMap<String, List<CategorizedEffect>> = HashMap()

    /**
     * Queued batches read by mergePendingEffects. CopyOnWriteArrayList lets that filter iterate a
     * snapshot while other threads add or remove entries; dispose clears it.
     */
    val pendingRequests: CopyOnWriteArrayList<CategoryEffectBatch> = CopyOnWriteArrayList()

    /**
     * Collects every subscription made in init, attachPanel and bindHotEffects so dispose can end
     * them together.
     */
    val disposables: DisposableBag = DisposableBag()

    val hintsLiveData: MutableLiveData<List<String>> = MutableLiveData<List<String>>()

    /**
     * Lazy like the holders below it; categories() checks isInitialized, so reading categories
     * never creates this LiveData.
     */
    val categoriesLiveData: DeferredValue2<MutableLiveData<List<EffectCategoryModel>>> = LazyFactory2.create {
        MutableLiveData<List<EffectCategoryModel>>()
    }

    val panelInfoLiveData: DeferredValue2<MutableLiveData<FetchResult7<PanelInfoModel>>> = LazyFactory2.create {
        MutableLiveData<FetchResult7<PanelInfoModel>>()
    }

    val horizontalEffectsLiveData: DeferredValue2<MutableLiveData<FetchResult7<HorizontalEffectsModel>>> =
        LazyFactory2.create {
            MutableLiveData<FetchResult7<HorizontalEffectsModel>>()
        }

    /**
     * Per-key map filled by categoryLiveData, keeping keys in insertion order.
     */
    val categoryEffectsLiveData: DeferredValue2<LinkedHashMap<String, MutableLiveData<FetchResult7<CategoryEffectModel>>>> =
        LazyFactory2.create {
            linkedMapOf<String, MutableLiveData<FetchResult7<CategoryEffectModel>>>()
        }

    val searchResultLiveData: DeferredValue2<MutableLiveData<FetchResult7<SearchEffectResponseV2>>> =
        LazyFactory2.create {
            MutableLiveData<FetchResult7<SearchEffectResponseV2>>()
        }

    val recommendWordsLiveData: DeferredValue2<MutableLiveData<FetchResult7<RecommendSearchWordsResponse>>> =
        LazyFactory2.create {
            MutableLiveData<FetchResult7<RecommendSearchWordsResponse>>()
        }

    val hotEffectLiveData: DeferredValue2<MutableLiveData<FetchResult7<FetchHotEffectResponse>>> =
        LazyFactory2.create {
            MutableLiveData<FetchResult7<FetchHotEffectResponse>>()
        }

    val templatesLiveData: DeferredValue2<MutableLiveData<FetchResult7<TemplatesPanelResp>>> =
        LazyFactory2.create {
            MutableLiveData<FetchResult7<TemplatesPanelResp>>()
        }

    val sortMode: String = "hot"

    var searchKeyword: String = ""

    val loadingLiveData: DeferredValue2<MutableLiveData<Boolean>> = LazyFactory2.create {
        MutableLiveData<Boolean>()
    }

    val emptyStateLiveData: DeferredValue2<MutableLiveData<Boolean>> = LazyFactory2.create {
        MutableLiveData<Boolean>()
    }

    /**
     * Serializes updateCategoryEffects so that two updates never interleave their read, merge and
     * write of effectsByCategory.
     */
    val effectsMutex: Mutex2 = CoroutineScopeFactory3.create()

    init {
        // Each subscription delivers on the main thread and is added to disposables. Reading
        // stateStore.value and effectProcessor.value here forces both deferred values to be
        // created at construction.
        stateStore.value.updates().observeOn(MainScheduler2.mainThread()).subscribe(LambdaConsumer(this, 107))
            .let(disposables::add)
        effectProcessor.value.changes().observeOn(MainScheduler2.mainThread()).subscribe(LambdaConsumer(this, 94))
            .let(disposables::add)
        // Scene state is optional; when it is null, no subscription is made.
        sceneState?.updates()?.observeOn(MainScheduler2.mainThread())
            ?.subscribe(LambdaConsumer(this, 95))
            ?.let(disposables::add)
    }

    // Chooses whether horizontal effects are read from the panel's API state instead of the LiveData.
    val useApiStateFlag: DeferredValue2<Boolean> = LazyFactory2.create {
        HorizontalEffectsSettings.isApiStateEnabled()
    }

    /**
     * Stores the panel and subscribes to each of its result streams. All streams except
     * categoryEffectsResults are moved to the main thread first, so that consumer runs on whatever
     * thread the panel emits on. The two update streams use subscribeWithError with the default
     * handler, while the filtered result streams use subscribe.
     */
    final override fun attachPanel(panel: StickerPanelApi) {
        stickerPanel = panel

        disposables.add(
            panel.panelInfoResults().filter(PanelInfoResultFilter.INSTANCE).observeOn(MainScheduler2.mainThread())
                .subscribe(LambdaConsumer(this, 103))
        )

        disposables.add(
            panel.categoryEffectsResults().filter(CategoryEffectsResultFilter.INSTANCE)
                .subscribe(LambdaConsumer(this, 100))
        )

        // Hot effects go through the open bindHotEffects, so a subclass can change this one
        // subscription.
        bindHotEffects(panel)

        disposables.add(
            panel.horizontalEffectsResults().filter(HorizontalEffectsResultFilter.INSTANCE)
                .observeOn(MainScheduler2.mainThread())
                .subscribe(LambdaConsumer(this, 105))
        )

        disposables.add(
            panel.searchResults().filter(SearchResultFilter.INSTANCE).observeOn(MainScheduler2.mainThread())
                .subscribe(LambdaConsumer(this, 104))
        )

        disposables.add(
            panel.recommendWordsResults().filter(RecommendWordsResultFilter.INSTANCE)
                .observeOn(MainScheduler2.mainThread())
                .subscribe(LambdaConsumer(this, 101))
        )

        disposables.add(
            panel.categoryListUpdates().observeOn(MainScheduler2.mainThread())
                .subscribeWithError(LambdaConsumer(this, 98), Executors2.defaultErrorHandler)
        )

        disposables.add(
            panel.effectListUpdates().observeOn(MainScheduler2.mainThread())
                .subscribeWithError(LambdaConsumer(this, 106), Executors2.defaultErrorHandler)
        )

        disposables.add(
            panel.templatesResults().filter(TemplatesResultFilter.INSTANCE).observeOn(MainScheduler2.mainThread())
                .subscribe(LambdaConsumer(this, 102))
        )
    }

    /**
     * Returns the lazily held list when the LiveData exists and has a value, otherwise the
     * constructor's categoryList; the isInitialized check keeps this read from creating the
     * LiveData.
     */
    final override fun categories(): List<EffectCategoryModel> {
        if (categoriesLiveData.isInitialized()) {
            return categoriesLiveData.value.value ?: categoryList
        }
        return categoryList
    }

    /**
     * Both times default to 0 when missing. For example, invoke 1000 and receive 1450 give 450,
     * while a missing receive time with invoke 1000 gives -1000. fetchPanelInfo sets the invoke
     * time.
     */
    final override fun panelInfoCostTime(): Long {
        val receive = propInfo.receivePanelInfoTime1 ?: 0L
        val invoke = propInfo.panelInfoInvokeTime1 ?: 0L
        return receive - invoke
    }

    final override fun fetchEffects(keywords: List<String>) {
        stickerPanel?.fetchEffects(keywords)
    }

    /**
     * Returns the backing map itself, so later addEffects calls show up in what callers already
     * hold.
     */
    final override fun allEffects(): Map<String, Effect> {
        return effectsById
    }

    final override fun currentIndex(): MutableLiveData<Int> {
        return indexLiveData
    }

    final override fun observeCategories(): LiveData<List<EffectCategoryModel>> {
        return categoriesLiveData.value
    }

    /**
     * Entries are applied in list order, so a later effect with the same effectId overwrites an
     * earlier one.
     */
    final override fun addIndexedEffects(list: List<Effect>) {
        for (effect in list) {
            effectIndex[effect.effectId] = effect
        }
    }

    /**
     * Returns null when the key has no LiveData yet, when that LiveData has no value, or when its
     * result carries no data.
     */
    final override fun categoryEffects(categoryKey: String): CategoryEffectModel? {
        val liveData = categoryEffectsLiveData.value[categoryKey]
        val payload = liveData?.value
        if (payload != null) {
            return payload.data
        }
        return null
    }

    final override fun fetchHorizontalEffects(
        files: List<String>?,
        forceRefresh: Boolean,
        fetchMode: FetchMode,
        limit: Int?
    ): LiveData<FetchResult7<HorizontalEffectsModel>> {
        // Fetches when the LiveData was never created, holds nothing, holds an ERROR result, or
        // when forceRefresh is set; a LOADING or successful result blocks a new request.
        val shouldFetch = !horizontalEffectsLiveData.isInitialized() ||
                horizontalEffectsLiveData.value.value == null ||
                horizontalEffectsLiveData.value.value?.state == FetchState4.ERROR || forceRefresh
        ToolsLog.log(
            LogTag5.DEFAULT,
            "StickerSource",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("fetchHorizontalEffectsData: needRequest = ")
                    .append(shouldFetch)
                    .append(", forceRetry = ")
                    .append(forceRefresh)
                    .append(", fetchMode = ")
                    .append(fetchMode)
            )
        )
        if (shouldFetch) {
            // lastFetchTime lives in the companion object, so every instance shares it.
            lastFetchTime = System.currentTimeMillis()
            // postValue hands the loading result to the main thread, so this method may be called
            // from any thread, and observers see loading only once the main thread has applied it.
            horizontalEffectsLiveData.value.postValue(FetchResult7.loading())
            // A null files list becomes an empty list.
            val request = HorizontalCarouselRequestBuilder.create(limit, files ?: EmptyList2.INSTANCE)
            // Keeps every field of the built request and replaces only the fetch mode with the
            // caller's.
            val horizontalRequest = request.copy(
                request.insertEffectIds,
                request.trending,
                request.favorite,
                request.favoriteType,
                request.recent,
                request.recentType,
                request.recentEffectsLimit,
                request.whitelistScene,
                fetchMode,
                request.params
            )
            val panel = stickerPanel
            if (panel != null) {
                panel.fetchHorizontalEffects(horizontalRequest)
            }
        }
        // Returned whether or not a request was made, so callers observe the current result either
        // way.
        return horizontalEffectsLiveData.value
    }

    override fun fetchPanelInfo(
        url: String?,
        autoFetch: Boolean,
        preferLocal: Boolean,
        syncMode: Boolean
    ): LiveData<*> {
        // Fetches only when autoFetch is set and needsPanelInfo finds no usable result; otherwise
        // it just returns the existing LiveData.
        if (autoFetch && needsPanelInfo()) {
            // setValue is synchronous, so observers see loading before the request is sent;
            // Android requires this call to be made on the main thread.
            panelInfoLiveData.value.setValue(FetchResult7.loading())
            // Stamps the start time that panelInfoCostTime subtracts from the receive time.
            propInfo.panelInfoInvokeTime1 = System.currentTimeMillis()
            // A null url is sent as an empty string.
            val request = StickerPanelInfoFetcherRequest(
                url ?: "",
                preferLocal,
                syncMode,
                862
            )
            val panel = stickerPanel
            if (panel != null) {
                panel.fetchPanelInfo(request)
            }
        }
        return panelInfoLiveData.value
    }

    override fun fetchCategory(
        reload: Boolean,
        refresh: Boolean,
        categoryKey: String,
        cursor: Int,
        count: Int,
        sortingPosition: Int,
        extraParams: Map<*, *>?
    ): LiveData<*> {
        // Only categoryKey, extraParams and refresh are forwarded, and fetch is always true here;
        // reload, cursor, count and sortingPosition are not used.
        return fetchCategoryEffects(
            categoryKey,
            extraParams,
            true,
            refresh
        )
    }

    /**
     * Returns an empty list for keys with no entry in itemsByKey.
     */
    final override fun categorizedEffects(categoryKey: String): List<CategorizedEffect> {
        return itemsByKey[categoryKey] ?: EmptyList2.INSTANCE
    }

    /**
     * The source depends on useApiStateFlag. When it is set, data is taken from the panel's API
     * state only in a Success state, so a missing panel, a loading state or a failure all give
     * null. When it is unset, the result is the data of the last horizontal LiveData result, or
     * null if there is none.
     */
    final override fun horizontalEffects(): HorizontalEffectsModel? {
        var model: HorizontalEffectsModel? = null
        if (useApiStateFlag.value) {
            val state = stickerPanel?.horizontalEffectsState()?.value
            if (state is ApiState.Success<*>) {
                model = state.data as HorizontalEffectsModel?
            }
        } else {
            val result = horizontalEffectsLiveData.value.value
            if (result != null) {
                return result.data
            }
        }
        return model
    }

    final override fun internalCategories(): List<EffectCategoryModel> {
        return categoryListInternal
    }

    final override fun observeEmptyState(): MutableLiveData<*> {
        return emptyStateLiveData.value
    }

    final override fun observeRecommendWords(): LiveData<FetchResult7<RecommendSearchWordsResponse>> {
        return recommendWordsLiveData.value
    }

    final override fun observeSearchResults(): LiveData<FetchResult7<SearchEffectResponseV2>> {
        return searchResultLiveData.value
    }

    /**
     * Same replacement rule as addIndexedEffects, but this fills effectsById, which allEffects
     * returns.
     */
    final override fun addEffects(list: List<Effect>) {
        for (effect in list) {
            effectsById[effect.effectId] = effect
        }
    }

    final override fun observeCategoryEffects(): Map<String, LiveData<FetchResult7<CategoryEffectModel>>> {
        return categoryEffectsLiveData.value
    }

    final override fun observeHints(): MutableLiveData<List<String>> {
        return hintsLiveData
    }

    override fun fetchCategoryEffects(
        categoryKey: String,
        params: Map<*, *>?,
        fetch: Boolean,
        refresh: Boolean
    ): MutableLiveData<*> {
        // Gets or creates the per-key LiveData, so the key is registered even when no fetch
        // follows.
        val state = categoryLiveData(categoryKey)
        // Requests only when fetch is set and the key has no result or an ERROR result; a key that
        // is loading or loaded is not fetched again even with refresh set, because refresh only
        // travels inside the request.
        if (fetch && (state.value == null || state.value?.state == FetchState4.ERROR)) {
            // setValue shows the loading state before the request leaves and must run on the main
            // thread.
            state.setValue(FetchResult7.loading())
            stickerPanel?.fetchCategoryEffects(
                CategoricalStickerFetcherRequest(
                    categoryKey,
                    0,
                    0,
                    0,
                    refresh,
                    0,
                    params,
                    382
                )
            )
        }
        return state
    }

    /**
     * Get or create: the first call for a key makes a LiveData holding 0, and later calls return
     * that same instance.
     */
    final override fun observeCount(categoryKey: String): LiveData<Int> {
        var liveData = countLiveDataByKey[categoryKey]
        if (liveData == null) {
            liveData = MutableLiveData(0)
            countLiveDataByKey[categoryKey] = liveData
        }
        return liveData
    }

    final override fun observeTotalCount(): MutableLiveData<*> {
        return countLiveData
    }

    /**
     * attachPanel calls this between the category effects and horizontal effects subscriptions;
     * overriding it replaces how hot effect results are consumed.
     */
    open fun bindHotEffects(panel: StickerPanelApi) {
        disposables.add(
            panel.hotEffectsResults().filter(HotEffectsResultFilter.INSTANCE)
                .observeOn(MainScheduler2.mainThread())
                .subscribe(LambdaConsumer(this, 96))
        )
    }

    /**
     * Rewrites the result's data in place. The processor is reset, then each effect list present
     * in the payload is replaced by a processed copy from cacheCopy; a null payload stays null.
     */
    fun processHorizontalEffects(rz: FetchResult7<HorizontalEffectsModel>) {
        effectProcessor.value.reset("")
        val payload = rz.data
        val model = if (payload != null) {
            SettingsManager.getInstance()
            // When the internal setting is on and no trending list came back, trending becomes an
            // empty list and a missing url_prefix becomes an empty list; favorite, recent and
            // insert lists are still processed when present.
            if (SettingsManager.getBooleanValue("internal_horizontal_effects_settings", false) &&
                payload.trending_effects == null
            ) {
                val urlPrefix = payload.url_prefix ?: ArrayList()
                payload.copy(
                    ArrayList(),
                    payload.favorite_effects?.let { cacheCopy(this, it) },
                    payload.recent_effects?.let { cacheCopy(this, it) },
                    payload.insert_effects?.let { cacheCopy(this, it) },
                    urlPrefix,
                    payload.from_cache,
                    payload.logId
                )
            } else {
                // Otherwise every list that is present, trending included, is replaced by its
                // processed copy, and url_prefix passes through unchanged.
                payload.copy(
                    cacheCopy(this, payload.trending_effects!!),
                    payload.favorite_effects?.let { cacheCopy(this, it) },
                    payload.recent_effects?.let { cacheCopy(this, it) },
                    payload.insert_effects?.let { cacheCopy(this, it) },
                    payload.url_prefix,
                    payload.from_cache,
                    payload.logId
                )
            }
        } else {
            null
        }
        // The caller's result object is changed, so whoever passed it in sees the processed lists.
        rz.data = model
    }

    /**
     * The only place new per-category LiveData are created; fetchCategoryEffects relies on it.
     */
    fun categoryLiveData(categoryKey: String): MutableLiveData<FetchResult7<CategoryEffectModel>> {
        var liveData = categoryEffectsLiveData.value[categoryKey]
        if (liveData == null) {
            liveData = MutableLiveData<FetchResult7<CategoryEffectModel>>()
            categoryEffectsLiveData.value[categoryKey] = liveData
        }
        return liveData
    }

    fun scope(): CoroutineScope2 {
        return coroutineScope.value
    }

    /**
     * Same rule as the horizontal fetch check without a force flag: true when the LiveData was
     * never created, is empty, or holds an ERROR result.
     */
    fun needsPanelInfo(): Boolean {
        return !panelInfoLiveData.isInitialized() ||
                panelInfoLiveData.value.value == null ||
                panelInfoLiveData.value.value?.state == FetchState4.ERROR
    }

    /**
     * Holds effectsMutex for the whole update, including the switch to the main dispatcher, so a
     * second update waits until the first one's main-thread step has finished. It merges pending
     * batches into the cached list, stores the result, prunes favorite markers for display,
     * decorates the list into model.effects and passes the rest to a main-thread continuation.
     */
    suspend fun updateCategoryEffects(model: CategoryEffectModel, notify: Boolean) {
        val mutex = effectsMutex
        // Locked before the try, so the unlock in finally runs only once the lock is held; it also
        // runs on exceptions and on cancellation.
        mutex.lock(null)
        try {
            val categoryKey = model.categoryKey
            val cached = effectsByCategory[categoryKey]
            val pair = mergePendingEffects(this, categoryKey, cached ?: EmptyList2.INSTANCE)
            // The cache keeps the merged list with any favorite markers; the pruning below works
            // on a copy.
            effectsByCategory[categoryKey] = pair.first
            // A fresh copy, so that pruning and decoration never alter the cached list.
            val effects = ArrayList(pair.first)
            var displayed: List<Effect> = effects
            // The processor sees the full merged list before any marker is dropped.
            effectProcessor.value.process(categoryKey, displayed)
            // In the favorites category, drop an empty marker section or a trailing end marker.
            if (categoryKey == "sticker_category:favorite" && FavoriteMarkerSettings.value() > 0 &&
                effects.isNotEmpty()
            ) {
                // For example, [start, end, a, b] has start 0 and end 1, so both markers are
                // filtered out, leaving [a, b]. [a, b, end] has end 2, which becomes 3 after the
                // increment and equals the size, so the last element is cut. [start, a, end] also
                // falls to that branch and becomes [start, a]. An end marker that is not last
                // leaves the list as it is.
                val startIndex = effects.indexOfFirst { FavoriteEffectMarkers.isStartMarker(it) }
                var endIndex = effects.indexOfFirst { FavoriteEffectMarkers.isEndMarker(it) }
                if (startIndex >= 0 && endIndex == startIndex + 1) {
                    displayed = effects.filter {
                        !FavoriteEffectMarkers.isStartMarker(it) && !FavoriteEffectMarkers.isEndMarker(it)
                    }
                } else if (endIndex >= 0) {
                    endIndex++
                    if (endIndex == effects.size) {
                        // subList returns a view of effects, not a new list.
                        displayed = effects.subList(0, effects.size - 1)
                    }
                }
            }
            // Decoration runs on the pruned list, and the result becomes the model's effect list.
            model.effects = EffectListDecorator.decorate("prop", displayed, EffectDecorationLambda(this, 950))
            // The continuation receives the merge pair (merged list and whether pending effects
            // were added), the category key, the model and the notify flag.
            CoroutineLauncher4.withContext(
                Dispatchers3.main,
                PostCategoryDataUpdateContinuation(pair, this, categoryKey, model, notify, null)
            )
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Ends the stream subscriptions first so no further callbacks arrive, then cancels the
     * coroutine scope, then empties the pending queue.
     */
    final override fun dispose() {
        disposables.dispose()
        ScopeUtils.cancel(scope(), null)
        pendingRequests.clear()
    }

    companion object {
        /**
         * Set to the wall-clock time of each horizontal fetch by any instance.
         */
        var lastFetchTime: Long = 0L
        const val INITIAL_VALUE = 0

        init {
            HorizontalCarouselRequestBuilder()
        }

        @JvmStatic
        fun cacheCopy(viewModel: PropPanelViewModel, effects: List<Effect>): List<Effect> {
            val cached = ArrayList(effects)
            viewModel.effectProcessor.value.process("", cached)
            return cached
        }

        // Puts the pending effects queued for this category after the given ones, replacing duplicates by id.
        @JvmStatic
        fun mergePendingEffects(
            viewModel: PropPanelViewModel,
            categoryKey: String,
            effects: List<Effect>
        ): Pair<List<Effect>, Boolean> {
            // A batch matches when its categoryIndex, looked up in the categories from
            // CategoryListProvider, names this key; a lookup that throws, such as an index out of
            // range, counts as no match.
            val matchingBatches = viewModel.pendingRequests.filter { batch ->
                try {
                    val key = CategoryListProvider.categoriesOf(viewModel)[batch.categoryIndex].key
                    categoryKey == key
                } catch (e: Exception) {
                    false
                }
            }
            // Batches are ordered by the comparator and flattened, and only the first effect seen
            // for each effectId is kept.
            val pendingEffects = matchingBatches.sortedWith(BatchOrderComparator(17))
                .flatMap { it.effects }
                .distinctBy { it.effectId }
            // For example, given [a, b, c] and pending [b2, d], where b2 has b's id, the result is
            // [a, c, b2, d] with true. With no pending effects, the given list comes back
            // unchanged with false.
            if (pendingEffects.isNotEmpty()) {
                val pendingIds = pendingEffects.map { it.id }
                val remaining = effects.filter { !pendingIds.contains(it.id) }
                return Pair(remaining + pendingEffects, true)
            }
            return Pair(effects, false)
        }
    }
}
