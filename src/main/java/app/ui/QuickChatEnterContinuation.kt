/*
 * Looks up the conversation's session to learn whether it holds a draft, reads the account state,
 * and reports the chat entry, all between matching trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * Reports entering a quick chat, including whether the conversation has a draft.
 */
suspend fun quickChatEnterContinuation(
    conversationId: String,
    enterParams: EnterChatParams?,
    sessionInfo: SessionInfo,
    user: IMUser,
) {
    TraceLogger.begin("IMQuickChatAnalytics@f2bd.logEnterQuickChat\$1")
    val resolvedSession = ConversationIdUtil.getSession(conversationId)
    val hasDraft = resolvedSession.currentInfo().hasDraftData()
    val accountState = ServiceLocator15.instance.getAccountState()
    // isPush is fixed to true and isFirstEnter to false here, unlike the active B2C path, which
    // reports false and true.
    ChatEnterReporter2.reportEnterChat(
        enterParams = enterParams,
        sessionInfo = sessionInfo,
        hasDraft = hasDraft,
        user = user,
        isLogin = accountState,
        isPush = true,
        isFirstEnter = false,
    )
    TraceLogger.end("IMQuickChatAnalytics@f2bd.logEnterQuickChat\$1")
}
