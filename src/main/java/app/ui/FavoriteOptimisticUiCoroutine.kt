/*
 * Runs the favorite optimistic-UI step inside a trace span: it builds an item flow from the view
 * model's current VideoItemParams and collects it into a FavoriteStateCollector.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

suspend fun CoroutineScope2.handleFavoriteOptimisticUi(
  vm: VideoFavoriteVM,
  job: Job2,
  s: String
) {
  TraceLogger.begin("VideoFavoriteVM@5c35.handleFavoriteOptimsticUI\$8")

  val item = vm.getItem() as VideoItemParams?
  if (item != null) {
    val aweme = item.getAweme()
    val type = item.mEventType ?: ""
    val from = item.mFrom ?: ""
    val showHint = vm.showSwipeHint()
    val lastPlayTime = vm.lastPlayTime
    val factory = RecommendRefresher.operatorHolder.value.getOperator() as AwemeItemFactory
    val itemFlow = factory.buildAwemeItem(
      aweme, type, from, showHint, lastPlayTime
    )
    val collector = FavoriteStateCollector(this, job, vm, item, s)
    // collect suspends until the flow finishes, so the trace end below follows all collection; a
    // null item leaves only the empty span.
    itemFlow.collect(collector)
  }

  TraceLogger.end("VideoFavoriteVM@5c35.handleFavoriteOptimsticUI\$8")
}
