/*
 * Moves every FailedTask out of publishTaskList into retryPublishTask for the given state, and
 * leaves the view model untouched when none are present.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel

private class PublishStateFilter(
    private val viewModel: FriendsV3PublishStatusViewModel
) : Function1<FriendsV3PublishState, Unit> {
    override fun invoke(state: FriendsV3PublishState) {
        val retryTasks = state.publishTaskList
            ?.filterIsInstance<FailedTask>()
            ?: return
        if (retryTasks.isEmpty()) {
            return
        }
        // Both lists come from the passed state, not from the reducer's state, and
        // retryPublishTask is replaced rather than merged: [S, F1, S, F2] becomes [S, S] with
        // retries [F1, F2].
        val newTaskList = state.publishTaskList.toMutableList().apply {
            removeIf { it is FailedTask }
        }
        viewModel.setState {
            copy(
                publishTaskList = newTaskList,
                retryPublishTask = retryTasks
            )
        }
    }
}
