/*
 * Collects the conversation's event flow, via CollectDispatcher and FlowOps.wrap, into an
 * ActionBarFlowCollector for the switch view model, inside a trace section.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel

internal suspend fun bindIsPinned(chatVM: ChatDetailController, vm: BaseSwitchActionViewModel<*>) {
    TraceLogger.begin("BasePinToTopActionKt@e22.bindIsPinned\$1")
    val events = chatVM.getConversation().eventFlow()
    val dispatcher = CollectDispatcher(events, 21)
    val flow = FlowOps.wrap(dispatcher)
    val actionBarFlowCollector = ActionBarFlowCollector(vm, 112)
    flow.collect(actionBarFlowCollector)
    // Reached only when collect returns normally, so this end marker pairs with begin only on that
    // path.
    TraceLogger.end("BasePinToTopActionKt@e22.bindIsPinned\$1")
}
