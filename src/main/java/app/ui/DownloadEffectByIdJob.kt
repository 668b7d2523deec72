/*
 * Resolves an effect by id and reports the outcome to a callback, always posting it through
 * provider.scope on Dispatchers.Main. run() first looks in the provider's effect cache. A cached
 * effect that the effect manager reports ready is delivered at once; otherwise it is downloaded,
 * and either a success or a failure coroutine is launched. On a cache miss, run() checks the
 * network and then fetches the effect by id. Every return path closes the trace section that run()
 * opened.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadEffectByIdJob(
    private val provider: DefaultResourceProvider,
    private val effectId: String,
    private val callback: FetchCallback6<Effect>,
) {
    suspend fun run() {
        val startTag = "DefaultResourceProvider@b5b8.downloadEffectById$3"
        TraceSection.begin(startTag)

        // Any exception from the cache lookup is treated as a miss, so the job falls through to
        // the network check instead of failing.
        val cachedEffect = try {
            provider.effectCache.get(effectId)
        } catch (e: Exception) {
            null
        }
        if (cachedEffect != null) {
            val isReady = provider.getEffectManager().isEffectReady(cachedEffect)
            if (isReady) {
                // the effect is already on disk, report it without downloading
                provider.scope.launch(
                    Dispatchers.Main,
                    block = EffectReadyCoroutine(callback, cachedEffect)
                )
                TraceSection.end(startTag)
                return
            }
            // A cached effect that is not ready is downloaded by suspending here; a null result
            // selects the failure coroutine rather than the success one.
            val downloaded = provider.awaitDownloadEffect(cachedEffect)
            if (downloaded != null) {
                provider.scope.launch(
                    Dispatchers.Main,
                    block = EffectByIdSuccessCoroutine(downloaded, callback)
                )
            } else {
                provider.scope.launch(
                    Dispatchers.Main,
                    block = EffectByIdFailCoroutine(callback)
                )
            }
            TraceSection.end(startTag)
            return
        }

        // The network is checked only on a cache miss, so a cached effect is still downloaded even
        // when this check would report no network.
        if (provider.isNetworkUnavailable()) {
            provider.scope.launch(
                Dispatchers.Main,
                block = EffectByIdFailCallbackCoroutine(callback)
            )
            TraceSection.end(startTag)
            return
        }

        // A null fetch result launches the fetch-failure coroutine; the callback is never called
        // directly on the current dispatcher.
        val fetched = provider.fetchEffectById(effectId)
        if (fetched != null) {
            provider.scope.launch(
                Dispatchers.Main,
                block = EffectFetchResultCoroutine(fetched, callback)
            )
        } else {
            provider.scope.launch(
                Dispatchers.Main,
                block = EffectFetchFailCoroutine(callback)
            )
        }
        TraceSection.end(startTag)
    }
}
