/*
 * Fetches replay info for one room through the model's API service and publishes the first replay
 * found, or null, as the model's roomReplay state. The whole exchange runs inside a trace section
 * that is begun before the request and ended after the state update.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.bytedance.android.livesdk.chatroom.model.RoomReplay
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import common.RemoteDataSourceOperator
import common.TraceSection

suspend fun bBFansReplayContinuation(model: LiveHighlightViewModel, roomId: String): Unit {
  val section: String = "LiveHighlightViewModel@9d4.getReplayVideoInfosForBBFans$1"
  TraceSection.begin(section)
  try {
    val source: RemoteDataSourceOperator = model.lock.operator
    val roomIds: String = roomId
    val service: LiveHighlightApi = source.apiProvider.api()
    val resp = service.getReplayVideoInfosForBBFans(roomIds, 1, 5, true)
    val api: AnchorReplayInfoData? = resp?.data
    // A null response and a response without data both clear roomReplay.
    if (api == null) {
      model.setState { copy(roomReplay = null) }
    } else {
      // Only the first replay is kept, and an empty list also results in null.
      val replay: RoomReplay? = api.replays.firstOrNull()
      if (replay != null) {
        model.setState { copy(roomReplay = replay) }
      } else {
        model.setState { copy(roomReplay = null) }
      }
    }
  } catch (e: Exception) {
    // Any Exception from the request or the state update ends with roomReplay cleared instead of
    // propagating.
    model.setState { copy(roomReplay = null) }
  }
  TraceSection.end(section)
}
