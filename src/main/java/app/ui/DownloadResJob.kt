/*
 * Resolves an effect by id for a resource request and reports to the callback on Dispatchers.Main
 * through provider.scope. It follows the same cache, network and fetch order as the by-id job. The
 * difference is that a ready cached effect is not delivered straight away: a cache hit always goes
 * through awaitDownloadEffect. The readiness flag is then passed on to the result coroutine.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadResJob(
    private val provider: DefaultResourceProvider,
    private val effectId: String,
    private val callback: FetchCallback6<Effect>,
) {
    suspend fun run() {
        val startTag = "DefaultResourceProvider@b5b8.downloadRes$3"
        TraceSection.begin(startTag)

        // A cache lookup that throws counts as a miss and leads to the network path.
        val cachedEffect = try {
            provider.effectCache.get(effectId)
        } catch (e: Exception) {
            null
        }
        if (cachedEffect != null) {
            // Readiness is read before the download, so the result coroutine gets the state from
            // before this call.
            val isReady = provider.getEffectManager().isEffectReady(cachedEffect)
            val startTime = System.currentTimeMillis()
            val downloaded = provider.awaitDownloadEffect(cachedEffect)
            if (downloaded != null) {
                provider.scope.launch(
                    Dispatchers.Main,
                    block = DownloadResResultCoroutine(downloaded, callback, isReady)
                )
            } else {
                provider.scope.launch(
                    Dispatchers.Main,
                    block = DownloadResFailureAction(callback)
                )
            }
            TraceSection.end(startTag)
            return
        }

        // This check runs only after a cache miss; a cached effect never reaches it.
        if (provider.isNetworkUnavailable()) {
            provider.scope.launch(
                Dispatchers.Main,
                block = DownloadResEffectAction(callback)
            )
            TraceSection.end(startTag)
            return
        }

        // The coroutine that is launched depends only on whether the fetch returned null, not on
        // why it did.
        val fetched = provider.fetchEffectById(effectId)
        if (fetched != null) {
            provider.scope.launch(
                Dispatchers.Main,
                block = DownloadResEffectCoroutine(fetched, callback)
            )
        } else {
            provider.scope.launch(
                Dispatchers.Main,
                block = DownloadEffectFailureAction(callback)
            )
        }
        TraceSection.end(startTag)
    }
}
