/*
 * Ties an action's enabled state to the conversation by filtering its flow by an ext key and
 * feeding each result to the action view model.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

internal suspend fun updateAlertTonesEnableState(
    viewModel: ChatDetailController,
    extKey: String,
    filter: Boolean,
    actionViewModel: BaseActionViewModel<*>
) {
    TraceLogger.beginSection("AlertTonesActionKt@ca19.updateEnableState\$1")
    // Collection suspends, so the traced section spans the whole time the flow is collected.
    FlowUtils.wrapFlow(StringFilteredFlow(viewModel.conversation.conversationFlow(), extKey, filter))
        .collect(TaggedFlowCollector(actionViewModel, 16))
    TraceLogger.endSection("AlertTonesActionKt@ca19.updateEnableState\$1")
}
