package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlin.jvm.internal.AwS152S1100000_10
import kotlin.jvm.internal.AwS572S0100000_10
import kotlinx.coroutines.delay

class FetchNotice(
    private val delayMillis: Long,
    private val model: BaseCommonChatNoticeViewModel,
    private val prepareEvent: NoticeTaskKey,
    private val tag: String?,
    private val scene: String?,
    private val sessionInfo: SessionInfo
) {
    suspend fun run() {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.fetchNotice\$1")
        delay(delayMillis)
        val remindUsersViewHelper = RemindUsersViewHelperHolder.getHelper()
        if (remindUsersViewHelper != null) {
            remindUsersViewHelper.reset()
        }
        val apiHelper = model.apiHelper
        // Touches the view model scope; the value itself is not used here
        model.viewModelScope
        val taskQueueScope = AwS152S1100000_10(sessionInfo, tag, 1)
        val replyService = IMAIServiceHolder.getService().getReplyService()
        val extraParams = mapOf(
            Pair(
                "smart_reply_creator",
                replyService.getParams()
            )
        )
        val fetchNoticeFailed = AwS572S0100000_10(
            model,
            22
        )
        apiHelper.requestNotice(
            prepareEvent,
            tag,
            scene,
            sessionInfo,
            taskQueueScope,
            extraParams,
            fetchNoticeFailed
        )
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.fetchNotice\$1")
    }
}
