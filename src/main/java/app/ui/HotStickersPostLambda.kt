/*
 * Copies a hot-effects response's effect list, lets the effect cache work on the copy, stores it
 * back and caches any non-empty collection by id, then continues on the main thread with
 * HotStickersPostContinuation.
 */
package app.ui

import app.sticker.PropPanelViewModel
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun postHotStickers(
    response: FetchHotEffectResponse,
    source: PropPanelViewModel,
    resultHolder: FetchResult7<FetchHotEffectResponse>,
) {
    onSubscribeTraceBegin("DefaultStickerSource@cf79.postHotStickers\$1")
    val mutableEffects = ArrayList(response.effects)
    // The cache updates the list in place
    source.effectCache.value.onEffectsLoaded("", mutableEffects)
    // Storing the copy back lets later readers of the response see the cache's changes.
    response.effects = mutableEffects
    response.collection?.let {
        if (it.isNotEmpty()) {
            source.cacheEffectsById(it)
        }
    }
    withContext(Dispatchers.Main) {
        HotStickersPostContinuation(source, resultHolder)
    }
    onSubscribeTraceEnd("DefaultStickerSource@cf79.postHotStickers\$1")
}
