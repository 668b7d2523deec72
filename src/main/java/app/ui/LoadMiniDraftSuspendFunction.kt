/*
 * Returns a job for the mini-draft load keyed by music name and music list, reusing earlier work
 * where it can. It first looks for an in-flight job in loadingJobs, then looks for a finished
 * result in miniDrafts under the component's mutex. Only if both miss does it launch
 * LyricMiniDraftLoader, register that job in loadingJobs and attach a completion handler built
 * from the component and key. It returns null when the mini-draft service is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import kotlin.jvm.internal.AwS117S1100000_8

class LoadMiniDraftSuspendFunction(
    val component: LyricStickerManager,
    val musicName: String,
    val musicList: List<AVMusic>
) {
    suspend fun CoroutineScopeHolder.invoke(): Any? {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft$2")
        val miniDraftService = component.getMiniDraftService()
        if (miniDraftService == null) {
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft$2")
            return null
        }
        val key = component.buildCacheKey(musicName, musicList)
        // An in-flight job for the same key is returned unchanged, so callers asking for the same
        // music share one load.
        val loading = component.loadingJobs[key]
        if (loading != null) {
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft$2")
            return loading
        }
        var cached: LoadedMiniDraft? = null
        val cacheMutex = component.mutex
        cacheMutex.lock(null)
        try {
            cached = component.miniDrafts.get(key)
        } finally {
            cacheMutex.unlock(null)
        }
        // A cache hit still returns a launched job wrapping the cached value, so both hit and miss
        // return a job.
        if (cached != null) {
            val job = CoroutineLauncher6.startCoroutine(
                this,
                null,
                null,
                LoadMiniDraftCoroutine(cached, null),
                3
            )
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft$2")
            return job
        }
        val loadJob = CoroutineLauncher6.startCoroutine(
            this,
            null,
            null,
            LyricMiniDraftLoader(component, musicList, miniDraftService, musicName, key, null),
            3
        )
        // Registering the job before returning lets later calls with the same key take the
        // in-flight branch above.
        component.loadingJobs[key] = loadJob
        loadJob.invokeOnCompletion(AwS117S1100000_8(component, key, 1))
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft$2")
        return loadJob
    }
}
