/*
 * Moves an opened game to the front of a most-recently-opened list, removes the packages of games
 * past the configured cache count, and saves the list. All of this runs under a mutex, so
 * concurrent opens never interleave their read, modify and write steps.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import java.util.ArrayList
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public suspend fun RecordGameOpenCoroutine(gameId: String?) {
    TraceLogger.begin("MinisNativeGameDownloadManager@99.recordGameOpen$2")
    // A null or empty id is ignored, and the trace is closed before the early return.
    if (gameId == null || gameId.length == 0) {
        TraceLogger.end("MinisNativeGameDownloadManager@99.recordGameOpen$2")
        return
    }
    MinisNativeGameDownloadManager.pkgMutex.withLock {
        val xArrayList = ArrayList(withContext(ioDispatcher) { GameCurrentOrderLoader() })
        xArrayList.remove(gameId)
        xArrayList.add(0, gameId)
        val ttmgFixedCount = MinisTtmgConfigSettings.getConfig().cacheCount
        // Evict the least recently opened games beyond the cache limit
        while (true) {
            val indexOfLast = xArrayList.size - 1
            // The list is trimmed to cacheCount entries: with a count of 3 and [a, b, c, d], d's
            // package is removed, then index 2 ends the loop.
            if (ttmgFixedCount > indexOfLast) {
                break
            }
            val remove = xArrayList[indexOfLast]
            MinisNativeGameDownloadManager.removePackage(remove)
            xArrayList.removeAt(indexOfLast)
        }
        MinisNativeGameDownloadManager.saveOpenOrderHistory(xArrayList)
    }
    TraceLogger.end("MinisNativeGameDownloadManager@99.recordGameOpen$2")
}
