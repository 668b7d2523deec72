/*
 * Fetches replay info for a room and publishes the first replay as the model's roomReplay state,
 * inside a trace section. Unlike an exception, a response without data leaves the existing state
 * untouched.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.bytedance.android.livesdk.chatroom.model.RoomReplay
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import common.RemoteDataSourceOperator
import common.TraceSection

suspend fun replayVideoInfosContinuation(model: LiveHighlightViewModel, roomId: String): Unit {
  val section: String = "LiveHighlightViewModel@9d4.getLiveReplayVideoInfos$1"
  TraceSection.begin(section)
  try {
    val source: RemoteDataSourceOperator = model.lock.operator
    val service: LiveHighlightApi = source.apiProvider.api()
    val resp = service.getLiveReplayVideoInfos(roomId)
    val d: AnchorReplayInfoData? = resp?.data
    // When data is null, no state update happens at all.
    if (d != null) {
      val replay: RoomReplay? = d.replays.firstOrNull()
      if (replay != null) {
        model.setState { copy(roomReplay = replay) }
      } else {
        // An empty replay list clears roomReplay.
        model.setState { copy(roomReplay = null) }
      }
    }
  } catch (e: Exception) {
    // Any Exception during the request clears roomReplay.
    model.setState { copy(roomReplay = null) }
  }
  TraceSection.end(section)
}
