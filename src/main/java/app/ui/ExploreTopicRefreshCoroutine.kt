package app.ui

import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS552S0100000_25

suspend fun exploreTopicRefreshCoroutine(model: ExploreTopicGeneralFeedListViewModel, feedLoadType: FeedLoadType4) {
  TraceSection.begin("ExploreTopicGeneralFeedListViewModel@1fa4.onRefresh\$2");
  ExploreDebugHolder.error("topic_general_list_vm", AFwS204S0000000_25.`get$arr$`(209))
  try {
    model.chunkStatus.eventFlow.collect(
      ChunkResponseCollector(model, feedLoadType))
  } catch (e: Exception) {
    ExploreDebugHolder.error("topic_general_list_vm", AwS552S0100000_25(e, 581))
    ErrorReporter22.logException(e)
    model.prefetchJob?.cancel(null)
    model.prefetchJob = null
  }
  TraceSection.end("ExploreTopicGeneralFeedListViewModel@1fa4.onRefresh\$2");
  return
}
