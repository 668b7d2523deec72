package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

class OnConversationEvent(
    private val event: AbstractEmptyBase,
    private val chatInfo: ChatInfo,
    private val model: BaseSingleChatNoticeViewModel
) {
    suspend fun run() {
        TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onConversationEvent\$1")
        val bqEvent = event
        if (bqEvent is OnUpdateConversationEvent && bqEvent.conversation.conversationId == chatInfo.conversationId) {
            val replyService = IMAIServiceHolder.getService().getReplyService()
            if (replyService.isRequestSent(bqEvent.conversation)) {
                model.flowEngine.showNotice(
                    ChatNoticeType.CHAT_REQUEST_SENT.toTask()
                )
            } else {
                val replyService2 = IMAIServiceHolder.getService().getReplyService()
                if (replyService2.isRequestPending(bqEvent.conversation)) {
                    model.flowEngine.enqueueTask(
                        true,
                        "",
                        ConversationRequestSentCheck(null)
                    )
                }
            }
        }
        TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onConversationEvent\$1")
    }
}
