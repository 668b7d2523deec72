/*
 * Wraps the callback-based EffectManager from the host creative tool service in suspend functions,
 * one per query. Each function uses suspendCoroutine and hands the continuation to a callback
 * object, so the caller stays suspended until that callback resumes it. When no manager exists,
 * each function resumes at once with false, null or a pair of nulls. fetchResource builds on
 * fetchEffectListByIds and converts the matching Effect to a LiveEffect. attachPanel and
 * fetchLiveEffect build on fetchResource to resolve child and dependent resources.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFixFetchSingleTechSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EffectRepository2 {

    /**
     * Read once at construction. A null manager makes every call below return its empty result
     * without sending a request.
     */
    val effectManager: EffectManager? = ServiceLocator26.getService(
        IHostCreativeTool::class.java
    ).effectManager

    suspend fun isCategoryUpdated(
        panel: String,
        category: String
    ): Boolean {
        // The early return ends the block right after resuming, so the manager call runs only when
        // a manager exists, and only its callback resumes the continuation.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(false)
            effectManager?.checkCategoryIsUpdate(panel, category, null, CheckCategoryCallback(continuation))
        }
    }

    suspend fun isPanelUpdated(panel: String): Boolean {
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(false)
            effectManager?.checkPanelIsUpdate(panel, CheckPanelCallback(continuation))
        }
    }

    suspend fun fetchEffect(effect: Effect): Boolean {
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(false)
            effectManager?.fetchEffect(effect, FetchEffectCallback(continuation, 3))
        }
    }

    suspend fun fetchCategoryEffect(
        panel: String,
        category: String,
        count: Int,
        sortedPosition: Int,
        loadMore: Int,
        extra: String?,
        adaptorExtras: Map<String, String>?
    ): EffectChannelResponse? {
        // Paging arguments and extras are forwarded unchanged. The result is whatever
        // FetchCategoryCallback resumes with.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchCategoryEffect(
                panel,
                category,
                count,
                sortedPosition,
                loadMore,
                extra,
                adaptorExtras,
                FetchCategoryCallback(continuation)
            )
        }
    }

    suspend fun fetchCategoryEffectFromCache(
        panel: String,
        category: String
    ): EffectChannelResponse? {
        // Unlike fetchCategoryEffect, the cache lookup passes fixed values for the three numeric
        // arguments and the string argument, so callers choose only the panel and category.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchCategoryEffectFromCache(
                panel,
                category,
                0,
                0,
                0,
                "0",
                FetchCategoryCacheCallback(continuation)
            )
        }
    }

    suspend fun fetchEffectList(
        panel: String,
        adaptorExtras: Map<String, String>?
    ): EffectChannelResponse? {
        // Requests the panel's channel list with the boolean argument fixed to false.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchEffectList(
                panel,
                false,
                adaptorExtras,
                FetchChannelListener(continuation, 0)
            )
        }
    }

    suspend fun fetchEffectListFromCache(
        categoryKey: String
    ): EffectChannelResponse? {
        // This function and fetchChannelFromCache make the same cache call and differ only in the
        // integer given to FetchChannelListener: 1 here and 3 there.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchEffectListFromCache(
                categoryKey,
                FetchChannelListener(continuation, 1)
            )
        }
    }

    suspend fun fetchEffectListByIds(
        adaptorExtras: Map<String, String>?,
        resourceIds: List<String>
    ): Pair<List<Effect>?, String?> {
        // Returns the fetched effects paired with a string. fetchResource treats that second value
        // as an unzip directory.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(Pair(null, null))
            effectManager?.fetchEffectList(
                resourceIds,
                adaptorExtras,
                FetchEffectListByIdsCallback2(continuation)
            )
        }
    }

    suspend fun fetchChannelFromCache(
        panel: String
    ): EffectChannelResponse? {
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchEffectListFromCache(
                panel,
                FetchChannelListener(continuation, 3)
            )
        }
    }

    suspend fun fetchFavoriteList(
        panel: String,
        adaptorExtras: Map<String, String>?
    ): EffectChannelResponse? {
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchFavoriteList(
                panel,
                adaptorExtras,
                FetchFavoriteCallback(continuation)
            )
        }
    }

    suspend fun fetchGradeEffectList(
        resourceIds: List<String>
    ): EffectChannelResponse? {
        // Only resource ids are supplied, and the second argument is always null.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchGradeEffectList(
                resourceIds,
                null,
                FetchGradeCallback(continuation)
            )
        }
    }

    suspend fun fetchPanelInfo(
        panel: String,
        adaptorExtras: Map<String, String>?
    ): EffectPanelResponse? {
        // The boolean, string and numeric arguments are fixed, and fetchPanelInfoFromCache passes
        // the same fixed values to the cache call.
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchPanelInfo(
                panel,
                false,
                "",
                0,
                0,
                0,
                adaptorExtras,
                FetchPanelCallback(continuation)
            )
        }
    }

    suspend fun fetchPanelInfoFromCache(
        panel: String
    ): EffectPanelResponse? {
        return suspendCoroutine { continuation ->
            if (effectManager == null) return@suspendCoroutine continuation.resume(null)
            effectManager?.fetchPanelInfoFromCache(
                panel,
                false,
                "",
                0,
                0,
                0,
                FetchPanelCacheCallback(continuation)
            )
        }
    }

    /**
     * Resolves at most one level of dependency. If the first result names a dependent resource,
     * that resource is fetched and returned instead, even when the second fetch yields null, and
     * the dependent resource's own dependency is not followed.
     */
    suspend fun fetchLiveEffect(panel: String, resourceId: String): LiveEffect? {
        val liveEffect = fetchResource(panel, resourceId)
        val newResourceId = liveEffect?.getDependentResourceId()
        // a dependent resource replaces the first result
        return if (newResourceId != null) fetchResource(panel, newResourceId) else liveEffect
    }

    suspend fun attachPanel(effect: LiveEffect?, panel: String, resourceIds: List<String>): LiveEffect? {
        // Fetches the child ids under the same panel and converts each Effect to a LiveEffect.
        // When the fetch yields no list, the effect is returned without children, and a null
        // effect stays null.
        val effects = fetchEffectListByIds(
            mutableMapOf("panel" to panel),
            resourceIds
        ).first?.map {
            it.convert()
        }
        if (effects != null) {
            effect?.setChildEffects(effects)
        }
        return effect
    }

    suspend fun fetchResource(panel: String, resourceId: String): LiveEffect? {
        // Fetches one id and keeps only the effect whose resource_id equals it. If nothing matches
        // or the fetch returns nothing, a placeholder LiveEffect from IEffectService takes its
        // place.
        val (effects, unzipDir) = fetchEffectListByIds(mutableMapOf("panel" to panel), Collections.singletonList(resourceId))
        val liveEffect =
            effects?.firstOrNull { it.resource_id == resourceId }?.let {
                it.convert().apply {
                    // The unzip directory from the fetch is copied onto the effect only while this
                    // setting is on.
                    if (MultiGuestFixFetchSingleTechSetting.getValue()) {
                        setUnzipDir(unzipDir)
                    }
                }
            } ?: ServiceLocator26.getService(
                IEffectService::class.java
            ).createEffectByType(
                EffectType3.PLACEHOLDER
            )
        val list = arrayListOf(liveEffect)
        // processEffects may drop entries, so an emptied list yields null.
        EffectUtils2.processEffects(list)
        if (list.isEmpty()) return null
        val e = ListProtector.get(list, 0) as LiveEffect
        // An effect that needs children is returned only with them attached. If it lists no child
        // ids, the result is null.
        if (!LiveEffectChecker.needsChildEffects(e)) return e
        return e.getChildResourceIds()?.let { resourceIds ->
            attachPanel(e, panel, resourceIds)
        }
    }
}
