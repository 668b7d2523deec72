/*
 * When a pushed active-status map has an entry for this view model's conversation, applies that
 * model to the members and republishes them to state.
 */
package app.ui

import com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel

/**
 * 活跃状态数据更新监听 — 刷新当前会话的活跃状态
 */
internal class GroupTitleBarStatusUpdater(
    private val viewModel: GroupTitleBarViewModel
) : ActivityStatusListener {

    /**
     * A map without the conversation id causes no state update.
     */
    override suspend fun onDataUpdated(activeStatusMap: Map<String, ActiveStatusModel>) {
        if (activeStatusMap.containsKey(viewModel.conversationId)) {
            val model = activeStatusMap[viewModel.conversationId]
            viewModel.applyMemberStatus(model)
            viewModel.setState { copy(members = viewModel.members) }
        }
    }
}
