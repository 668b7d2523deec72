/*
 * After the delay from DelayMillisHolder, removes the group's pending job and, only if the group
 * is still visible and canShowStatus allows it, updates its status and refreshes statuses.
 */
package app.ui

import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl
import kotlinx.coroutines.delay

/**
 * 抽离自 onBind$job$1 的协程续段
 */
suspend fun onBindJob(impl: InboxGroupChatSocialStatusViewModelImpl, groupId: String) {
    TraceSection.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.onBind$job$1")
    delay(DelayMillisHolder.delayMillis.value)
    // Removed before the checks, so the early returns also clear the entry.
    impl.onBindJobs.remove(groupId)
    if (!impl.visibleIds.contains(groupId)) {
        TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.onBind$job$1")
        return
    }
    if (!impl.canShowStatus(groupId)) {
        TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.onBind$job$1")
        return
    }
    impl.updateStatus(groupId, true)
    impl.refreshStatuses()
    TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.onBind$job$1")
}
