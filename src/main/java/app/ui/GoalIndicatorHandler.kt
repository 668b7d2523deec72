/*
 * Callback that picks the stream-goal entry from a business-data list and parses its extra payload
 * on the IO dispatcher. It then publishes the ongoing goal through LiveGoalUtils, all inside the
 * widget's lifecycle scope. When parsing or publishing fails, it falls back to
 * presenter.fetchGoalInfo with the room, label and refresh flag given at construction.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlinx.coroutines.withContext
import webcast.api.room.IBusinessData

class GoalIndicatorHandler(
    private val presenter: StreamGoalManager,
    private val label: String,
    private val roomId: Long,
    private val forceRefresh: Boolean,
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val list = res as List<IBusinessData>?
        if (list.isNullOrEmpty()) return
        // Only the first entry with this exact name counts, and a missing entry or extra returns
        // without any refetch.
        val data = list.find { it.name == "live_goal_indicator_stream_goal" } ?: return
        val extra = data.extra ?: return
        presenter.widget.launchInLifecycle {
            val goal = withContext(CoroutineDispatchers.ioDispatcher) {
                try {
                    GsonHelper.get().parseGoal(extra)
                }catch (e:Throwable){
                    null
                }
            }
            if (goal == null) {
                presenter.fetchGoalInfo(roomId, label, forceRefresh)
                return@launchInLifecycle
            }
            try {
                // The numeric id is filled from idStr before publishing, and a failure there is
                // logged and refetched.
                goal.ongoingGoal?.let { it.id = CastLongProtector.parseLong(it.idStr) }
                LiveGoalUtils.onGoalUpdated(goal.ongoingGoal)
            } catch (e: Throwable) {
                ExceptionLogger.logThrowable(e)
                presenter.fetchGoalInfo(roomId, label, forceRefresh)
            }
        }
    }
}
