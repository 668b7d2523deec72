/*
 * Requests the first page of a new user's feed for preloading and hands the result to a callback.
 * run builds zero-cursor params with a count of 6. It adds a launch stage and cdid only when the
 * new-user stage experiment is on, then fetches through IFeedApi and reports to
 * NewUserFeedMonitor. Any exception becomes a null result, and the callback runs either way.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.Feed0VVManager
import com.ss.android.ugc.aweme.feed.cache.IFeedApi
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.plugin.IPluginService
import kotlinx.coroutines.CoroutineScope

class NewUserFeedPreloadJob(
    private val config: FeatureFlagConfig,
    private val callback: FeedItemListWithIdCallback
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("NewUserFeedRequestTask@42e2.startRequest\$1")
        val result: FeedItemList? = try {
            val params = FeedFetchParams()
            params.refreshType = 0
            params.setMaxCursor(0L)
            params.setMinCursor(0L)
            params.traceId = "nuj_feed_cache_preload"
            params.setCount(6)
            params.fromType = config.fromType
            params.fetchListener = NewUserFeedFetchListener()
            params.newUserRequestType = config.requestType
            params.isPullUp = false
            // Stays empty when the stage experiment is off; in that case onRequestStart is skipped
            // and onRequestEnd receives the empty stage.
            var stage = ""
            if (FeedExperimentConfig.isNewUserStageEnabled()) {
                params.withCdid = config.useCdid
                // cdid is set only when the plugin service exists and returns a non-null value;
                // otherwise the request is sent without it.
                if (config.useCdid) {
                    val service = pluggableSpi(IPluginService::class.java) as IPluginService?
                    if (service != null) {
                        val cdid = service.cdid
                        if (cdid != null) {
                            params.cdid = cdid
                        }
                    }
                }
                // Maps the request type to the launch stage reported with the request
                stage = when (config.requestType) {
                    1 -> "cold_initial"
                    2 -> "after_did"
                    3 -> "after_login"
                    4 -> "before_swipeup"
                    5 -> "before_swipeup_marked"
                    30 -> "paid_ads"
                    else -> ""
                }
                // An unmapped request type yields an empty stage, which is attached only if
                // NewUserStageConfig enables it.
                if (NewUserStageConfig.isStageEnabled(stage)) {
                    params.launchStage = stage
                }
                NewUserFeedMonitor.onRequestStart(stage)
            }
            val api = pluggableSpi(IFeedApi::class.java) as IFeedApi?
            val fetched: FeedItemList? = api?.fetchFeedList(params.build())
            // Only from type 4 reports to Feed0VVManager, and it passes a null request id and null
            // items when nothing was fetched.
            if (config.fromType == 4) {
                Feed0VVManager.reportFeedResult(0, fetched?.requestId, fetched?.items, false)
            }
            NewUserFeedMonitor.onRequestEnd(stage, fetched?.items)
            fetched
        } catch (e: Exception) {
            null
        }
        callback.onFeedItemsFetched(result, config.requestKey)
        // Only a non-null result is stored in ListHolder, and only after the callback has already
        // received it.
        result?.let { ListHolder.store(it) }
        TraceSection.end("NewUserFeedRequestTask@42e2.startRequest\$1")
    }
}
