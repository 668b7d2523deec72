package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayApi
import alrelin.api.anchor.ReplayPlaylistNoticeInfoData

// Suspending coroutine that refreshes the cached banner-visibility flag from the live replay API.
// The whole request is wrapped in a try/catch; failures are logged.
suspend fun playListBannerFetchJob() {
    TraceLogger.begin("PlayListBannerManager@6409.fetchApi\$1")
    try {
        Logger26.info("PlayListBannerManager", "fetchShouldShowPlayListBanner request")
        ServiceLocator12.get()
        val replayApi = ServiceLocator12.getService(LiveReplayApi::class.java)
        val response = replayApi.fetchShouldShowPlayListBanner(
            FeatureFlagStore2.bannerRequestParam.get() as Long? ?: 0L
        )
        val model = response?.data as ReplayPlaylistNoticeInfoData?
        if (model != null) {
            FeatureFlagStore2.showFloatingBar.set(model.isShowFloatingBar)
        }
    } catch (t: Throwable) {
        // On any failure showFloatingBar keeps its previous value; the error is only logged.
        Logger26.error("PlayListBannerManager", "fetchShouldShowPlayListBanner error", t)
    }
    TraceLogger.end("PlayListBannerManager@6409.fetchApi\$1")
}
