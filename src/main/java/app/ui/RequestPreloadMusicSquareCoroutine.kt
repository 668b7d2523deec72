/*
 * Serves a music-square request from preloaded data when the preload switch is on and a matching,
 * fresh cache entry exists. Otherwise it passes the request to MusicSquareFetcher.fetch with the
 * same callback.
 */
package app.ui

import com.ss.android.ugc.aweme.music.ab.MDPSquarePreloadABSwitchConfig
import com.ss.android.ugc.aweme.music.model.MusicAwemeList

public suspend fun requestPreloadMusicSquareCoroutine(musicId: String, cursor: Long, count: Int, callback: MusicAwemeListCallback<MusicAwemeList>) {
    TraceLogger.begin("MusicAwemeRequestDelegate@d96a.requestWithPreloadMusicSquareList$1")
    var preloadList: MusicAwemeList? = null
    if ((MusicPreloadConfigHolder.configLazy.getValue() as MDPSquarePreloadABSwitchConfig).enable) {
        val cacheResult = MusicPreloadManager.cacheRef.get()
        // Valid only when musicId, cursor and count all match and the entry's age is within
        // validTime; e.g. endTime 10000, now 14000 and validTime 5000 give age 4000, so the entry
        // is valid.
        val isCacheValid = cacheResult != null &&
                cacheResult.musicId == musicId &&
                cacheResult.cursor == cursor &&
                cacheResult.count == count &&
                System.currentTimeMillis() - cacheResult.endTime <= (MusicPreloadConfigHolder.configLazy.getValue() as MDPSquarePreloadABSwitchConfig).validTime

        if (isCacheValid) {
            preloadList = cacheResult?.result
            // A matching entry without a result falls back to awaiting the pending deferred, if
            // one is set.
            if (preloadList == null) {
                preloadList = MusicPreloadManager.deferredRef.get()?.await()
            }
        }
    }
    // An empty items list forces a fetch, while null items still counts as a usable preload.
    val hasPreload = preloadList != null && (preloadList.items == null || !preloadList.items.isEmpty())
    if (hasPreload && preloadList != null) {
        CoroutineLauncher6.runWithContext(CoroutineDispatchers.mainDispatcher, IoDispatcher(callback, preloadList, null))
        TraceLogger.end("MusicAwemeRequestDelegate@d96a.requestWithPreloadMusicSquareList$1")
        return
    }
    MusicSquareFetcher.fetch(musicId, cursor, count, callback)
    TraceLogger.end("MusicAwemeRequestDelegate@d96a.requestWithPreloadMusicSquareList$1")
}
