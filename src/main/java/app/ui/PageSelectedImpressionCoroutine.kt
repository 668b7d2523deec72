/*
 * Reports one impression for the selected video. It reads feed type, sub-type, scene and session
 * id from the feed parameters' extra map and sends a single write-impression request. An error is
 * logged when the response code is not OK or when any Exception is thrown. Because Exceptions are
 * caught, the end trace marker still runs after one.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendImpressionItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendSessionInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.WriteImpressionRequest
import com.ss.android.ugc.aweme.feed.model.Aweme

class PageSelectedImpressionCoroutine(
    private val aweme: Aweme,
    private val feedParam: FeedParam,
) {
    suspend fun run() {
        TraceLogger.traceCoroutineBegin("SeaPdpCreatorVideoDetailPageComponent@2e3a.onViewCreated\$1\$onPageSelected\$1")
        try {
            // Each extra is cast to String?. A missing key gives null, which skips normalization
            // and leaves a null field in the item. A non-String value throws, and the catch below
            // logs it.
            val rawFeedType = feedParam.extra["feed_type"] as String?
            val finalFeedType = rawFeedType?.let { StringParser.normalize(it) }
            val rawFeedSubType = feedParam.extra["feed_sub_type"] as String?
            val finalFeedSubType = rawFeedSubType?.let { StringParser.normalize(it) }
            val writeImpressionRequest = WriteImpressionRequest(
                feedParam.extra["scene"] as String?,
                ListUtils16.toList(RecommendImpressionItem(finalFeedType, finalFeedSubType, aweme.aid)),
                RecommendSessionInfo(feedParam.extra["session_id"] as String?)
            )
            val writeImpression = WriteImpressionClient.writeImpression(writeImpressionRequest)
            // A null response is not logged. Only a non-null response with a non-OK code is
            // logged, with its code and message.
            if (writeImpression != null && !writeImpression.isCodeOK()) {
                Logger16.error(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("sea_pdp_creator_video, inner feed write impression, fail: ")
                            .append(writeImpression.code)
                            .append(' ')
                            .append(writeImpression.message)
                    )
                )
            }
        } catch (e: Exception) {
            Logger16.error(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("sea_pdp_creator_video, inner feed write impression exception: ")
                        .append(e.message)
                )
            )
        }
        TraceLogger.traceCoroutineEnd("SeaPdpCreatorVideoDetailPageComponent@2e3a.onViewCreated\$1\$onPageSelected\$1")
    }
}
