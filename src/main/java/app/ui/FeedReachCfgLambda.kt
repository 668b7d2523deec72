/*
 * Fetches the feed reach configuration for the given params through the view model's operator,
 * timing the call inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachGetParams
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideVM

class FeedReachCfgLambda(
    private val vm: EcVideoGuideVM,
    private val params: FeedReachGetParams,
) {

    suspend fun invoke(): Any? {
        TraceSection.begin("EcVideoGuideVM@7136.requestFeedReachCfg\$1\$feedReachSsResponse\$1")
        // The cast throws if the holder's value is null or not an OperatorHolder.
        val response = (vm.operatorHolder.value as OperatorHolder).operator.getFeedReach(params)
        TraceSection.end("EcVideoGuideVM@7136.requestFeedReachCfg\$1\$feedReachSsResponse\$1")
        return response
    }
}
