package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlinx.coroutines.delay

class ReshowBannersAfterInputHidden(
    private val info: SessionInfo,
    private val model: BaseCommonChatNoticeViewModel
) {
    suspend fun run() {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden\$1\$1")
        delay(50L)
        val repository = ChatRequestRepositoryProvider.createChatRequestRepository()
        if (repository != null && (repository as ChatRequestRepository).hasPendingRequest(info.conversationId)) {
            model.flowEngine.showNotice(
                ChatNoticeType.CHAT_REQUEST_START.toTask()
            )
        }
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden\$1\$1")
    }
}
