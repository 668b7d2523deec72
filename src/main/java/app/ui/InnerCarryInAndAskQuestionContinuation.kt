/*
 * Coroutine body that, only when the carry request enables a delay, waits the configured time and
 * then sends that request with the content and session id through the view model's conversation
 * repository, tagged with an ActionDoc from the active action item. Both return paths close the
 * trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class InnerCarryInAndAskQuestionContinuation(
    private val `$carryRequest`: CarryInRequest,
    private val `$model`: MessageViewModel,
    private val `$content`: String,
    private val `$sessionId`: String,
    private val `$needToInsertReplyMessage`: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("MessageViewModel@9229.innerCarryInAndAskQuestion${'$'}1")

        val delayConfig = `$carryRequest`.delayConfig
        // With the delay flag off nothing is sent at all, so the trace section is ended here
        // before returning.
        if (!delayConfig.delay) {
            TraceSection.end("MessageViewModel@9229.innerCarryInAndAskQuestion${'$'}1")
            return
        }

        val delayTime = delayConfig.delayValue
        // A zero or negative delay value skips the wait but still sends.
        if (delayTime > 0L) {
            DelayHelper.delay(delayTime)
        }

        val model = `$model`
        model.conversationRepository?.let { repo ->
            val actionId = BotIdUtils.parse(model.state.activeActionItem?.id)
            val actionDoc = ActionDoc(actionId, model.state.activeActionItem?.processId ?: "")

            repo.sendAction(
                action = `$carryRequest`,
                content = `$content`,
                sessionId = `$sessionId`,
                needToInsertReplyMessage = `$needToInsertReplyMessage`,
                actionDoc = actionDoc
            )
        }

        TraceSection.end("MessageViewModel@9229.innerCarryInAndAskQuestion${'$'}1")
    }
}
