/*
 * Drains the view model's pending group ids in batches. It waits the configured delay before the
 * first batch and between batches, and fetches each batch with the inbox-group source tag.
 */
package app.ui

import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl

suspend fun realScheduleBatchFetchGroupStatus(viewModel: InboxGroupChatSocialStatusViewModelImpl) {
    TraceSection.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.realScheduleBatchFetchGroupStatus\$1")
    DelayHelper.delay((BatchDelayHolder.batchDelay.value as Number).toLong())
    while (true) {
        viewModel.batchJob = null
        val groupIds = ArrayList<String>()
        val maxBatchSize = (BatchSizeHolder.batchSize.value as Number).toInt()
        // With a batch size of 3 and 7 pending ids, the batches are 3, 3, then 1. A batch size of
        // 0 or less takes nothing, so the loop stops.
        while (groupIds.size < maxBatchSize && viewModel.pendingGroupIds.isNotEmpty()) {
            groupIds.add(viewModel.pendingGroupIds.removeFirst())
        }
        if (groupIds.isNotEmpty()) {
            viewModel.fetchGroupStatus(groupIds, "dm_inbox_group")
            if (viewModel.pendingGroupIds.isEmpty()) {
                break
            }
            DelayHelper.delay((BatchDelayHolder.batchDelay.value as Number).toLong())
        } else {
            break
        }
    }
    TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.realScheduleBatchFetchGroupStatus\$1")
}
