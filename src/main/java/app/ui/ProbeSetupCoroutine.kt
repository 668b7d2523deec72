/*
 * Replays cached probe events by reading a saved JSON list from the cache store and launching one
 * background upload per event, each with its own callback.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.probe.ProbeService

class ProbeSetupCoroutine() {
    suspend fun run() {
        TraceLogger.begin("ProbeService@86fa.setup$4")
        (runCatching {
            val cached = ProbeCacheStore.cacheRepo.getString("probe_sdk_cache_key", "")
            GsonHelper.fromJson(cached, ProbeEventListTypeToken().type)
        }.getOrNull() as ArrayList<ProbeSDKEvent>?)
            ?.forEach { event ->
                CoroutineLauncher.launchIO(
                    scope = EmptyCoroutineScope.appScope,
                    context = AppDispatchers.background,
                    block = ProbeUploadContinuation(ProbeService.sessionTag, event, ProbeCacheCallback(), null)
                )
            }
        TraceLogger.end("ProbeService@86fa.setup$4")
    }
}
