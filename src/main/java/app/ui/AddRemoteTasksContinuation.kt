/*
 * Turns a batch of remote notice structs into chat notice tasks and hands each one to the caller's
 * submit function. It first checks the whole batch for chat request notices. If there are none, it
 * clears the stored request for the conversation and refreshes the request state. It then walks
 * the messages in order and maps each notice code to a task type. Some codes are gated by a
 * service check, and one only sets a view-model flag.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel
import kotlinx.coroutines.launch

private suspend fun SingleChatNoticeViewModel.addRemoteTasks(
    messages: List<IMNoticeMsgStruct>,
    submit: suspend (ChatNoticeTaskWrapper) -> Boolean,
    context: Context
) {
    // With no session info the function returns at once, so no task is submitted and no stored
    // request is touched.
    val chatInfo = sessionInfo ?: return
    val sessionInfo = sessionInfo
    if (sessionInfo != null) {
        // If a batch has no request notice, the stored request is cleared. For example, a batch
        // holding only "ice_breaking_say_hi" erases it.
        val containsRequest =
            messages.any { it.noticeCode == "chat_request_start" || it.noticeCode == "chat_request_sent" }
        if (containsRequest.not()) {
            chatRequestRepository?.removeRequest(sessionInfo.conversationId)
            // The refresh runs in its own coroutine and is not awaited, so tasks below may be
            // submitted before it finishes.
            viewModelScope.launch { refreshChatRequestState() }
        }
    }

    // Each submit is awaited in list order and its Boolean result is ignored. Messages with a null
    // code, or a code not matched below, produce no task.
    messages.forEach {
        val code = it.noticeCode ?: return@forEach
        when (code) {
            "recommended_chat", "ice_breaking_say_hi_follow_back", "ice_breaking_say_hi" -> {
                submit(NoticeStructTask(ChatNoticeType.SAY_HI, it))
            }

            "chat_request_start", "chat_request_sent" -> {
                // Request codes are passed on together with submit, so processNoticeCode decides
                // which task, if any, to submit.
                processNoticeCode(code, submit)
            }

            "streak_remind_permission" -> {
                // This code only sets a flag and submits no task.
                remindPermission = true
            }

            "try_game_effect_challenge" -> {
                val challengeChecker = ImServiceHub.instance.gameService().challengeChecker()
                val conversationId = chatInfo.conversationId
                chatInfo.fromUser?.uid
                // The challenge task is submitted only when the game service's checker allows it
                // for this conversation.
                if (challengeChecker.canShowChallenge(conversationId)) {
                    submit(ChatNoticeType.GAME_CHALLENGE_GET_STARTED_CREATION.toTask())
                }
            }

            "chatroom_try_aigroupshot_popup" -> {
                if (GroupShotBanner.instance(context, chatInfo.conversationId, false)) {
                    submit(ChatNoticeType.GROUP_SHOT_GET_STARTED_PROMOTION.toTask())
                }
            }

            "disclaimer_v6_popup" -> {
                submit(NoticeStructTask(ChatNoticeType.B2C_DISCLAIMER_POPUP, it))
            }
            "chat_ec" -> {
                submit(NoticeStructTask(ChatNoticeType.EC_SELLER, it))
            }
            "chatroom_aigroupshot_ongoing_banner" -> {
                submit(NoticeStructTask(ChatNoticeType.ONGOING_GROUP_SHOT, it))
            }
            "smart_reply_chatroom_creator" -> {
                submit(NoticeStructTask(ChatNoticeType.SMART_REPLY_INTRO_BANNER, it))
            }
        }
    }
}
