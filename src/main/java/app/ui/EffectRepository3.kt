/*
 * Backs one effect panel, identified by panelKey. It turns the callback APIs of EffectManager and
 * the fetches of EffectRepository2 into suspend calls, converts the remote models into LiveEffect,
 * and keeps the results in memory. Most category data flows through fetchCategoryPage and then
 * parseCategoryPage, which converts, filters and checks download state, writes
 * categoryEffectCache, and either replaces or merges the group in categories. Paging cursors are
 * stored by updateCategoryState in pageStates and read by loadMoreEffects, so a first-page
 * downloadEffect for a category should come before its loadMoreEffects calls. The favorite and
 * recent groups are never edited in place; each change publishes a new EffectGroup.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.EffectRelatedApi
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectNewEffectReverseSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectNewEffectReverseTimeSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.n
import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.effectmanager.effect.model.QueryRewardEffectsResponse
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import alrelin.api.anchor_tool.FinishInteractiveEffectReq
import alrelin.api.anchor_tool.StartInteractiveEffectReq

/**
 * panelKey is the default panel for every request that takes no explicit panel, and
 * getCurrentEffectId returns it. pageStates and updateCategoryState come from LiveEffectStateStore
 * and hold the paging cursors used by downloadEffect and loadMoreEffects.
 */
class EffectRepository3(
    val panelKey: String
) : LiveEffectStateStore() {

    /**
     * Resolved once, at construction. Favorites, used effects, recents, update checks and cache
     * clearing go straight through this manager; the other fetches go through repository.
     */
    val effectManager: EffectManager =
        ServiceLocator26.get(IHostCreativeTool::class.java).effectManager

    /**
     * Set to true only after fetchPanelCategories stores a non-empty group list, and
     * hasLocalEffects reports it. Being volatile, a write on one thread is seen by reads on other
     * threads.
     */
    @Volatile
    var hasUpdated: Boolean = false

    /**
     * Copy-on-write, so a reader iterating it sees a stable snapshot. parseCategoryPage updates a
     * group by removing it and adding a new one, which moves that category to the end of the list.
     */
    val categories = CopyOnWriteArrayList<EffectGroup<LiveEffect>>()

    /**
     * Filled by parsePanelInfo. While non-empty, loadPanelTabs returns it without any fetch.
     * parseCategoryPage reads tab names from it, so a page parsed before the tabs load gets an
     * empty tab name.
     */
    @Transient
    var panelTabs: List<StickerCategory2> = ArrayList()

    /**
     * Keyed by category key. Each entry holds the visible effects of the page parsed most recently
     * for that key, not the merged pages, and findEffect searches every value.
     */
    val categoryEffectCache = ConcurrentHashMap<String, List<LiveEffect>>()

    /**
     * Replaced as a whole by updateFavorites, and by fetchFavorites when its fetch succeeds;
     * getLatestEffect returns the current instance.
     */
    var favoriteCategory = EffectGroup<LiveEffect>(
        name = "favorite",
        items = ArrayList(),
        key = "favorite"
    )

    /**
     * Replaced as a whole by updateRecents; getDefaultEffect returns the current instance.
     */
    var recentCategory = EffectGroup<LiveEffect>(
        name = EffectConstants.recentPanelId,
        items = ArrayList(),
        key = "Recents"
    )

    val repository = EffectRepository2()
    /**
     * Written by setCurrentEffect and read by findLocalEffect, with capacity MAX_DELETE_CACHE_SIZE
     * (16).
     */
    val effectByResourceId = LruCache7<String, LiveEffect>(MAX_DELETE_CACHE_SIZE)
    /**
     * removeEffect reads this first and goes to the repository only when the entry is missing or
     * empty.
     */
    val resourceEffectCache = ConcurrentHashMap<String, List<LiveEffect>>()
    /**
     * Written by fetchEffectsByIds with the first returned effect for each requested id, and read
     * by findEffect when the category cache has no match.
     */
    val fallbackEffects = LruCache7<String, LiveEffect>(MAX_EFFECT_FALLBACK_CACHE_SIZE)

    /**
     * Always reads the cached "trending" page; the given key is passed along as requestKey.
     */
    override suspend fun fetchTrending(categoryKey: String): StickerList2 = fetchCachedCategory("trending", categoryKey)

    /**
     * Goes through downloadEffect for "trending" with panel null, so panelKey is used and the
     * fresh first page replaces any stored trending group.
     */
    override suspend fun fetchRemoteEffects(
        scene: String,
        extraParams: Map<String, String>?,
        shouldAppend: Boolean
    ): StickerList2 = downloadEffect("trending", scene, null, extraParams)

    /**
     * Asks whether the category of this panel needs an update. checkEffectExists resolves to false
     * when the network check fails or reports closed.
     */
    override suspend fun deleteEffect(categoryKey: String): Boolean = checkEffectExists(categoryKey, panelKey)

    /**
     * The caller stays suspended until FavoriteCallback2, which holds the continuation, resumes
     * it. It also gets this repository, the effect and the flag, so it can use them to build the
     * group it resumes with.
     */
    override suspend fun saveEffect(
        effect: LiveEffect,
        isFavorite: Boolean
    ): EffectGroup<LiveEffect> = suspendCoroutine { continuation ->
        effectManager.modifyFavoriteList(
            panelKey,
            effect.effectId.toString(),
            isFavorite,
            FavoriteCallback2(continuation, this, effect, isFavorite)
        )
    }

    override fun hasLocalEffects(): Boolean = hasUpdated

    /**
     * The clearCache calls run first because they take their keys from the list that is cleared
     * next. panelTabs, the favorite and recent groups and the LRU caches are kept.
     */
    override fun clearCache() {
        categories.forEach { category -> effectManager.clearCache(category.key) }
        categories.clear()
        categoryEffectCache.clear()
    }

    /**
     * A cache hit returns a success with the cached list. On a miss, the repository is asked for a
     * map of just this id. Its error is passed through, and a missing map or key gives a null
     * value.
     */
    override suspend fun removeEffect(resourceId: String): ApiResult2<Throwable?, List<LiveEffect>?> {
        val cachedEffects = resourceEffectCache[resourceId]
        if (!cachedEffects.isNullOrEmpty()) return ApiResult2(null, cachedEffects)
        val result = repository.fetchEffectsMap(listOf(resourceId))
        return ApiResult2(result.error, result.value?.get(resourceId))
    }

    /**
     * Passes straight to fetchRewardEffects, so the reward-panel rules apply, including null for
     * an empty result.
     */
    override suspend fun submitEffectParams(params: Map<String, String>?): StickerList2? = fetchRewardEffects(params)

    override fun getCurrentEffectId(): String = panelKey

    /**
     * A null params returns false without a request. start picks the start or the finish request
     * type; in both branches params is turned into that request by GsonHolder4 and sent through
     * EffectRelatedApi. Any exception from the lookup, the parse or the call is logged and gives
     * false, so true means only that nothing threw.
     */
    override suspend fun updateSettings(
        start: Boolean,
        params: n?
    ): Boolean {
        return if (params == null) false else try {
            if (start) {
                val api = ServiceLocator12.getInstance().get(EffectRelatedApi::class.java)
                val request = GsonHolder4.get().fromJson(params, StartInteractiveEffectReq::class.java)
                api.startInteractiveEffect(request)
            } else {
                val api = ServiceLocator12.getInstance().get(EffectRelatedApi::class.java)
                val request = GsonHolder4.get().fromJson(params, FinishInteractiveEffectReq::class.java)
                api.finishInteractiveEffect(request)
            }
            true
        } catch (throwable: Exception) {
            Logger20.log("InteractiveE#repoError", throwable.message.toString())
            false
        }
    }

    /**
     * Always fetches fresh panel info with an empty scene, drops the error half of the pair and
     * sends no report. Parsing the result overwrites panelTabs.
     */
    override suspend fun fetchRecommendCategories(): List<StickerCategory2> {
        val response = repository.fetchPanelInfoPair(
            EffectConstants.panelId,
            buildExtraParams("", null)
        )
        return parsePanelInfo(response.first)
    }

    override suspend fun fetchCategories(): List<StickerCategory2> = loadPanelTabs()

    /**
     * Served only from the repository's category cache, so it returns null when nothing is cached
     * for this panel and category. Picking resourceId out of the page is done by CategoryMapper.
     */
    override suspend fun fetchEffectByName(
        resourceId: String,
        panel: String,
        categoryKey: String
    ): LiveEffect? {
        val model = repository.fetchCategoryFromCache(panel, categoryKey)
        return model?.let {
            CategoryMapper.fromCategoryPage(it, resourceId, categoryKey)
        }
    }

    /**
     * Reads the channel response of the given panel from the repository; null when there is none,
     * otherwise CategoryMapper picks the effect.
     */
    override suspend fun fetchEffectFromPanel(resourceId: String, panel: String): LiveEffect? {
        val response = repository.fetchChannelResponse(panel)
        return response?.let {
            CategoryMapper.fromChannel(it, panel, resourceId)
        }
    }

    /**
     * Every returned effect is converted, in response order, and a null response gives an empty
     * list. Then each requested id whose first matching result exists is stored in
     * fallbackEffects; ids with no match are not stored.
     */
    override suspend fun fetchEffectsByIds(resourceIds: List<String>): List<LiveEffect> {
        val result = mutableListOf<LiveEffect>()
        val response = repository.fetchEffectsByPanel(mapOf("panel" to panelKey), resourceIds)
        response?.first?.forEach { effect ->
            result += EffectConverter.convert(effect)
        }
        resourceIds.forEach { resourceId ->
            result.firstOrNull { it.resourceId == resourceId }?.let {
                fallbackEffects.put(resourceId, it)
            }
        }
        return result
    }

    override fun getDefaultEffect(): EffectGroup<LiveEffect> = recentCategory

    override fun getLatestEffect(): EffectGroup<LiveEffect> = favoriteCategory

    override fun loadCachedEffects(): Any = panelTabs

    override fun observeEffects(): BoardSource<EffectGroup<LiveEffect>> = this

    /**
     * A non-empty result is the shared list itself, not a copy, so later replacements by
     * parseCategoryPage show through it.
     */
    override suspend fun fetchEffects(): List<EffectGroup<LiveEffect>> = if (categories.isEmpty()) emptyList() else categories

    /**
     * The error is always null here; a failed fetch still yields a group, built from whatever
     * fetchFavorites converted.
     */
    override suspend fun fetchEffectsResult(params: Map<String, String>?): ApiResult2<Throwable?, EffectGroup<LiveEffect>?> =
        ApiResult2(null, fetchFavorites(params))

    /**
     * Reads panel info directly, without the update check and timing report of loadPanelTabs;
     * panelTabs is still overwritten.
     */
    override suspend fun fetchTopCategories(): List<StickerCategory2> {
        val panelInfo = repository.fetchPanelInfo(EffectConstants.panelId)
        return parsePanelInfo(panelInfo)
    }

    /**
     * A null channel value returns empty and leaves categories as they were. Groups are tagged
     * before they are stored. An empty parse also leaves categories and hasUpdated unchanged.
     */
    override suspend fun fetchPanelCategories(params: Map<String, String>?): List<EffectGroup<LiveEffect>> {
        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        val response = repository.fetchChannel(panelKey, params).value ?: return emptyList()
        val tagger = EffectGroupTagger()
        val groups = ChannelResponseParser().parse(response)
        tagger.tagAll(groups)
        if (groups.isNotEmpty()) {
            categories.clear()
            categories.addAll(groups)
            hasUpdated = true
            return groups
        }
        return emptyList()
    }

    suspend fun loadPanelTabs(): List<StickerCategory2> {
        // Cached tabs short-circuit every network path; because the check is for non-empty, an
        // empty result makes the next call fetch again.
        if (panelTabs.isNotEmpty()) return panelTabs

        // When the repository reports the panel as changed, fresh info is fetched and timed;
        // otherwise fetchPanelInfo is used and no report is sent.
        val shouldUpdatePanels = repository.checkNeedUpdate(panelKey)
        if (shouldUpdatePanels) {
            StickerLogger.setCurrentPanel("Sticker")
            StickerLogger.currentSubPanel = ""
            val start = System.currentTimeMillis()
            val response = repository.fetchPanelInfoPair(
                EffectConstants.panelId,
                buildExtraParams("", null)
            )
            val error = response.second
            val panelInfo = response.first
            val cost = System.currentTimeMillis() - start
            // Status is 2 when no panel info came back and 1 otherwise. It is reported with a
            // count of 0, the elapsed milliseconds, and the error code and message, which are null
            // when there is no error.
            val status = if (panelInfo == null) 2 else 1
            val panelId = EffectConstants.panelId

            EffectReporter.report(status, 0, cost, error?.errorCode, panelId, error?.msg)
            return parsePanelInfo(panelInfo)
        }

        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        val panelInfo = repository.fetchPanelInfo(EffectConstants.panelId)
        return parsePanelInfo(panelInfo)
    }

    /**
     * Example: category keys "Hot", "TRENDING", "New" give tabs TRENDING, Hot, New. Keys are
     * lowercased with Locale.ROOT, so the match does not depend on the device locale. If several
     * keys match, only the last one is kept as the trending tab. A null model or list yields an
     * empty list, which still overwrites panelTabs.
     */
    fun parsePanelInfo(panelInfo: PanelInfoModel?): MutableList<StickerCategory2> {
        val tabs = mutableListOf<StickerCategory2>()
        var trendingTab: StickerCategory2? = null

        val categoryList = panelInfo?.categoryList
        if (categoryList != null) {
            categoryList.forEach { category ->
                if (category.key.lowercase(Locale.ROOT) == "trending") {
                    trendingTab = StickerCategory2(
                        name = category.name,
                        key = category.key,
                        isDownloaded = false
                    )
                } else {
                    tabs += StickerCategory2(
                        name = category.name,
                        key = category.key,
                        isDownloaded = false
                    )
                }
            }

            // The trending tab is always shown first.
            trendingTab?.let { ListProtector.add(tabs, 0, it) }
        }

        this.panelTabs = tabs
        return tabs
    }

    /**
     * A null effect returns without resuming the continuation. Every other path resumes it once,
     * with the new group.
     */
    fun updateFavorites(
        effect: LiveEffect?,
        shouldFavorite: Boolean,
        continuation: Continuation<EffectGroup<LiveEffect>>
    ) {
        effect ?: return

        // The change is made on a copy and then published as a new EffectGroup, so holders of the
        // old group keep an unchanged list.
        val favorites = favoriteCategory.items.toMutableList()
        if (shouldFavorite) {
            // The stored favorite is a copy, tagged "favorite" and attached to this panel, put in
            // front; indexes are then renumbered from 0. Example: A(0), B(1) plus C gives C(0),
            // A(1), B(2). Earlier entries with the same effectId are not removed here.
            val favoriteEffect = effect.copyEffect()
            EffectUtils2.attachPanel(favoriteEffect, panelKey)
            favoriteEffect.tag = "favorite"
            favoriteEffect.tabName = "favorite"
            ListProtector.add(favorites, 0, favoriteEffect)
            favorites.forEachIndexed { index, item -> item.index = index }
        } else {
            // Removal uses LiveEffect equality against the passed object.
            favorites.remove(effect)
        }

        val updated = EffectGroup(favoriteCategory.name, favorites, favoriteCategory.key)
        favoriteCategory = updated
        continuation.resume(updated)
    }

    fun updateRecents(effect: LiveEffect?, shouldAdd: Boolean) {
        effect ?: return

        val recents = recentCategory.items.toMutableList()
        if (shouldAdd) {
            // Entries with the same effectId are removed before the insert, so reusing an effect
            // moves it to the front. Example: A, B, C then using B gives B(0), A(1), C(2). The
            // list has no size cap.
            recents.removeAll { it.effectId == effect.effectId }
            val recentEffect = effect.copyEffect()
            recentEffect.tag = EffectConstants.recentPanelId
            recentEffect.tabName = "Recents"
            ListProtector.add(recents, 0, recentEffect)
            recents.forEachIndexed { index, item -> item.index = index }
        } else {
            recents.remove(effect)
        }

        recentCategory = EffectGroup(recentCategory.name, recents, recentCategory.key)
    }

    /**
     * Each call flattens every cached page and scans it in order; the first match in map iteration
     * order wins, and the LRU fallback is used only on a miss.
     */
    override fun findEffect(resourceId: String): LiveEffect? {
        val cachedEffect = categoryEffectCache.values.flatten().firstOrNull { it.resourceId == resourceId }
        return if (cachedEffect != null) cachedEffect else fallbackEffects.get(resourceId)
    }

    /**
     * The response is converted and tagged even when it is null, and the reported count is the
     * size of the converted items. Only a non-null result replaces favoriteCategory; a failure
     * returns a group that is not stored.
     */
    suspend fun fetchFavorites(params: Map<String, String>?): EffectGroup<LiveEffect> {
        val start = System.currentTimeMillis()
        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        val response = repository.fetchFavorites(panelKey, params)

        val result = response.first
        val cost = System.currentTimeMillis() - start
        val status = if (result == null) 2 else 1
        val tagger = StickerEffectTagger(panelKey)
        val converter = FavoriteEffectConverter("favorite", "favorite")
        val favoriteResponse = converter.convertResponse(result)
        tagger.tagEffects(favoriteResponse)
        val error = response.second
        val code = error?.errorCode
        val errorMsg = error?.msg

        EffectReporter.report(status, favoriteResponse.items.size, cost, code, "favorite", errorMsg)
        return if (result != null) {
            favoriteCategory = EffectGroup(favoriteCategory.name, favoriteResponse.items, favoriteCategory.name)
            favoriteCategory
        } else {
            EffectGroup(favoriteCategory.name, favoriteResponse.items, favoriteCategory.name)
        }
    }

    /**
     * A null effectManager in the repository resumes with null at once, and so does the method.
     * Otherwise RewardEffectsCallback resumes the continuation. A null response, null
     * rewardEffects or an empty list all give null. Converted effects are tagged for the reward
     * panel and passed through EffectUtils2.processList under "livereward".
     */
    suspend fun fetchRewardEffects(params: Map<String, String>?): StickerList2? {
        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        val response = suspendCoroutine<QueryRewardEffectsResponse?> { continuation ->
            if (repository.effectManager == null) return@suspendCoroutine continuation.resume(null)
            repository.effectManager?.fetchRewardEffects(panelKey, 100, 0, params, RewardEffectsCallback(continuation))
        } ?: return null

        response.rewardEffects?.let { effects ->
            val tagged = effects.map { effect ->
                val liveEffect = EffectConverter.convert(effect)
                liveEffect.tag = EffectConstants.rewardPanelId
                liveEffect.tabName = "livereward"
                EffectTypeChecker.mark(1, liveEffect)
                liveEffect
            }

            return if (tagged.isEmpty()) {
                null
            } else {
                StickerList2("livereward", EffectUtils2.processList(tagged))
            }
        }

        return null
    }

    /**
     * A "Guest" scene requests a count of 0; every other scene requests the per-category page size
     * from LiveEffectLoadOptSetting. Cursor, sorting position and version are 0, 0 and "0", so
     * this is always the first page. The paging state returned is stored for loadMoreEffects, and
     * the page is parsed with shouldAppend false, so it replaces the stored group.
     */
    override suspend fun downloadEffect(
        categoryKey: String,
        scene: String,
        panel: String?,
        params: Map<String, String>?
    ): StickerList2 {
        val start = System.currentTimeMillis()
        val count = if (scene != "Guest") {
            LiveEffectLoadOptSetting.getStickerPageSize(categoryKey)
        } else 0

        val key = if (panel == null) this.panelKey else panel

        val response = repository.fetchCategoryPage(
            key,
            categoryKey,
            count,
            0,
            0,
            "0",
            buildExtraParams(scene, params)
        )

        val page = response.first
        page?.categoryEffects?.let {
            updateCategoryState(it.cursor, it.sortingPosition, categoryKey, it.hasMore)
        }

        // Status is 2 when no page came back, else 1. The reported size counts category_effects in
        // the raw page, before hidden effects are filtered.
        val status = if (response.first == null) 2 else 1
        val records = response.second
        val code = records?.errorCode
        val msg = records?.msg
        val size = page?.categoryEffects?.category_effects?.size ?: 0
        EffectReporter.report(status, size, System.currentTimeMillis() - start, code, categoryKey, msg)
        return parseCategoryPage(response.first, false)
    }

    /**
     * Without a stored state for the key, a new CategoryPageState built from the page size is
     * used. Non-refresh loads fetch from the stored cursor and sorting position and merge the page
     * into the group. A refresh fetches from the start with count 0 and replaces the group.
     */
    override suspend fun loadMoreEffects(
        categoryKey: String,
        scene: String,
        panel: String?,
        params: Map<String, String>?,
        userTriggered: Boolean,
        refresh: Boolean
    ): StickerList2 {
        val start = System.currentTimeMillis()
        val state = pageStates[categoryKey]
            ?: CategoryPageState(LiveEffectLoadOptSetting.getStickerPageSize(categoryKey), true, 0)
        Logger20.log("EffectMonitor#loadmore", "count: ${state.cursor}, offset: ${state.sortingPosition}")
        val key = if (panel == null) this.panelKey else panel
        val response = if (!refresh) {
            repository.fetchCategoryPage(
                key,
                categoryKey,
                LiveEffectLoadOptSetting.getStickerPageSize(categoryKey),
                state.cursor,
                state.sortingPosition,
                "0",
                buildExtraParams(scene, params)
            )
        } else {
            repository.fetchCategoryPage(key, categoryKey, 0, 0, 0, "0", buildExtraParams(scene, params))
        }

        val cost = System.currentTimeMillis() - start
        val status = if (response.first == null) 2 else 1
        val page = response.first
        page?.categoryEffects?.let {
            // A refresh stores hasMore as false whatever the response says.
            updateCategoryState(it.cursor, it.sortingPosition, categoryKey, it.hasMore && !refresh)
        }

        val records = response.second
        val code = records?.errorCode
        val msg = records?.msg
        val size = page?.categoryEffects?.category_effects?.size ?: 0
        EffectReporter.report(status, size, cost, code, categoryKey, msg)
        return parseCategoryPage(response.first, !refresh)
    }

    /**
     * A null panel falls back to panelKey. A found effect is first recorded through
     * setCurrentEffect, so findLocalEffect can return it, and its file is downloaded only when
     * effectInfo is present. The "end" log line is written even when nothing was found, and then
     * the result is an empty list with a null key.
     */
    suspend fun fetchAndDownloadEffect(
        panel: String?,
        resourceId: String
    ): StickerList2 {
        val currentPanel = panel ?: this.panelKey
        val effect = repository.fetchEffectByResource(currentPanel, resourceId)
        if (effect != null) {
            setCurrentEffect(effect)
            effect.effectInfo?.let { effectInfo ->
                Logger20.log("shared_bg", "downloadEffect start")
                repository.downloadEffectFile(effectInfo)
            }
        }
        Logger20.log("shared_bg", "downloadEffect end")

        return StickerList2(null, effect?.let { listOf(it) } ?: emptyList())
    }

    /**
     * Fetches the first page with count 0 at the given version and with params as passed, not
     * through buildExtraParams. The page is not parsed into categories or the cache.
     */
    override suspend fun fetchEffectsWithTag(
        resourceId: String,
        panel: String,
        categoryKey: String,
        version: String,
        params: Map<String, String>?
    ): LiveEffect? {
        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        val page = repository.fetchCategoryPage(panel, categoryKey, 0, 0, 0, version, params).first
        return page?.let {
            CategoryMapper.fromCategoryPage(it, resourceId, categoryKey)
        }
    }

    /**
     * Fetches the whole channel of the given panel and lets CategoryMapper pick the effect; unlike
     * fetchPanelCategories, no groups are stored.
     */
    override suspend fun fetchEffectInfo(
        resourceId: String,
        panel: String,
        params: Map<String, String>?
    ): LiveEffect? {
        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        val response = repository.fetchChannel(panel, params)
        return response.value?.let {
            CategoryMapper.fromChannel(it, panel, resourceId)
        }
    }

    override suspend fun isEnabled(): Boolean = repository.checkNeedUpdate(panelKey)

    /**
     * An exception from the network check counts as offline, and then the result is false without
     * asking EffectManager. When online, CategoryUpdateCallback resumes the continuation.
     */
    override suspend fun checkEffectExists(categoryKey: String, panel: String): Boolean = suspendCoroutine { continuation ->
        ResourceUtils4.getHostContext()
        val available = try {
            NetworkMonitor.isOpen()
        } catch (e: Exception) {
            false
        }
        if (available) {
            StickerLogger.log("try to check need update effect")
            effectManager.checkCategoryIsUpdate(
                panel,
                categoryKey,
                CategoryUpdateCallback(continuation)
            )
        } else {
            continuation.resume(false)
        }
    }

    override fun findLocalEffect(resourceId: String): LiveEffect? = effectByResourceId.get(resourceId)

    /**
     * Matches only a trending group whose subKey equals resourceId; the list key is "trending"
     * even when nothing matches.
     */
    override fun getEffectFile(resourceId: String): StickerList2 {
        val category = categories.firstOrNull { it.key == "trending" && it.subKey == resourceId }
        return StickerList2("trending", category?.items ?: emptyList())
    }

    /**
     * Returns whatever is stored now, or an empty list if the category was never parsed.
     */
    override fun getCategoryEffects(categoryKey: String): StickerList2 {
        val category = categories.firstOrNull { it.key == categoryKey }
        return StickerList2(categoryKey, category?.items ?: emptyList())
    }

    override fun getLocalEffects(categoryKey: String, panel: String): StickerList2 = StickerList2("", emptyList())

    /**
     * Effects with a null resourceId are not stored.
     */
    override fun setCurrentEffect(effect: LiveEffect) {
        val resourceId = effect.resourceId
        if (resourceId != null) {
            effectByResourceId.put(resourceId, effect)
        }
    }

    /**
     * Reads only the repository cache for panelKey. A miss gives a null model, so the result is an
     * empty list with a null key. A hit replaces the stored group.
     */
    override suspend fun fetchCachedCategory(
        categoryKey: String,
        requestKey: String
    ): StickerList2 {
        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        Logger20.log("shared_bg", "BgEffectViewModel fetchEffectInCategoryFromCache start")
        val response = repository.fetchCategoryFromCache(panelKey, categoryKey)
        Logger20.log("shared_bg", "BgEffectViewModel fetchEffectInCategoryFromCache finish")
        return parseCategoryPage(response, shouldAppend = false)
    }

    /**
     * updateFavorites resumes inside the suspendCoroutine block; no EffectManager call is made, so
     * the change is local only.
     */
    override suspend fun updateEffect(effect: LiveEffect, shouldFavorite: Boolean): EffectGroup<LiveEffect> = suspendCoroutine { continuation ->
        updateFavorites(effect, shouldFavorite, continuation)
    }

    /**
     * Recents are updated locally before the server call, so they show the effect even if that
     * call fails. UsedEffectCallback holds the continuation and resumes it.
     */
    override suspend fun useEffect(effect: LiveEffect): EffectGroup<LiveEffect> = suspendCoroutine { continuation ->
        updateRecents(effect, true)
        effectManager.updateUsedEffect(
            panelKey,
            listOf(effect.effectId.toString()),
            true,
            0L,
            null,
            UsedEffectCallback(this, effect, continuation)
        )
    }

    /**
     * The start time is taken before the request and handed to FavoriteListCallback2 along with
     * the continuation.
     */
    override suspend fun fetchRecentEffects(params: Map<String, String>?): EffectGroup<LiveEffect> = suspendCoroutine { continuation ->
        val startTime = System.currentTimeMillis()
        effectManager.fetchRecentUsedEffect(
            panelKey,
            params,
            FavoriteListCallback2(startTime, this, continuation)
        )
    }

    /**
     * Null model gives an empty list with a null key and touches no state.
     */
    fun parseCategoryPage(model: CategoryPageModel?, shouldAppend: Boolean): StickerList2 {
        if (model == null) {
            return StickerList2(null, emptyList())
        }
        Logger20.log("shared_bg", "BgEffectViewModel parseCategoryPageModel start")

        var isRecommendation = false
        // The recommendation data is JSON nested as a string inside JSON, so it is parsed twice.
        // Example: effect_recommend =
        // {"effect_recommend":"{\"is_recommendation\":true,\"session\":\"s1\"}"} gives
        // isRecommendation true and session "s1". A missing extra becomes "", which JSONObject
        // rejects, so any parse failure gives an empty session.
        val sessionId = try {
            val effectRecommend = model.extra?.effect_recommend ?: ""
            val inner = JSONObject(effectRecommend).optString("effect_recommend") ?: ""
            val recommendJson = JSONObject(inner)
            isRecommendation = recommendJson.optBoolean("is_recommendation", false)
            recommendJson.optString("session", "")
        } catch (e: Throwable) {
            ""
        }

        val categoryKey = model.categoryEffects?.category_key ?: ""
        val effects = model.categoryEffects?.effects
        // Each effect is converted, attached to this panel, and stamped with the session and the
        // first url prefix; the list is then sorted by EffectUtils2.sortEffects.
        val converted: List<LiveEffect> = if (effects != null) {
            EffectUtils2.sortEffects(effects.map { item ->
                val effect = EffectConverter.convert(item)
                EffectUtils2.attachPanel(effect, panelKey)
                effect.sessionId = sessionId
                effect.urlPrefix = model.url_prefix.firstOrNull()
                val urlPrefixes = model.url_prefix
                if (urlPrefixes != null) {
                    val prefix = urlPrefixes.firstOrNull()
                    // The quiz check runs only when a url prefix exists and the effect names a
                    // resource file. The first file in the quiz directory must match that name;
                    // otherwise it is deleted and a download starts with an empty callback, which
                    // is not awaited.
                    if (prefix != null && effect.resourceFileName.isNotEmpty()) {
                        val quizFileConfig = QuizResourceConfigs.create(effect, prefix)
                        val quizFileDir: File = MonitoredFile(QuizResourcePaths.dirOf(quizFileConfig))
                        val quizFile = quizFileDir.listFiles()?.firstOrNull()
                        // Download the quiz resource again when the local file is missing or outdated.
                        if (quizFile == null || quizFile.name != effect.resourceFileName) {
                            QuizLogConfig.ensureInitialized()
                            QuizLog.log(
                                "#DownloadQuizResource",
                                "quizFileConfig=$quizFileConfig quizFile=$quizFile quizFileDir=$quizFileDir"
                            )
                            quizFile?.delete()
                            QuizResourceDownloader.download(quizFileConfig) { }
                        }
                    }
                }
                EffectTypeChecker.mark(1, effect)
                effect
            })
        } else {
            emptyList()
        }
        // Hidden effects are filtered after sorting, so comparing the sizes of visibleEffects and
        // converted later shows whether anything was filtered.
        val visibleEffects = filterHiddenEffects(converted).toList()

        // Collect effects get the same conversion and stamping but no sorting, quiz check or
        // download check.
        val collectEffects: List<LiveEffect> = model.categoryEffects?.collectEffects?.let { items ->
            filterHiddenEffects(items.map { item ->
                val effect = EffectConverter.convert(item)
                EffectUtils2.attachPanel(effect, panelKey)
                effect.sessionId = sessionId
                effect.urlPrefix = model.url_prefix.firstOrNull()
                EffectTypeChecker.mark(1, effect)
                effect
            }).toList()
        } ?: emptyList()

        EffectUtils2.markCollectEffects(visibleEffects, collectEffects, categoryKey)
        StickerLogger.setCurrentPanel("Sticker")
        StickerLogger.currentSubPanel = ""
        // Unless DownloadCheckConfig.skipCheck is set, isDownloaded is recomputed, and built-in
        // effects count as downloaded.
        if (!DownloadCheckConfig.skipCheck) {
            visibleEffects.forEach { effect ->
                effect.isDownloaded = EffectDownloadChecker.isDownloaded(effect) || EffectUtils2.isBuiltIn(effect)
            }
        }

        // The cache entry is overwritten with only this page's visible effects, even when
        // appending; it is keyed by categoryEffects.categoryKey, or "" when that is missing.
        categoryEffectCache[model.categoryEffects?.categoryKey ?: ""] = visibleEffects

        // The tab name comes from panelTabs and is empty when the tabs have not been loaded.
        val tabName = panelTabs.firstOrNull { it.key == categoryKey }?.name ?: ""
        val existing = categories.firstOrNull { it.key == categoryKey }
        val oldSize = existing?.items?.size
        Logger20.log(
            "EffectMonitor#loadmore",
            "shouldAppend: $shouldAppend, oldSize: $oldSize, newSize: ${visibleEffects.size}"
        )

        // When appending to an existing group, the existing items keep their order and new ones
        // are added only if their effectId is unseen. Example: existing 1, 2, 3 plus a page 3, 4
        // gives 1, 2, 3, 4.
        if (shouldAppend) {
            if (existing == null) {
                categories.add(EffectGroup(tabName, visibleEffects, categoryKey, collectEffects = collectEffects))
                // The third value is true when the hidden filter dropped at least one effect.
                return StickerList2(categoryKey, visibleEffects, visibleEffects.size != converted.size, isRecommendation)
            }
            // Append only effects that are not already in the category.
            val merged = ArrayList<LiveEffect>()
            val seenIds = HashSet<Any?>()
            existing.items.forEach { effect ->
                merged.add(effect)
                seenIds.add(effect.effectId)
            }
            visibleEffects.forEach { effect ->
                if (!seenIds.contains(effect.effectId)) {
                    merged.add(effect)
                    seenIds.add(effect.effectId)
                }
            }
            // Remove then add, so the merged group moves to the end of categories.
            categories.remove(existing)
            categories.add(EffectGroup(tabName, merged, categoryKey))
            return StickerList2(categoryKey, merged, visibleEffects.size != converted.size, isRecommendation)
        }

        // Without append, any stored group for this key is replaced by the new page.
        existing?.let { categories.remove(it) }
        categories.add(EffectGroup(tabName, visibleEffects, categoryKey, collectEffects = collectEffects))
        return StickerList2(categoryKey, visibleEffects, visibleEffects.size != converted.size, isRecommendation)
    }

    companion object {
        private const val MAX_DELETE_CACHE_SIZE = 16
        private const val MAX_EFFECT_FALLBACK_CACHE_SIZE = 16

        /**
         * Builds "extra" as a JSON string holding "effect_recommend", itself the JSON string of
         * the recommend object, the same nesting parseCategoryPage reads. Additional entries are
         * added afterwards, so an "extra" among them overrides this one. putOpt skips null values,
         * so room_id and live_duration_seconds are left out when there is no room.
         */
        @JvmStatic
        fun buildExtraParams(scene: String?, additional: Map<String, String>?): Map<String, String> {
            val params = LinkedHashMap<String, String>()
            val recommend = JSONObject()

            recommend.putOpt("from", if (isFromPreview(isPreviewPage())) 1 else 0)
            recommend.putOpt("scene", ServiceLocator26.get(IBroadcastService::class.java).broadcastScene)
            // role is 0 on the preview or broadcast page and 1 elsewhere.
            recommend.putOpt("role", if (isPreviewPage() || isBroadcastPage()) 0 else 1)
            recommend.putOpt("number_of_audience", AcuStatistics.numberOfAudience)
            recommend.putOpt("room_id", (DataChannelGlobal.get(RoomKey::class.java) as Room?)?.id)
            recommend.putOpt("recommend_scene", scene)

            (DataChannelGlobal.get(RoomKey::class.java) as Room?)?.createTime?.let { createTime ->
                recommend.putOpt("live_duration_seconds", nowMillis() / 1000 - createTime)
            }

            val json = JSONObject().apply {
                putOpt("effect_recommend", ViewUtils5.toJsonString(recommend))
            }
            params["extra"] = ViewUtils5.toJsonString(json)
            additional?.let(params::putAll)
            return params
        }

        /**
         * The condition reduces to: the setting is enabled and publishTime is at or after the
         * threshold. Example with a threshold of 1000: publishTime 1200 is dropped and 800 is
         * kept. When the setting is off, every effect is kept. The result is a new list.
         */
        @JvmStatic
        fun filterHiddenEffects(items: Iterable<LiveEffect>): Iterable<LiveEffect> {
            return items.filter { effect ->
                val hideEffect = LiveEffectNewEffectReverseSetting.enable() &&
                    (!LiveEffectNewEffectReverseSetting.enable() ||
                        effect.publishTime >= LiveEffectNewEffectReverseTimeSetting.getValue())
                !hideEffect
            }
        }
    }
}
