/*
 * Prefetches the comment Lottie resource through a Gecko update check, bracketed by trace markers.
 * run() delegates to prefetchCommentLottie(), which requests just that one channel, with download
 * auto-retry, and only when CommentPhotoGuide.isEnabled() is true.
 */
package app.ui

import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService

object CommentLottiePrefetchTask : Runnable {
    override fun run() {
        TraceLogger.begin("CommentSortListVM@b6be.onFetchSuccess\$8")
        try {
            prefetchCommentLottie()
        } catch (e: Throwable) {
            // Throwables the filter accepts are swallowed; any other is rethrown, and then the end
            // trace marker is never written.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("CommentSortListVM@b6be.onFetchSuccess\$8")
    }

    @JvmStatic
    fun prefetchCommentLottie() {
        val targetChannels = ArrayList<CheckRequestBodyModel.TargetChannel>()
        if (CommentPhotoGuide.isEnabled()) {
            targetChannels.add(CheckRequestBodyModel.TargetChannel("comment_lottie"))
        }
        if (targetChannels.isNotEmpty()) {
            val service = pluggableSpi(IMainService::class.java)
            val accessKey: String? = service?.accessKey
            val client: GeckoMultiClient? = GeckoClientCache.getGeckoClient(accessKey)
            val listener = GeckoUpdateListener()
            val params = OptionCheckUpdateParams()
            params.setEnableDownloadAutoRetry(true)
            params.setListener(listener)
            // A missing client skips the check silently.
            if (client != null) {
                try {
                    // The map keys the channel list by the access key, which is null when the main
                    // service is absent.
                    client.checkUpdate(null, MapBuilder.mapOf(Pair(accessKey, targetChannels)), params)
                } catch (e: Exception) {
                    // Update check failures are ignored.
                }
            }
        }
    }
}
