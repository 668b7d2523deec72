/*
 * Requests history loading through the session's message operator, anchored on the first server
 * message in the list when there is one, and passes a callback that holds the view model and the
 * continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import kotlin.coroutines.Continuation

suspend fun onLoadHistory(viewModel: MessageViewModel, continuation: Continuation<ApiResult<Boolean>>) {
    val serverMessage = viewModel.state.messages.items.filterIsInstance<ServerMessage>().firstOrNull()
    val message = serverMessage?.message
    val session = viewModel.session
    var action: MessageAction
    if (serverMessage != null && message != null && session != null) {
        action = DispatchActionFactory.newAction(
            20,
            session,
            message,
            HistoryActionCallback(viewModel, continuation)
        )
    } else if (session == null) {
        // With no session the function returns without building an action, so the continuation is
        // not handed on.
        return
    } else {
        action = DispatchActionFactory.newAction(
            20,
            session,
            null,
            HistoryActionCallback(viewModel, continuation)
        )
    }
    session.messageOperator.execute(action)
}
