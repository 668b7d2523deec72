/*
 * Applies a group-info result to the view model's per-group listeners. For each requested id, it
 * finds the matching status entry and passes that entry's user ids, as strings, to the listener
 * registered for that id. A failed result, a null status list, no matching entry or no listener
 * leaves that id untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.model.GroupRelatedInfoResponse
import com.ss.android.ugc.aweme.model.GroupStoryStatus
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl

suspend fun updateGroupStatuses(
    groupIds: List<String>,
    groupInfoResult: Result<GroupRelatedInfoResponse>,
    viewModel: InboxGroupChatSocialStatusViewModelImpl
) {
    TraceSection.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.fetchGroupStatus\$2\$4")

    for (groupId in groupIds) {
        val data = groupInfoResult.getOrNull()
        if (data != null) {
            val statusList = data.groupStatusList
            if (statusList != null) {
                var status: GroupStoryStatus? = null
                // The first matching entry wins, and later entries with the same id are ignored.
                for (candidate in statusList) {
                    if (candidate.groupId == groupId) {
                        status = candidate
                        break
                    }
                }

                if (status != null) {
                    val listener = viewModel.groupListStores.get(groupId)
                    if (listener != null) {
                        val userIdsAsStrings = status.userIds.map { it.toString() }
                        listener.onUserIdsUpdated(groupId, userIdsAsStrings)
                    }
                }
            }
        }
    }

    TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.fetchGroupStatus\$2\$4")
}
