/*
 * Collects the conversation flow through EnableFilteredFlow and hands each result to the action
 * view model, suspending until collection ends.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

internal suspend fun updateCollectionEnable(
    viewModel: ChatDetailController,
    filter: Boolean,
    actionViewModel: BaseActionViewModel<*>
) {
    FlowUtils.wrapFlow(EnableFilteredFlow(viewModel.conversation.conversationFlow(), filter))
        .collect(TaggedFlowCollector(actionViewModel, 38))
}
