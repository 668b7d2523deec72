/*
 * Preloads a topic feed for a view holder after a configured delay, inside a begin/end trace
 * section. A new TopicFeedRepo is stored on the view holder, then fetch is called with no request
 * override.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS587S0100000_25

class PreloadTopicFeedJob(
    val viewHolder: CustomTopicViewHolder,
    val source: Long?,
    val sourceTag: String,
    val context: Context,
) {
    suspend fun run() {
        TraceLogger.begin("ExploreRecommendTopicAdapter\$RecommendTopicViewHolder@ca27.tryPreloadTopicFeedList\$1")
        // The config value is in seconds, e.g. 2 gives a 2000 ms delay.
        DelayHelper2.delay(ExploreCustomFeedExpHolder.getConfig().getExploreTopicPreloadDelayTime() * 1000L)
        ExploreDebugHolder.getInstance()

        viewHolder.dataHolder = TopicFeedRepo(
            ExploreTopicFeedChunkProcessRequest()
        )
        viewHolder.dataHolder?.fetch(source, sourceTag, "topic_popup_page", null, AwS587S0100000_25(
            context, 396
        ))

        TraceLogger.end("ExploreRecommendTopicAdapter\$RecommendTopicViewHolder@ca27.tryPreloadTopicFeedList\$1")
    }
}
