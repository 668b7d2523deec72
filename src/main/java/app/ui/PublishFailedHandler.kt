/*
 * Acts as a state reducer that marks the task matching this creationId as failed and recomputes
 * the overall publish status. It replaces the matching entry with a FailedTask that keeps the old
 * cover bitmap. Depending on the experiment gate, it then either recalculates the current index
 * and drops that index's extra data, or recalculates completeCount. Finally it tells the view
 * model the list changed, with a FAILED change type.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel

class PublishFailedHandler(
    private val publishModel: PublishModel,
    private val exception: PublishException2,
    private val errorMsg: String,
    private val viewModel: FriendsV3PublishStatusViewModel,
) : (FriendsV3PublishState) -> Unit {

    override fun invoke(state: FriendsV3PublishState) {
        // 已经被移除的失败任务直接忽略
        val index =
            state.tasks.indexOfFirst { it.publishModel.creationId == publishModel.creationId }
        // indexOfFirst returns -1 when the task has already been removed, so the state is left
        // untouched in that case.
        if (index in 0..Int.MAX_VALUE) {
            val oldList = state.tasks
            val list = oldList.toMutableList()
            val oldTask = list[index]
            val newTask = FailedTask(publishModel, oldTask.bitmap, exception, errorMsg)
            list[index] = newTask

            // 根据最新的列表得到当前最新的状态
            val newStatus = when {
                list.any { it is PublishingTask } -> PublishStatus.PUBLISHING
                list.any { it is CompleteTask } -> PublishStatus.COMPLETE
                else -> PublishStatus.NONE
            }

            if (ExperimentGate5.enabled()) {
                val curentIndex = state.curIndex
                val map = state.extraMap
                val extraMap = LinkedHashMap(map).apply {
                    remove(index)
                }
                val publishIndex =
                    FriendsV3PublishStatusViewModel.findPublishIndex(curentIndex, list)
                viewModel.setState {
                    copy(status = newStatus, tasks = list, curIndex = publishIndex, extraMap = extraMap)
                }
            } else {
                // Counts every non-publishing task plus one; for example, 3 tasks with 1 still
                // publishing gives 3 - 1 + 1 = 3.
                val completeCount = list.size - list.count { it is PublishingTask } + 1
                viewModel.setState {
                    copy(status = newStatus, tasks = list, completeCount = completeCount)
                }
            }
            viewModel.triggerUpdate(list, ChangeType6.FAILED, newTask)
        }
    }
}
