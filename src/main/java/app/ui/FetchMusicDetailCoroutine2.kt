/*
 * Resolves a music detail for the view model, first from the disk cache and then from the
 * preloaded future, and reports whether the disk cache hit. A detail that turns up is published to
 * state with loading cleared. When none turns up, control falls through to requestMusicAwemes. The
 * preload data lives in MusicDetailRouter, so it must be filled before this runs.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.music.cache.CacheManager
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import java.util.TreeMap

suspend fun MusicDetailViewModel.fetchMusicDetailCoroutine2(
    b: Boolean,
    pageIndex: Int,
    list: TreeMap<String, String>,
    useDetailCache: Boolean,
    context: Context?
) {
    TraceLogger.begin("MusicDetailViewModel@92b7.fetchMusicDetail\$3\$1")
    var detail: MusicDetail? = null
    // Only runs while a preload has set cacheKey; otherwise detail stays null and the request path
    // below runs.
    if (MusicDetailRouter.cacheKey.isNotEmpty()) {
        val key = "${MusicDetailRouter.mcId}_detail"
        var cacheHit = true

        // The TTL is multiplied by 1000 before the lookup, so a TTL of 300 is passed as 300000; a
        // TTL of 0 skips the disk read.
        if (MdpApiCacheTtl.getMdpApiCacheTtl() > 0L) {
            detail = CacheManager.getCached(
                key, MdpApiCacheTtl.getMdpApiCacheTtl() * 1000,
                MusicDetailCacheEntryType().type, {}
            ) as MusicDetail?
        }
        // Fall back to the preloaded detail when the disk cache has nothing
        if (detail == null) {
            try {
                if (MusicDetailRouter.detail == null) {
                    // Blocks on the preload future and stores the result in the router, so later
                    // calls skip the wait; any exception here leaves detail null.
                    MusicDetailRouter.detail = MusicDetailRouter.detailFuture?.get()
                }
                detail = MusicDetailRouter.detail
            } catch (e: Exception) {
            }
            // The hit flag covers only the disk cache, so it is false even when the preloaded
            // detail is found.
            cacheHit = false
        }
        if (CacheSwitch.isEnabled()) {
            val report = CacheHitReport("mdp_detail", cacheHit)
            ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.BACKGROUND, report)
        }
    }
    if (detail != null) {
        // Copies the view model's localCoverUrl onto the detail before it is published.
        detail.localCoverUrl = localCoverUrl
        setState { copy(musicDetail = detail, loading = false) }
    } else {
        // Reached when cacheKey was empty or neither source produced a detail.
        requestMusicAwemes(mcId, b, pageIndex, list, useDetailCache, context)
    }
    TraceLogger.end("MusicDetailViewModel@92b7.fetchMusicDetail\$3\$1")
}
