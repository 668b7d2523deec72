/*
 * Fetches the room's task pack once, passes the first emitted value through UpdateDurationFunction
 * and, if there is one, applies it to the view model.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.GuessTaskPackInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive

class ContinueUpdateDurationCoroutine(val viewModel: PointsShortTouchViewModel, val room: Room) {
  suspend fun invoke(scope: CoroutineScope) {
    if (!scope.isActive) {
      return
    }
    val response: GuessTaskPackInfo? = viewModel.repository.value
      .fetchTasks(
        GuessTaskRequest(room.idStr, listOf(1, 2)),
      )
      .map(UpdateDurationFunction())
      .firstOrNull()
    // The fetch suspends, so the scope is checked again here; an empty flow or a cancelled scope
    // changes nothing.
    if (response != null && scope.isActive) {
      viewModel.applyTaskPackInfo(response, false)
    }
  }
}
