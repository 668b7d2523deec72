/*
 * Fetches one repost feed page synchronously through RepostFeedApi and parses it into a
 * RepostFeedResponse, stamping start and end times on RepostFeedLoadTimer around the blocking
 * call. While config.enabled is set, a refresh reports whether the response's request id equals
 * RepostFeedPreload.preloadRequestId. Any call that gets past get() then clears the flag, so that
 * report fires at most once each time the flag is set.
 */
package app.ui

import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedResponse
import com.ss.android.ugc.aweme.repostfeed.preload.RepostFeedPreload
import com.ss.android.ugc.aweme.repostfeed.repo.RepostFeedApi

class RepostFeedNetworkSource(
    val config: RepostFeedOperatorHolder,
) : RepostFeedOperator {

    override fun fetchRepostFeed(
        feedDataLevel: Int,
        loadType: Int,
        insertStr: String,
        otherStr: String,
        tags: List<String>?,
        secondTags: List<String>?,
        extraTags: List<String>?,
        thirdTags: List<String>?,
        readTime: String,
    ): RepostFeedResponse {
        val enabled = ComplianceServiceProvider.complianceBusinessService.isEnabled(false)
        // This is true only when the service is enabled and its flag value is exactly true, and it
        // is sent as 1 or 0.
        val complianceFlag = enabled && ComplianceServiceProvider.complianceBusinessService.getFlag().value == true
        RepostFeedLoadTimer.requestStartTime = System.currentTimeMillis()
        val preheadList = ArrayList<HttpHeader2>()
        preheadList.add(HttpHeader2("check_preload", "true"))
        val futureResponse = RepostFeedApi.api.getRepostFeedList(
            if (complianceFlag) 1 else 0, feedDataLevel, 6, loadType, insertStr, otherStr,
            JsonUtils.toJson(tags), JsonUtils.toJson(secondTags),
            JsonUtils.toJson(extraTags), JsonUtils.toJson(thirdTags),
            readTime, preheadList, null as String?,
        )
        // get() blocks the calling thread until the request completes. If it throws,
        // requestEndTime and config.enabled are left unchanged.
        val apiResponse = futureResponse.get() as ComposePbAndJson?
        if (LoadType6.REFRESH.type == loadType && config.enabled) {
            // Reports whether this refresh was answered by the preloaded request
            val preloadRequestId = apiResponse?.requestId
            // If the response is null and no preload id is stored, both sides are null and the
            // call counts as a hit.
            val isHit = preloadRequestId == RepostFeedPreload.preloadRequestId
            AssemLogger.report("hit_repost_feed_preload", Pair(if (isHit) 1 else 0, "is_preload"))
        }
        RepostFeedLoadTimer.requestEndTime = System.currentTimeMillis()
        if (config.enabled) {
            config.enabled = false
        }
        // A null apiResponse throws NullPointerException here, and a null parse result throws
        // RuntimeException.
        return apiResponse!!.parse(RepostFeedResponseType()) as RepostFeedResponse?
            ?: throw RuntimeException("get repost feed error")
    }
}
