/*
 * Collects the conversation's event flow, passed through CollectDispatcher and FlowOps.wrap, into
 * an ActionBarFlowCollector driving the switch view model.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel

internal suspend fun bindIsMuted(chatVM: ChatDetailController, vm: BaseSwitchActionViewModel<*>) {
    val events = chatVM.getConversation().eventFlow()
    val dispatcher = CollectDispatcher(events, 37)
    val flow = FlowOps.wrap(dispatcher)
    val actionBarFlowCollector = ActionBarFlowCollector(vm, 167)
    flow.collect(actionBarFlowCollector)
}
