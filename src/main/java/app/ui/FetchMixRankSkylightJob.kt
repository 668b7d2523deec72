/*
 * Wraps one mix-rank skylight fetch as a suspendable job: invoking it loads a response for the
 * stored request and emits it to the collector, between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest

internal class FetchMixRankSkylightJob(val request: MixRankSkylightRequest) {
    suspend operator fun invoke(collector: SkylightCollector<SkylightFeedResponse?, Boolean?>) {
        TraceLogger.begin("FeedSkylightCommonServiceImpl@9b1f.fetchMixRankSkylightDataObservable$1")
        // The second loader argument is passed as null, and the collector accepts a null response.
        collector.emit(SkylightFeedLoader.fetchMixRankSkylight(request, null))
        TraceLogger.end("FeedSkylightCommonServiceImpl@9b1f.fetchMixRankSkylightDataObservable$1")
    }
}
