/*
 * Fetches the room's task pack once, maps the first emitted value through RefreshTaskDataFunction
 * and writes it into the view model's state, keeping the current showShortTouch flag.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.GuessTaskPackInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive

class RefreshTaskDataCoroutine(val viewModel: PointsShortTouchViewModel, val room: Room) {
  suspend fun invoke(scope: CoroutineScope) {
    if (!scope.isActive) {
      return
    }
    val response: GuessTaskPackInfo? = viewModel.repository.value
      .fetchTasks(
        GuessTaskRequest(room.idStr, listOf(1, 2)),
      )
      .map(RefreshTaskDataFunction())
      .firstOrNull()
    // The scope is rechecked after the suspending fetch; an empty flow or a cancelled scope leaves
    // the state as it was.
    if (response != null && scope.isActive) {
      viewModel.updateState(
        PointsShortTouchData(
          showShortTouch = viewModel.shortTouchData.showShortTouch,
          taskPackInfo = response,
        ),
        false,
        true,
      )
    }
  }
}
