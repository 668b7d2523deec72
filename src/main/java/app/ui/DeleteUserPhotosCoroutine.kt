/*
 * Removes the current user from an AI group shot card. When the media cache reports that the task
 * id exists, the card's user list is filtered, re-encoded into the message and dispatched. The
 * view model's operationFinished then takes that existence result, whatever happens afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.groupshot.AIGroupShotRecallVMImpl
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate

suspend fun deleteUserPhotosCoroutine(cardTemplate: AIGroupShotCardTemplate, message: ChatMessage, vm: AIGroupShotRecallVMImpl) {
        TraceLogger.begin("AIGroupShotRecallVMImpl@a07b.deleteUserPhotos\$2")
        val exists = BooleanHolder()
        try {
            exists.element = MediaServiceProxy.service.getMediaCache().checkMediaExists(cardTemplate.taskId)
            if (exists.element) {
                val conversation = Conversation("remove user photos")

                // Keep every user except the current one
                val nonMatchingUsers = cardTemplate.userInfo.filter {
                    // Ids are compared as strings, and the account lookup runs again for each
                    // entry. A null current id falls back to an empty string, which matches only
                    // an entry whose id prints as empty.
                    it.userId.toString() != ((ServiceLocator.instance.getAccountService() as UserSession).getCurUserId() ?: "")
                }

                val newCardTemplate = cardTemplate.copyWith(
                    userInfo = nonMatchingUsers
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
            // Also reached after a caught exception, so a failure after a passing check still
            // reports true.
            vm.setState { copy(operationFinished = exists.element) }
        }
        TraceLogger.end("AIGroupShotRecallVMImpl@a07b.deleteUserPhotos\$2")
}
