/*
 * Marks an AI group shot card as recalled. If the media cache accepts the card's task id, the card
 * is copied with RECALL status and the error flag set, re-encoded into the message and dispatched.
 * Either way, the view model's operationFinished is set to the result of that check.
 */
package app.ui

import com.ss.android.ugc.aweme.groupshot.AIGroupShotRecallVMImpl
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate

suspend fun deleteTaskCoroutine(cardTemplate: AIGroupShotCardTemplate, message: ChatMessage, vm: AIGroupShotRecallVMImpl) {
        TraceLogger.begin("AIGroupShotRecallVMImpl@a07b.deleteTask\$2")
        val exists = BooleanHolder()
        try {
            exists.element = MediaServiceProxy.service.getMediaCache().checkMediaAllowed(cardTemplate.taskId)
            if (exists.element) {
                val conversation = Conversation("remove user photos")
                val newCardTemplate = cardTemplate.copyWith(
                    taskStatus = CardStatus.RECALL,
                    hasError = true
                )
                message.contentPB = newCardTemplate.encode()
                MessageDispatchHelper.dispatchMessage(
                    conversation,
                    message
                )
            }
        } catch (e: Exception) {
            ErrorLogHelper.printLog("AIGroupShotRecallVM", e.message.toString())
        } finally {
            // Runs after success or after a caught exception, so a failure in encode or dispatch
            // after a passing check still reports true here.
            vm.setState { copy(operationFinished = exists.element) }
        }
        TraceLogger.end("AIGroupShotRecallVMImpl@a07b.deleteTask\$2")
}
