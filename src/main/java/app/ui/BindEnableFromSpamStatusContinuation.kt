/*
 * Collects the conversation's event flow, passed through CollectDispatcher and FlowOps.wrap, into
 * an ActionBarFlowCollector that updates the given switch view model.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel

internal suspend fun bindEnableFromSpamStatus(chatVM: ChatDetailController, vm: BaseSwitchActionViewModel<*>) {
    val events = chatVM.getConversation().eventFlow()
    val dispatcher = CollectDispatcher(events, 35)
    val flow = FlowOps.wrap(dispatcher)
    val actionBarFlowCollector = ActionBarFlowCollector(vm, 163)
    flow.collect(actionBarFlowCollector)
}
