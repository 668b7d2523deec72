/*
 * Loads a panel's effect channel response, first reading the EffectManager cache through a
 * suspended listener and passing any hit to provider.handleChannelResponse with fromCache=true.
 * useCache decides what follows. When it is set, a cache miss ends in PanelFetchOfflineCoroutine
 * and no network call is made. When it is clear, the online list is awaited, either as a refresh
 * after a hit or as the fallback after a miss.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Panel 拉取协程：支持缓存/在线与回调。
 */
internal class PanelFetchSuspend(
    private val provider: DefaultResourceProvider,
    private val panelName: String,
    private val useCache: Boolean,
    private val request: PanelRequest,
    private val callback: FetchCallback6<EffectChannelResponse>,
) {
    suspend fun run() {
        TraceLogger.begin("DefaultResourceProvider@b5b8.panelFetch\$1")
        fetch()
        TraceLogger.end("DefaultResourceProvider@b5b8.panelFetch\$1")
    }

    private suspend fun fetch() {
        // 从 EffectManager 缓存读取面板特效列表
        val cached = suspendCancellableCoroutine<EffectChannelResponse?> { continuation ->
            (provider.effectManager as EffectManager).fetchEffectListFromCache(
                panelName,
                ContinuationListener(continuation, 4),
            )
        }
        if (cached != null) {
            AppLog3.info("DefaultResourceProvider", "panelFetch panel " + panelName + ", fetchEffectListFromCache")
            provider.handleChannelResponse(request, callback, cached, fromCache = true)
            // Refresh after a cache hit; the returned response is discarded.
            if (!useCache) {
                provider.awaitEffectListById(panelName)
            }
            return
        }

        if (useCache) {
            withContext(IoDispatcher) {
                PanelFetchOfflineCoroutine(panelName, callback)
            }
            return
        }

        // The cache missed and online use is allowed; a null result goes to
        // PanelFetchFailCoroutine with the panel name.
        val response = provider.awaitEffectListById(panelName)
        if (response != null) {
            AppLog3.info("DefaultResourceProvider", "panelFetch panel " + panelName + ", fetchEffectList")
            provider.handleChannelResponse(request, callback, response, fromCache = false)
        } else {
            withContext(IoDispatcher) {
                PanelFetchFailCoroutine(panelName, callback)
            }
        }
    }
}
