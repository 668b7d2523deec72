/*
 * Records an offline video cache entry for an Aweme's aid and the given secUid under the current
 * sec user id, and skips the save when secUid or the current id is null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.CoroutineScope

class OfflineCacheVideoJob(
    private val aweme: Aweme,
    private val secUid: String?
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("OfflineModeCacheVideoManager@1e1d.cacheVideos\$2\$1")
        try {
            if (secUid != null) {
                // aid is read inside the try, so a failure while reading it is logged like a
                // failed save instead of escaping run, and the trace section still closes.
                val aid = aweme.aid
                val offlineVideos = OfflineVideoManager.getAllOfflineVideos()
                val curSecUserId = OfflineVideoManager.dao.getCurSecUserId()
                if (curSecUserId != null) {
                    offlineVideos.saveVideoCache(curSecUserId, aid, secUid)
                }
            }
        } catch (e: Exception) {
            OfflineModeCacheVideoManager.logger.error(e.toString())
        }
        TraceSection.end("OfflineModeCacheVideoManager@1e1d.cacheVideos\$2\$1")
    }
}
