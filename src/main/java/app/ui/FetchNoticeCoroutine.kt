/*
 * Fetches a chat notice for a conversation after a delay: it waits delayMillis, asks the
 * remind-users helper, if one exists, to refresh its auto-at data, then calls the view model's
 * chat notice API helper with the task key, source, session info, smart-reply creator parameters
 * and a result callback bound to the view model.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui.IChatNoticeApiHelper
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.CommonChatNoticeViewModel
import kotlin.jvm.internal.AwS152S1100000_10
import kotlin.jvm.internal.AwS572S0100000_10
import kotlinx.coroutines.CoroutineScope

class FetchNoticeCoroutine (
    private val delayMillis: Long,
    private val viewModel: CommonChatNoticeViewModel,
    private val taskKey: NoticeTaskKey,
    private val conversationId: String,
    private val createdSource: String,
    private val sessionInfo: SessionInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.beginSection("CommonChatNoticeViewModel@3b85.fetchNotice$1")
        // The delay comes before any work, so both the auto-at refresh and the request happen only
        // after it.
        DelayHelper.delay(delayMillis)
        val remindUsersHelper: IRemindUsersViewHelper? = IRemindUsersViewHelper.get()
        // With no remind-users helper the refresh is skipped and the fetch still proceeds.
        if (remindUsersHelper != null) {
            remindUsersHelper.updateAutoAtDataForAutoAtDataVersion()
        }
        val apiHelper: IChatNoticeApiHelper = viewModel.chatNoticeApiHelper
        // Touches the scope so it exists before the request starts
        viewModel.viewModelScope
        val ur2Block: AwS152S1100000_10 = AwS152S1100000_10(sessionInfo, conversationId, 3)
        val infoProvider =
            MapUtils.singleEntryMap(Pair("smart_reply_creator", IMAIServiceAPI.get().getReplyService().getCreatorParams()))
        val onResult: AwS572S0100000_10 = AwS572S0100000_10(viewModel, 146)
        apiHelper.fetchNotice(taskKey, conversationId, createdSource, sessionInfo, ur2Block, infoProvider, onResult)
        TraceSection.endSection("CommonChatNoticeViewModel@3b85.fetchNotice$1")
    }
}
