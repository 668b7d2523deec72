/*
 * Records an offline video cache entry for the given aid and secUid under the current sec user id,
 * and skips the save when either id is null. Any exception is logged rather than thrown, so the
 * trace section always closes.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class OfflineCacheUserJob(
    private val secUid: String?,
    private val aid: String
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("OfflineModeCacheVideoManager@1e1d.cacheVideos\$1\$1")
        try {
            if (secUid != null) {
                val offlineVideos = OfflineVideoManager.getAllOfflineVideos()
                val curSecUserId = OfflineVideoManager.dao.getCurSecUserId()
                if (curSecUserId != null) {
                    offlineVideos.saveVideoCache(curSecUserId, aid, secUid)
                }
            }
        } catch (e: Exception) {
            OfflineModeCacheVideoManager.logger.error(e.toString())
        }
        TraceSection.end("OfflineModeCacheVideoManager@1e1d.cacheVideos\$1\$1")
    }
}
