/*
 * Fetches related info for the given groups that are not already being fetched, then sends the
 * result to story preloading and to main-thread success or failure handlers. Each id is claimed in
 * impl.pendingTimes under its lock, with a timestamp, before the fetch and released after it, so
 * overlapping calls do not request the same group twice. On success, the ids join impl.loadedIds
 * and groups with story status 1 or 2 are preloaded. For the member-update source, all other
 * groups are cleared. A failed fetch passes the ids to fetchGroupStatusContinuation instead.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.GroupChatStoryFeature
import com.ss.android.ugc.aweme.model.GroupStoryStatus
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 抽离自 fetchGroupStatus$2 的协程续段
 */
suspend fun fetchGroupStatusContinuation3(
    impl: InboxGroupChatSocialStatusViewModelImpl,
    groupIds: List<String>,
    source: String,
) {
    TraceSection.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.fetchGroupStatus$2")
    val toFetch = ArrayList<String>()
    val pend = impl.pendingTimes
    synchronized(pend) {
        for (id in groupIds) {
            // Only ids with no pending entry are claimed, e.g. groupIds [a, b] with b already
            // pending fetches just [a].
            val add = if (pend[id] == null) {
                pend[id] = System.currentTimeMillis()
                id
            } else null
            if (add != null) toFetch.add(add)
        }
    }
    if (toFetch.isEmpty()) {
        TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.fetchGroupStatus$2")
        return
    }
    // A thrown error becomes a failed Result, and a null feature gives a success holding null.
    val result = runCatching {
        GroupChatStoryFeature.defaultGroupChatStoryFeature()?.fetchGroupRelatedInfo(source, toFetch)
    }
    // Released on both outcomes, so a later call can request these ids again.
    synchronized(pend) {
        for (id in toFetch) pend.remove(id)
    }
    if (result.isSuccess) {
        synchronized(impl.loadedIds) {
            impl.loadedIds.addAll(toFetch)
        }
        result.getOrNull()?.groupStatusList?.let { statuses ->
            if (source == "dm_inbox_group_member_update") {
                if (!statuses.isNullOrEmpty()) {
                    impl.storyActions?.let { actions ->
                        val validIds = ArrayList<String>()
                        val invalidGroups = ArrayList<String>()
                        for (g in statuses) {
                            val st = g.storyStatus
                            if (st == 1 || st == 2) {
                                validIds.add(g.groupId)
                            } else {
                                invalidGroups.add(g.groupId)
                            }
                        }
                        if (validIds.isNotEmpty()) {
                            actions.preloadGroupStories(validIds, true)
                        }
                        for (gid in invalidGroups) {
                            actions.clearGroup(gid)
                        }
                    }
                }
            } else if (!statuses.isNullOrEmpty()) {
                impl.storyActions?.let { actions ->
                    val valid = ArrayList<GroupStoryStatus>()
                    for (g in statuses) {
                        val st = g.storyStatus
                        if (st == 1 || st == 2) valid.add(g)
                    }
                    if (valid.isNotEmpty()) {
                        // Preloading runs in its own coroutine on the view model scope, so this
                        // function does not wait for it.
                        impl.viewModelScope.launch {
                            preloadVisibleGroupStoryContinuation(valid, impl, actions)
                        }
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            fetchGroupStatusContinuation2(toFetch, result, impl)
        }
    }
    if (result.isFailure) {
        withContext(Dispatchers.Main) {
            fetchGroupStatusContinuation(toFetch, impl)
        }
    }
    TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.fetchGroupStatus$2")
}
