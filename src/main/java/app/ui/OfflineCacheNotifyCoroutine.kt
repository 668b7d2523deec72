/*
 * Handles consumption of a feed item in offline mode. It removes the id from ML scoring and lowers
 * the stored consumed score of a cached offline video. It records first-time consumption of
 * offline-sourced cache items and flags the quota when no offline videos remain. Exceptions are
 * reported rather than thrown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAwemeCacheType
import com.ss.android.ugc.aweme.ml.api.MLDataCenterService
import com.ss.android.ugc.aweme.offlinemode.database.OfflineModeFeedPBDataBase
import java.util.Collections

private suspend fun notifyConsumedEvent(
        aid: String,
        commonCacheDelegate: OfflineCommonCacheDelegate,
        feedItem: CommonCacheItem
    ) {
        TraceLogger.begin("OfflineCommonCacheDelegate@dbfe.notifyConsumedEvent$1")
        try {
            MLDataCenterService.IMPL.removeAwemeContentListForScore(Collections.singletonList(aid))
            val curSecUserId = OfflineVideoManager.getUserService().getCurSecUserId()
            // With no current secure user id the count is 0, which skips the database update.
            val cnt = if (curSecUserId == null) 0 else OfflineVideoManager.getOfflineDao().countCached(curSecUserId, aid)
            if (OfflineSwitch.isOfflineEnabled() && cnt > 0) {
                OfflineModeFeedPBDataBase.instance.runInTransaction(object : Runnable {
                    override fun run() {
                        val offlineVideo = OfflineVideoManager.getOfflineDao()
                            .queryVideo(OfflineVideoManager.getUserService().getCurSecUserId() ?: "", aid)
                        if (offlineVideo != null) {
                            // The score never goes below zero: 1 becomes 0, and 0 stays unchanged.
                            if (offlineVideo.getConsumedScore() <= 0) return
                            offlineVideo.setConsumedScore(offlineVideo.getConsumedScore() - 1)
                            OfflineVideoManager.getOfflineDao().updateVideo(offlineVideo)
                        }
                    }
                })
            }

            // Each id is recorded once per delegate, and nothing more is recorded once the quota
            // flag is set.
            if (commonCacheDelegate.getOutOfQuota() || commonCacheDelegate.getConsumedAwemeIds().contains(aid)) return
            if (feedItem.getAweme()?.getAwemeCacheType() != 1) return
            if (feedItem.getAweme()?.isOfflineSource() != true) return

            commonCacheDelegate.getConsumedAwemeIds().add(aid)
            // When the total is 0, the delegate is marked out of quota and the use-out event is
            // reported.
            if (OfflineVideoManager.getOfflineVideoTotal() == 0) {
                commonCacheDelegate.setOutOfQuota(true)
                CacheReporter.reportEvent(
                    "offline_video_useout", JsonUtils8.build(
                    kotlin.Pair("enter_from", "homepage_hot")
                ))

            }
        } catch (e: Exception) {
            ErrorReporter5.report(e)
        } finally {
            TraceLogger.end("OfflineCommonCacheDelegate@dbfe.notifyConsumedEvent$1")
        }
}
