/*
 * Loads the effect and draft lists for a MyEffectsViewModel and reports loading, success or error
 * through postResult. When the network is down and the cache setting is on, it rebuilds both lists
 * from cached JSON. Otherwise it fetches them concurrently, writes them to the cache in the
 * background and deduplicates drafts against submitted effects. Both paths then call
 * prepareEffects, set draftEffects, run findEffectPosition and onEvent in that order before
 * posting success.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Any missing step in the config chain, the cache or the converter, or an absent cache entry,
 * gives null. A conversion exception is logged and also gives null, so callers cannot tell an
 * empty cache from a broken one.
 */
private fun loadFromCache(viewModel: MyEffectsViewModel, key: String, type: Class<*>): Any? {
    val effectConfig = viewModel.repository.getAppConfig()
        .getConfig()
        .getEffectConfiguration()
        ?.getEffectConfig() ?: return null
    val cacheManager = effectConfig.cache ?: return null
    val jsonConverter = effectConfig.jsonConverter ?: return null
    val json = cacheManager.get(key) ?: return null
    return try {
        jsonConverter.converter.convertJsonToObj(json, type)
    } catch (e: Exception) {
        ToolsLog.error(LogLevel5.ERROR, "MyEffectsViewModel", "loadFromCache($key) failed: ${e.message}")
        null
    }
}

/**
 * Read twice per fetch: once to allow the offline cache path, and again to decide whether fresh
 * results get written back to the cache.
 */
private fun isCreateTabCacheEnabled(): Boolean {
    return SettingsManager2.getPrimaryProvider().getBoolean(31744, "is_create_tab_cache_enabled", true, false)
}

suspend fun CoroutineScope.fetchNetworkDataSuspend(
    viewModel: MyEffectsViewModel,
    selectedEffectId: String,
    selectedCateId: String
) {
    TraceLogger.begin("MyEffectsViewModel@4e1b.fetchNetworkData\$2")
    viewModel.postResult(FetchResult7.ofLoading())

    // If network is unavailable and cache is enabled, try to use cached data
    if (!NetworkUtils.isNetworkAvailable(ServiceLocator.context) && isCreateTabCacheEnabled()) {
        val cachedEffects = loadFromCache(viewModel, DraftCacheKeys.cacheKey(), CachedEffectList::class.java) as CachedEffectList?
        val cachedSubmittedList = cachedEffects?.effects
        val cachedDrafts = loadFromCache(viewModel, DraftCacheKeys.draftCacheKey(), CachedDraftEffects::class.java) as CachedDraftEffects?
        val cachedDraftList: List<DraftEffect>? = cachedDrafts?.effects
        // Both cached lists must be present. If either is missing, the offline path ends with an
        // error and does not fall through to the network.
        if (cachedSubmittedList != null && cachedDraftList != null) {
            // Deduplication runs on the IO dispatcher. Its combined list, not the raw submitted
            // list, feeds the position lookup and the first onEvent count.
            val combined = withContext(CoroutineDispatchers.ioDispatcher) {
                DedupEffectsCoroutine(viewModel, cachedDraftList, cachedSubmittedList)
            }
            viewModel.prepareEffects(cachedSubmittedList)
            viewModel.draftEffects.setValue(cachedDraftList)
            viewModel.findEffectPosition(selectedEffectId, selectedCateId, cachedSubmittedList, combined)
            viewModel.effectRepository.onEvent(combined.size, cachedSubmittedList.size)
            viewModel.postResult(FetchResult7.ofSuccess(cachedSubmittedList))
        } else {
            viewModel.postResult(FetchResult7.ofError(Exception("No network and no cache")))
            TraceLogger.end("MyEffectsViewModel@4e1b.fetchNetworkData\$2")
            return
        }
        // The early return skips the trace end at the bottom, so each offline branch closes the
        // trace itself.
        TraceLogger.end("MyEffectsViewModel@4e1b.fetchNetworkData\$2")
        return
    }

    try {
        // Start both network calls concurrently using coroutine async
        val effectsDeferred = async { FetchEffectsCoroutine(viewModel) }
        val draftsDeferred = async { FetchDraftsCoroutine(viewModel) }

        // Await effects first, then drafts
        val effects = effectsDeferred.await()
        val drafts = draftsDeferred.await()

        // If cache enabled, store submitted effects and draft effects
        if (isCreateTabCacheEnabled()) {
            // Cache writes run in viewModelScope, outside this try, so they do not delay the
            // result. Their failures are not reported through postResult.
            viewModel.viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
                SubmittedEffectsSuspendLambda(viewModel, effects)
            }
            viewModel.viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
                DraftEffectsSuspendLambda(viewModel, drafts)
            }
        }

        // Deduplicate the drafts against the submitted effects
        val resultList = withContext(CoroutineDispatchers.ioDispatcher) {
            DedupEffectsCoroutine(viewModel, drafts, effects)
        }
        viewModel.prepareEffects(effects)

        viewModel.draftEffects.setValue(drafts)
        viewModel.findEffectPosition(selectedEffectId, selectedCateId, effects, resultList)
        viewModel.effectRepository.onEvent(resultList.size, effects.size)
        ToolsLog.debug("AMESDK", "draftsEffectsDedupped = $resultList")
        viewModel.postResult(FetchResult7.ofSuccess(effects))
    } catch (e: Exception) {
        ALog.e("DiyProp", e.message)
        viewModel.postResult(FetchResult7.ofError(e))
    }
    // Reached after online success or a caught error, closing the trace begun at entry.
    TraceLogger.end("MyEffectsViewModel@4e1b.fetchNetworkData\$2")
}
