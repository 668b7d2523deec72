/*
 * Notifies the builder's edit state, then, if the carry request is enabled, waits any positive
 * delay and syncs messages through the repository.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel

suspend fun carryInCardSuspend(it: CarryCardBuilderState, model: MessageViewModel) {
    TraceLogger.begin("MessageViewModel@9229.carryInCard\$6")

    it.editState.onEdit(it)
    if (!it.carryRequest.enabled) {
        // The trace span is closed on the early return too.
        TraceLogger.end("MessageViewModel@9229.carryInCard\$6")
        return
    }
    val delay = it.carryRequest.delay
    if (delay > 0L) {
        DelayHelper.delay(delay)
    }

    model.conversationRepository?.syncMessages(it)
    TraceLogger.end("MessageViewModel@9229.carryInCard\$6")
}
