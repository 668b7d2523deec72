/*
 * Resolves live effects by resource id and keeps every hit in one shared concurrent map. Lookups
 * try the cache, then cached pages or channels, then remote fetches. Feature settings decide
 * whether a lookup goes through the sticker view model or through the effect manager held in
 * managerHolder. Responses are converted into groups whose regular and collected effect lists are
 * searched together. Selection and cancellation go through StickerSelectionManager and are
 * announced on dataChannel, which must be assigned before any notification is sent.
 * updateEffectMap routes string maps by category to a lazily built BeautyEffectHandler on
 * background coroutines.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.StickerSelectChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.dataChannel.StickerCancelChannel
import com.bytedance.android.livesdk.dataChannel.StickerSelectedEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAdaptiveSetting
import com.bytedance.android.livesdk.livesetting.watchlive.HideEffectEntrySetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Effect repository: looks up, caches, selects and cancels live effects,
 * either through the sticker view model or directly through the effect manager.
 */
object EffectRepository : EffectRepository2 {

    // Dependencies
    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * Holds the effect manager and its fetch, page cache and download calls. Its effectManager may
     * be null, and each method below handles that case on its own path.
     */
    @JvmField
    val managerHolder = EffectManagerHolder()

    // In-memory effect cache, keyed by resource id
    @JvmField
    val effectCache = ConcurrentHashMap<String, LiveEffect>()

    // Effect handler for beauty operations
    @JvmField
    val handlerLazy = lazy { BeautyEffectHandler() }

    /**
     * Selects the effect on the panel, or cancels it when it is already the selected one
     * and cancelling is requested.
     */
    @JvmStatic
    fun selectOrCancelEffect(effect: LiveEffect, panel: String, enterFrom: String?, cancelIfSelected: Boolean) {
        // Only the first selected effect of the panel is compared. With nothing selected,
        // firstOrNull gives null, so any effect passed in takes the select branch.
        if (StickerSelectionManager.getInstance().getSelectedEffects(panel).firstOrNull() == effect) {
            // When the effect is already selected and cancelIfSelected is false, nothing happens:
            // no state change and no event.
            if (cancelIfSelected) {
                StickerSelectionManager.getInstance().cancelSelectedEffect(effect, panel)
                // With dataChannel still null the selection state changes, but no notification is
                // sent.
                dataChannel?.Py0(StickerCancelChannel::class.java, effect)
            }
        } else {
            StickerSelectionManager.getInstance().selectEffect(effect, panel)
            // The selection is stored first, then announced with nU on the select channel, before
            // the selected event.
            dataChannel?.nU(StickerSelectChannel::class.java, effect)
            if (!EffectUtils.shouldSkipSelectedEvent(effect)) {
                // The event always carries EffectPanels.DEFAULT_PANEL and false, whatever panel
                // was passed in.
                dataChannel?.Py0(
                    StickerSelectedEvent::class.java,
                    StickerSelectedInfo(effect, EffectPanels.DEFAULT_PANEL, enterFrom, false)
                )
            }
        }
    }

    /**
     * Finds the effect with the given resource id in a favorite list response
     */
    @JvmStatic
    fun findFavoriteEffect(response: FetchFavoriteListResponse, resourceId: String?, tabKey: String?): LiveEffect? {
        // The tab key fills both converter arguments.
        val converted = CategoryEffectConverter(tabKey, tabKey).convertFavorites(response)
        val allEffects = ArrayList<LiveEffect>()
        // Regular effects come before collected ones, so an id present in both lists resolves to
        // the regular entry.
        allEffects.addAll(converted.effects)
        allEffects.addAll(converted.collectEffects)
        return allEffects.firstOrNull { it.resourceId == resourceId }
    }

    /**
     * Finds the effect with the given resource id in a category page
     */
    @JvmStatic
    fun findCategoryEffect(model: CategoryPageModel, resourceId: String?, tabKey: String?): LiveEffect? {
        val converter = CategoryEffectConverter(tabKey, tabKey)
        // Null category effects or collect lists are passed on to the converter as null.
        val converted = converter.convertCategory(
            model.categoryEffects?.effects,
            model.categoryEffects?.collectEffects
        )
        val allEffects = ArrayList<LiveEffect>()
        allEffects.addAll(converted.effects)
        allEffects.addAll(converted.collectEffects)
        return allEffects.firstOrNull { it.resourceId == resourceId }
    }

    /**
     * Finds the effect with the given resource id in a panel's channel response,
     * using the converter that fits the panel
     */
    @JvmStatic
    fun findChannelEffect(response: EffectChannelResponse, panel: String?, resourceId: String?): LiveEffect? {
        // The panel name picks the converter, and only the first converted group is searched. With
        // no group the method returns null.
        val converted = when (panel) {
            "livefiltercomposerexperiment" -> ComposerFilterConverter().convert(response).firstOrNull()
            EffectPanels.GROUPED_PANEL -> GroupedEffectConverter(true).convert(response).firstOrNull()
            else -> DefaultEffectConverter().convert(response).firstOrNull()
        } ?: return null
        val allEffects = ArrayList<LiveEffect>()
        allEffects.addAll(converted.effects)
        allEffects.addAll(converted.collectEffects)
        return allEffects.firstOrNull { it.resourceId == resourceId }
    }

    /**
     * Loads a page of category effects on the IO dispatcher
     */
    @JvmStatic
    suspend fun loadCategoryPage(count: Int, panel: String, tabKey: String, cursor: String) =
        withContext(Dispatchers.IO) {
            // count and cursor come from the caller, while the remaining arguments are fixed at 0,
            // 0 and null.
            managerHolder.fetchCategoryPage(panel, tabKey, count, 0, 0, cursor, null)
        }

    /**
     * Get effect by resource ID from cache or fetch it, then tag it with the tab key
     */
    suspend fun getEffect(
        resourceId: String,
        panel: String,
        tabKey: String
    ): LiveEffect? {
        // A cache hit is taken first on both paths, so a known id is reused whatever the settings.
        var liveEffect = effectCache[resourceId]
        // When either setting is on, a cache miss is left entirely to the view model's iG2. Cached
        // pages, logging and remote fetches are skipped.
        val useAdaptive = LiveEffectAdaptiveSetting.INSTANCE.enable() ||
                LiveStickerDataSourceOptSetting.INSTANCE.enable()
        if (useAdaptive) {
            if (liveEffect == null) {
                liveEffect = StickerEffectViewModelHolder.getViewModel().iG2(resourceId, panel, tabKey)
            }
        } else {
            if (liveEffect == null) {
                // Second source on the non-adaptive path: the category page the manager already
                // holds for this panel and tab.
                val cachedPage = managerHolder.getCachedCategoryPage(panel, tabKey)
                if (cachedPage != null) {
                    liveEffect = findCategoryEffect(cachedPage, resourceId, tabKey)
                }
            }
            if (liveEffect == null) {
                Logger.info("LiveEffectController", "getEffectFromCacheFail\uff1a$resourceId")
            } else {
                Logger.info("LiveEffectController", "getEffectFromCacheSuccess\uff1a$resourceId")
            }
            // Fetch from remote when nothing is cached or the cached data is outdated
            if (liveEffect == null || managerHolder.needsRemoteUpdate(panel, tabKey)) {
                // Tab keys are checked before the panel name, so a "favorite" tab on the
                // horizontal panel still uses the favorite list.
                liveEffect = when {
                    tabKey == "favorite" -> {
                        // Only the response half of the pair is used, and any error half is
                        // ignored.
                        val favorites = managerHolder.fetchFavoriteList(panel, null).first
                        favorites?.let { findFavoriteEffect(it, resourceId, tabKey) }
                    }
                    tabKey == "Recents" -> {
                        // Suspends until RecentEffectListener resumes the continuation, so this
                        // branch waits for the effect manager's callback. Without an effect
                        // manager it resumes at once with no response.
                        val recents = suspendCoroutine<FetchFavoriteListResponse?> { continuation ->
                            val effectManager = managerHolder.effectManager
                            if (effectManager == null) {
                                continuation.resume(null)
                            } else {
                                effectManager.fetchRecentUsedEffect(
                                    panel, null, RecentEffectListener(continuation)
                                )
                            }
                        }
                        // Recents arrive in the same response type as favorites, so the same
                        // search is reused.
                        recents?.let { findFavoriteEffect(it, resourceId, tabKey) }
                    }
                    panel == "livehorizontaleffects" -> {
                        // This panel is looked up through its effect channel instead of a category
                        // page.
                        val response = managerHolder.fetchEffectChannel("livehorizontaleffects", null).data
                        response?.let { findChannelEffect(it, panel, resourceId) }
                    }
                    else -> {
                        // Requests the first page, with cursor "0" and count 0.
                        val result = managerHolder.fetchCategoryPage(panel, tabKey, 0, 0, 0, "0", null)
                        // A page is logged as success and an error as failure. If both are null
                        // nothing is logged and the result is null.
                        if (result.first != null) {
                            Logger.info("LiveEffectController", "getEffectFromRemoteSuccess: $resourceId")
                        } else if (result.second != null) {
                            Logger.info(
                                "LiveEffectController",
                                "getEffectFromRemoteFail: $resourceId, reason = ${result.second?.msg}"
                            )
                        }
                        result.first?.let { findCategoryEffect(it, resourceId, tabKey) }
                    }
                }
            }
        }
        if (liveEffect == null) return null
        // Results from every path are cached here, including those from the view model.
        effectCache[resourceId] = liveEffect
        // Both tab calls run on each successful return, cache hits included. The cached object is
        // the one mutated, so it carries the latest caller's tab key.
        liveEffect.LLJLILLLLZIIL(tabKey)
        liveEffect.LJIIIIZZ(tabKey)
        return liveEffect
    }

    /**
     * Get effect from cache or fetch it from the panel's channel
     */
    suspend fun getEffectFromChannel(
        resourceId: String,
        panel: String
    ): LiveEffect? {
        // A cache hit is returned without checking the panel, so an id cached from another panel
        // is returned as it is.
        val cachedEffect = effectCache[resourceId]
        if (cachedEffect != null) {
            effectCache[resourceId] = cachedEffect
            return cachedEffect
        }

        // Only the adaptive setting is checked here. Unlike getEffect, the sticker data source
        // setting has no effect on this method.
        var liveEffect = if (LiveEffectAdaptiveSetting.INSTANCE.enable()) {
            StickerEffectViewModelHolder.getViewModel().LLILLJJLI.LJIJJLI(resourceId, panel)
        } else {
            managerHolder.getCachedEffectChannel(panel)?.let { findChannelEffect(it, panel, resourceId) }
        }

        // Not found locally: ask for the channel again
        if (liveEffect == null) {
            // Second attempt, through LJIIJ or a fresh channel fetch, made only after the local
            // lookup missed.
            liveEffect = if (LiveEffectAdaptiveSetting.INSTANCE.enable()) {
                StickerEffectViewModelHolder.getViewModel().LLILLJJLI.LJIIJ(resourceId, panel, null)
            } else {
                managerHolder.fetchEffectChannel(panel, null).data?.let {
                    findChannelEffect(it, panel, resourceId)
                }
            }
        }

        if (liveEffect == null) return null
        // The effect is cached, but unlike getEffect no tab tags are applied.
        effectCache[resourceId] = liveEffect
        return liveEffect
    }

    /**
     * Fetch effects by resource IDs from SDK and tag them with panel and tab key
     */
    suspend fun fetchEffectList(
        panel: String?,
        commercialFilter: List<String>,
        tabKey: String?,
        extras: Map<String, String?>?
    ): List<LiveEffect> {
        // Log request
        Logger.info("EffectMonitor#resReq", "$tabKey, $commercialFilter")

        // Fetch from SDK
        val result = managerHolder.fetchEffectsByResourceIds(extras, commercialFilter)

        // Process results
        @Suppress("UNCHECKED_CAST")
        val effects = result?.first as List<Effect>?

        return effects?.map { effect ->
            EffectConverter.toLiveEffect(effect).apply {
                // The converted effect is logged before tagging, so the panel shown is the one it
                // carried from conversion.
                Logger.info(
                    "EffectMonitor#resReq",
                    "${this.panel}, ${LJLLI()}, ${LIZIZ()}, ${this.resourceId}"
                )
                // Tags the effect with the caller's panel and tab key, even when these are null.
                LJJLIIJ(panel)
                LJIIIIZZ(tabKey)
                LLJLILLLLZIIL(tabKey)
            }
        } ?: emptyList()
    }

    /**
     * Fetch the category page and find the effect in it
     */
    suspend fun fetchCategoryEffect(
        resourceId: String,
        panel: String,
        tabKey: String
    ): LiveEffect? {
        // With the adaptive setting on, the view model's answer is returned as is: no cache read,
        // no cache write.
        if (LiveEffectAdaptiveSetting.INSTANCE.enable()) {
            return StickerEffectViewModelHolder.getViewModel().LLILLJJLI.LJIJJ(resourceId, panel, tabKey)
        }
        // Only the already held page is consulted and nothing is fetched, so an uncached page
        // gives null.
        val result = managerHolder.getCachedCategoryPage(panel, tabKey)
        return if (result != null) findCategoryEffect(result, resourceId, tabKey) else null
    }

    /**
     * Update effect map with fetch results
     */
    override fun updateEffectMap(resultMap: Map<String, String>) {
        // The handler is built on the first call and shared by every later call.
        val effectHandler = handlerLazy.value
        // A missing or unknown category falls to the last branch and only shows the fail tips.
        when (resultMap["category"]) {
            "filter" -> {
                // Fire-and-forget on a new IO scope: the method returns before the filter is
                // applied.
                CoroutineScope(Dispatchers.IO).launch {
                    effectHandler.applyFilter(resultMap)
                }
            }
            "effect" -> {
                val failTips = resultMap["fail_tips"]
                val resourceId = resultMap["resource_id"]
                val tabKey = resultMap["tab_key"]
                val from = resultMap["from"]

                // Needs a resource id, plus a tab key unless the map comes from play_book. For
                // example, {resource_id=abc, from=play_book} passes with no tab key.
                if (!resourceId.isNullOrEmpty() && (!tabKey.isNullOrEmpty() || from == "play_book")) {
                    // panel_name is optional and falls back to the default panel.
                    val panel = resultMap["panel_name"] ?: EffectPanels.DEFAULT_PANEL
                    CoroutineScope(Dispatchers.IO).launch {
                        effectHandler.applyEffect(resourceId, panel, tabKey, from, resultMap, failTips)
                    }
                } else {
                    BeautyEffectHandler.showFailTips(failTips)
                    // The broadcast service may be absent, and then only the tips are shown.
                    ServiceLocator.getService(IBroadcastService::class.java)
                        ?.notifyApplyStatusAndSaveStatus(EffectType.EFFECTS, ApplyStatus.APPLY_FAILED, null)
                }
            }
            "beauty" -> {
                // Both lists must be present, otherwise the fail tips are shown.
                if (resultMap.containsKey("resource_id_list") && resultMap.containsKey("tag_value_list")) {
                    // Brackets are removed only when both are present. Pieces are not trimmed, so
                    // "[a, b]" gives "a" and " b", and "[]" gives one empty string.
                    val resourceIdList = resultMap["resource_id_list"]
                        ?.removeSurrounding("[", "]")
                        ?.split(",")
                    val tagValueList = resultMap["tag_value_list"]
                        ?.removeSurrounding("[", "]")
                        ?.split(",")

                    // The lists pair up by position, so three ids with two values fail and show
                    // the tips.
                    if (resourceIdList != null && tagValueList != null &&
                        resourceIdList.size == tagValueList.size
                    ) {
                        CoroutineScope(Dispatchers.IO).launch {
                            effectHandler.applyBeauty(resourceIdList, tagValueList, resultMap)
                        }
                    } else {
                        BeautyEffectHandler.showFailTips(resultMap["fail_tips"])
                    }
                } else {
                    BeautyEffectHandler.showFailTips(resultMap["fail_tips"])
                }
            }
            else -> BeautyEffectHandler.showFailTips(resultMap["fail_tips"])
        }
    }

    /**
     * Get effect from cache or fetch it from its category
     */
    override suspend fun getEffectOrFetch(
        resourceId: String,
        panel: String,
        tabKey: String
    ): LiveEffect? {
        // A miss goes to fetchCategoryEffect, which stores nothing in the cache, and a hit is
        // returned without tab tags.
        return effectCache[resourceId] ?: fetchCategoryEffect(resourceId, panel, tabKey)
    }

    /**
     * Convert a batch of effect IDs into live effects
     */
    override suspend fun fetchEffectsByIds(effectIds: List<String>): List<LiveEffect> {
        // Turns the callback into a suspension. It resumes at once with an empty list when effects
        // are hidden, and otherwise after the background fetch.
        return suspendCoroutine { continuation ->
            fetchEffectsAsync(effectIds) { effects ->
                continuation.resume(effects)
            }
        }
    }

    /**
     * Fetch a single effect through the sticker view model
     */
    override suspend fun fetchEffectById(effectId: String): LiveEffect? {
        // dataChannel is passed as it stands, even when null.
        return StickerEffectViewModelHolder.getViewModel().qG2(dataChannel, effectId)
    }

    /**
     * Check if effect is ready for use
     */
    override fun isEffectReady(effect: Effect): Boolean {
        val effectManager = managerHolder.effectManager
        // With no effect manager the effect is reported as ready.
        return effectManager?.isEffectDownloaded(effect) ?: true
    }

    /**
     * Fetch effects asynchronously with callback
     */
    override fun fetchEffectsAsync(
        effectIds: List<String>,
        callback: ((List<LiveEffect>) -> Unit)?
    ) {
        // The view model is obtained before the hide check, so the check comes after it.
        val viewModel: StickerEffectViewModel = StickerEffectViewModelHolder.getViewModel()
        // Effects are hidden: report an empty result right away
        if (HideEffectEntrySetting.INSTANCE.shouldHide()) {
            callback?.invoke(emptyList())
            return
        }
        Logger.info("StickerEffectViewModel", "fetchEffectList: $effectIds")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Ids are resolved one after another, in order. Ids that resolve to null are dropped,
            // so the list can be shorter than the input.
            val effects = effectIds.mapNotNull { viewModel.qG2(dataChannel, it) }
            // The callback runs on the IO dispatcher, not on the caller's thread.
            callback?.invoke(effects)
        }
    }

    override fun clearEffects() {
        // Only sets the monitor flag. effectCache and selections are left untouched.
        AdaptiveEffectMonitor.enabled = true
    }

    /**
     * Check if the first selected effect of the panel has the given resource ID
     */
    override fun isEffectMatch(resourceId: String?, panel: String): Boolean {
        // With nothing selected and a null resourceId, both sides are null and the result is true.
        val effect = StickerSelectionManager.getInstance().getSelectedEffects(panel).firstOrNull()
        return effect?.resourceId == resourceId
    }

    /**
     * Cancel the effect with the given resource ID on the panel
     */
    override suspend fun cancelEffect(panel: String, effectId: String) {
        // Resolves through the view model, not effectCache. An id that does not resolve cancels
        // nothing.
        val effect = fetchEffectsByIds(listOf(effectId)).firstOrNull()
        effect?.apply {
            // The cancel event goes out before the selection is cleared, the reverse of the order
            // in selectOrCancelEffect.
            dataChannel?.Py0(StickerCancelChannel::class.java, this)
            StickerSelectionManager.getInstance().cancelSelectedEffect(this, panel)
        }
    }

    /**
     * Apply effect with callbacks
     */
    override suspend fun applyEffectWithCallbacks(
        resourceId: String,
        panel: String,
        tabKey: String,
        onStart: () -> Unit,
        onSuccess: (LiveEffect) -> Unit,
        onFailure: (LiveEffect) -> Unit,
        isFavorited: Boolean,
        isTCR: Boolean
    ): LiveEffect? = withContext(Dispatchers.IO) {
        // All three callbacks run on the IO dispatcher. When no effect is found, neither onSuccess
        // nor onFailure is called.
        onStart()
        val effect = getEffect(resourceId, panel, tabKey)
        if (effect != null) {
            // This runs getEffect a second time, and the value cached by the first call usually
            // answers it.
            if (ensureEffectDownloaded(resourceId, panel, tabKey)) {
                onSuccess(effect)
            } else {
                onFailure(effect)
            }
        }
        effect
    }

    /**
     * Make sure the effect's resources are downloaded
     */
    override suspend fun ensureEffectDownloaded(
        resourceId: String,
        panel: String,
        tabKey: String
    ): Boolean {
        if (LiveEffectAdaptiveSetting.INSTANCE.enable()) {
            // With the adaptive setting on, the view model's ZF2 decides the result alone.
            return StickerEffectViewModelHolder.getViewModel().ZF2(resourceId, panel, tabKey)
        }
        val effect = getEffect(resourceId, panel, tabKey) ?: return false
        // Without the wrapped Effect there is nothing to check or download, so the result is
        // false.
        val original = effect.LIZJ ?: return false
        val effectManager = managerHolder.effectManager
        // Downloads only when a manager exists and reports the effect as missing. With no manager
        // the result is true.
        return if (effectManager != null && !effectManager.isEffectDownloaded(original)) {
            managerHolder.downloadEffect(original)
        } else {
            true
        }
    }

    override fun release() {
        // Only resets the monitor's selected index to -1. Cache and selections are kept.
        AdaptiveEffectMonitor.selectedIndex = -1
    }
}
