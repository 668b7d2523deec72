/*
 * Handles an inline active-status notice. When both a session and a FragmentActivity are present,
 * it posts a type 4 fake message built from the conversation id and dispatches a PERMISSION guide
 * for that conversation. It then updates the chat status manager by one of two paths, depending on
 * whether the chatroom feature is enabled. The inlineMsg parameter is not read here.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

class PermissionInlineNoticeHandler : FakeInlineMsgRenderer {
    override fun render(
        msgContent: FakeInlineMsgContent,
        context: Context?,
        inlineMsg: String?,
        chatResolver: ChatResolver
    ) {
        // If either the session or the activity is missing, the method returns before anything is
        // sent or dispatched.
        val sessionInfo = chatResolver.resolve(SessionInfoHelper.sessionKey) ?: return
        val activity = context?.findFragmentActivity() ?: return
        // For example, conversation id 42 gives the text active_status_inline_notice_42.
        val inlineContent = "active_status_inline_notice_${sessionInfo.conversationId}"
        val fakeMsgBuilder = FakeMsgBuilder().apply {
            messageType = 4
            text = inlineContent
            putExtension(sessionInfo)
        }
        // If the service lookup returns null, only the send is skipped. The guide and status steps
        // still run.
        pluggableSpiForReal(FakeMsgOperatorService::class.java)?.sendFakeMessage(
            sessionInfo.conversationId, fakeMsgBuilder, sessionInfo.uuid, null
        )
        ShareManagerHolder.manager.guideManager.dispatch(
            type = ExplainType.PERMISSION,
            sessionId = sessionInfo.conversationId
        )
        // With the feature off, the status is updated for the activity with an empty callback.
        // With it on, FRIENDS is dispatched and reset through the context.
        if (!ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
            ShareManagerHolder.manager.statusManager.update(activity) { }
        } else {
            ShareManagerHolder.manager.statusManager.dispatch(
                ChatPrivacyLevel.FRIENDS
            ) {
                it.resetToFriends(context)
            }
        }
    }
}
