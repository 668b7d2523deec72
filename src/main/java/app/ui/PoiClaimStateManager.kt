/*
 * Tracks the current and previous claim page states and keeps per-page state caches. The caches
 * live in one JSON map, keyed by pageKey, stored in PoiClaimCache.keva under cacheKey().
 * savePageCache and deletePageCache both read and write that map for currentState's pageKey, so
 * currentState must be set through switchPageState first. Each switch also remembers the page key
 * per user, notifies the view model, and logs a load_content event.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimViewModel

class PoiClaimStateManager(val viewModel: PoiClaimViewModel) {

    /**
     * Receives the old currentState on each switch.
     */
    var previousState: PoiClaimState? = null

    var currentState: PoiClaimState? = null

    /**
     * 将当前 pageKey 对应的 stateCache 合并进缓存
     */
    fun savePageCache(stateCache: HashMap<String, Any?>?) {
        if (stateCache == null) return
        // Nothing is written when the cache is null or there is no current page key.
        val pageKey = currentState?.pageKey ?: return
        val gson = GsonHelper.gson
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        val cachedString = PoiClaimCache.keva.getString(PoiClaimCache.cacheKey(), "")
        // 缓存为空或解析失败时从空 map 开始
        val mapStringCache: MutableMap<String, Any?> = if (cachedString.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            try {
                // A null parse result is treated the same as an empty cache.
                gson.fromJson<MutableMap<String, Any?>>(cachedString, type) ?: mutableMapOf()
            } catch (e: Exception) {
                mutableMapOf()
            }
        }
        // Only the current page's entry is merged. For example, stored {"a":1}, pageKey "b" and
        // stateCache {"b":2,"c":3} give {"a":1,"b":2}; a missing key stores a null value.
        mapStringCache[pageKey] = stateCache[pageKey]
        PoiClaimCache.keva.storeString(
            PoiClaimCache.cacheKey(),
            GsonProtectorUtils.toJson(gson, mapStringCache)
        )
    }

    /**
     * 删除当前 pageKey 对应的缓存，并交给当前 state 处理
     */
    fun deletePageCache(stateManager: PoiClaimStateManager, navigator: Navigator) {
        // With no page key or an empty stored cache, nothing is removed, but handle below still
        // runs.
        currentState?.pageKey?.let { pageKey ->
            val stateCache = PoiClaimCache.keva.getString(PoiClaimCache.cacheKey(), "")
            if (stateCache.isNullOrEmpty()) return@let
            val gson = GsonHelper.gson
            val mapStringCache = GsonProtectorUtils.fromJson(
                gson,
                stateCache,
                object : TypeToken<Map<String, Any?>>() {}.type
            ) as MutableMap<String, Any?>? ?: mutableMapOf()
            "Before deletePartOfPoiClaimCacheByPageKey pageKey=$pageKey map=$mapStringCache".log()
            mapStringCache.remove(pageKey)
            "After deletePartOfPoiClaimCacheByPageKey pageKey=$pageKey map=$mapStringCache".log()
            PoiClaimCache.keva.storeString(
                PoiClaimCache.cacheKey(),
                GsonProtectorUtils.toJson(gson, mapStringCache)
            )
        }
        // The state handles navigation only after its cache entry is gone.
        currentState?.handle(stateManager, navigator)
    }

    /**
     * Keeps the two state assignments and the key store consistent across concurrent switches on
     * this instance.
     */
    @Synchronized
    fun switchPageState(nextState: PoiClaimState, isBackNavigation: Boolean) {
        "switchToNewPageState from $currentState to $nextState".log()
        previousState = currentState
        currentState = nextState
        // Back navigation leaves the stored last page key as it was set by the latest forward
        // switch.
        if (!isBackNavigation) {
            // The key includes the user id, so each account keeps its own last page.
            val curUserId = AccountProxy.userService().curUserId
            PoiClaimCache.keva.storeString("poi_claim_last_page_key_$curUserId", nextState.pageKey)
        }
        // Runs after currentState is updated, so the view model sees the new state.
        viewModel.onPageStateChanged()
        val pageKey = nextState.pageKey
        PoiClaimMonitor.logEvent("load_content") {
            this["page_key"] = pageKey
        }
    }
}
