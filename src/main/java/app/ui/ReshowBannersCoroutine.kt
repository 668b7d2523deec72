/*
 * Reshows chat notice banners once the input is hidden. It starts the reshow work as a child job
 * in the given scope, and can then show a one-time safe-conversation notice built from fixed
 * message values.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.IMFromMessageTips
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReshowBannersCoroutine(
    private val info: SessionInfo,
    private val viewModel: BaseCommonChatNoticeViewModel,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden$1")
        // launch returns at once, so run never waits for the reshow. The safe-conversation notice
        // below can be shown before that job finishes.
        this.scope.launch {
            ReshowBannersAfterInputHidden(this@ReshowBannersCoroutine.info, this@ReshowBannersCoroutine.viewModel).run()
        }
        if (this.info.showSafeConversationAfterKeyboardDismiss) {
            // The flag is cleared before the notice is shown, so each time it is set, only one
            // notice follows it.
            this.info.showSafeConversationAfterKeyboardDismiss = false
            // The notice message is built here, not received from the server.
            this.viewModel.flowEngine.showNotice(
                NoticeDismissInfo(
                    ChatNoticeType.SAFE_CONVERSATION,
                    IMNoticeMsgStruct(
                        1026,
                        "high_risk_predator_report_notice",
                        IMFromMessageTips(null,null, MessageTipsDefaults.extra()),
                        null
                    )
                )
            )
        }
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden$1")
    }
}
