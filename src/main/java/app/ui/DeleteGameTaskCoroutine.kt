package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.interactive.task.game.recall.GameChallengeChatroomVMImpl

/**
 * Asks the effect repository whether the card's task is still valid. If it is, it stores a
 * recalled copy of the card into the message content and dispatches an update event. In every case
 * it writes the outcome to the chatroom state.
 */
suspend fun DeleteGameTaskCoroutine(
    rightCard: GameChallengeCardTemplate,
    message: Message,
    chatroomVM: GameChallengeChatroomVMImpl
) {
    // Starts false so a failed check or an exception is reported as an unsuccessful recall.
    var recallSuc = false
    try {
        recallSuc = ChatInitHolder.service.effectRepository().isEffectValid(rightCard.taskId)
        if (recallSuc) {
            val event = CardUpdateEvent("recall game task")
            val sentGamingCard = rightCard.copy(recalled = true, finishStatus = GameTaskStatus.TASK_STATUS_RECALL)
            // The content must be replaced before dispatch so listeners see the recalled status.
            message.contentPB = sentGamingCard.encode()
            MessageDispatchHelper.dispatchMessage(event, message)
        }
    } catch (e: Exception) {
        GroupShotLogger.logInfo("GameChallengeRecallVM", e.message.toString())
    } finally {
        // Runs after both success and exceptions, so the view model state is always updated.
        chatroomVM.setState { copy(recallSuccess = recallSuc) }
    }
}
