/*
 * Walks the server-sent notice messages in list order and turns each known notice code into a
 * queued notice. The ongoing-banner code queues a dismiss entry that carries its source message.
 * The two promotion codes queue a task only when the camera bridge exists and accepts the current
 * conversation. Any other code, including a null one, queues nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct

class AddRemoteTasksCoroutine(
    private val noticeMessages: List<IMNoticeMsgStruct>,
    private val enqueueTask: suspend (ChatNoticeTaskWrapper) -> Boolean,
    private val context: Context,
    private val viewModel: GroupChatNoticeViewModel
) {
    suspend fun run() {
        TraceLogger.begin("GroupChatNoticeViewModel@b908.addRemoteTasks$1")
        val notices = noticeMessages
        var i = 0
        val size = notices.size
        // An index loop over a size taken once before it starts; the list is not changed while it
        // runs.
        while (i < size) {
            val element = notices[i]
            var code = element.noticeCode ?: ""
            // Matching is case-sensitive because ignoreCase is false. A null code becomes "" and
            // matches no branch.
            if (!"chatroom_aigroupshot_ongoing_banner".equals(code, false)){
                if ("chatroom_try_aigroupshot_popup".equals(code, false)){
                    val api = CameraBridgeHolder.get()
                    if (api != null){
                        val conversationId = viewModel.sessionInfo?.conversationId ?: ""
                        // Here openCamera acts as the gate: the promotion is queued only when it
                        // returns true, using an empty id if no session is known.
                        if (api.openCamera(this.context, conversationId)){
                            this.enqueueTask(ChatNoticeType.GROUP_SHOT_GET_STARTED_PROMOTION.toTask())
                        }
                    }
                } else if ("try_game_effect_challenge".equals(code, false)){
                    val api = CameraBridgeHolder.get()
                    if (api != null){
                        val conversationId = viewModel.sessionInfo?.conversationId ?: ""
                        // This branch only checks camera support, passing null as its second
                        // argument, and opens nothing.
                        if (api.isCameraSupported(conversationId, null)){
                            this.enqueueTask(ChatNoticeType.GAME_CHALLENGE_GET_STARTED_CREATION.toTask())
                        }
                    }
                }
            } else {
                // Unlike the other branches, this queues the original message together with the
                // notice type. The Boolean that enqueueTask returns is ignored in every branch.
                this.enqueueTask(NoticeDismissInfo(ChatNoticeType.ONGOING_GROUP_SHOT, element))
            }
            i++
        }
        TraceLogger.end("GroupChatNoticeViewModel@b908.addRemoteTasks$1")
    }
}
