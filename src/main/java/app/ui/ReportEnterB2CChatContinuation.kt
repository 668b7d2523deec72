/*
 * Uses the reported flag, which is read and set only while the mutex is held, so concurrent
 * callers produce one report. Both reporting branches skip silently when the chat room state
 * carries no enter params. The background cell chat report runs after whichever branch ran.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.analytics.B2CAnalyticsAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Reports entering a B2C chat once per assem, under [B2CAnalyticsAssem.reportMutex].
 * An inactive chat room is logged through the chat room analytics, an active one
 * through the enter-chat reporter; a cell chat session then also gets a
 * background report for its sender.
 */
suspend fun B2CAnalyticsAssem.reportEnterB2CChatContinuation(user: IMUser?) {
    TraceLogger.begin("B2CAnalyticsAssem@fef6.reportEnterB2CChat\$1")
    reportMutex.withLock {
        if (!reported) {
            // Set before reporting, so a report that throws still leaves the assem marked and is
            // not retried.
            reported = true
            val stateHolder = chatRoomStateHolder
            val stateValue = stateHolder.value
            // A null state is treated like an inactive one and takes this branch.
            if (stateValue == null || !stateValue.active) {
                val enterParams = chatRoomStateHolder.value?.enterParams
                if (enterParams != null) {
                    // TCM entries always report uid "-1"; otherwise the user's key is used,
                    // falling back to "-1" when the user or the key is null.
                    val uid = if (enterParams.isTCM()) {
                        "-1"
                    } else {
                        user?.let {
                            ContactServiceHolder.getService().getUserService().getUserKey(it) ?: "-1"
                        } ?: "-1"
                    }
                    // A missing session id becomes an empty string before the session lookup.
                    val sessionId = enterParams.sessionId ?: ""
                    val session = ConversationIdUtil.getSession(sessionId)
                    val analytics = IMChatRoomAnalyticsHolder.getAnalytics()
                    analytics?.logEnterChat(
                        enterParams = enterParams,
                        uid = uid,
                        session = session,
                        isFirstEnter = true,
                        user = user,
                    )
                }
            } else {
                val enterParams = chatRoomStateHolder.value?.enterParams
                if (enterParams != null) {
                    // Here the session id comes from the session info holder, not the enter
                    // params, and defaults to an empty string.
                    val sessionId = sessionInfoHolder.value?.conversationId ?: ""
                    val session = ConversationIdUtil.getSession(sessionId)
                    val hasDraft = session.currentInfo().hasDraftData()
                    val sessionInfo = sessionInfoHolder.value
                    val accountState = ServiceLocator15.instance.getAccountState()
                    ChatEnterReporter2.reportEnterChat(
                        enterParams = enterParams,
                        sessionInfo = sessionInfo,
                        hasDraft = hasDraft,
                        user = user,
                        isLogin = accountState,
                        isPush = false,
                        isFirstEnter = true,
                    )
                }
            }
            // fromUser and the session are taken into locals now, so the background job reports
            // against this snapshot rather than a later holder value.
            val conv = sessionInfoHolder.value
            if (conv is CellChatSession) {
                val capturedUser = conv.fromUser
                val capturedSession = conv
                // A fresh scope on the IO dispatcher with an exception handler; the launched job
                // is not awaited, so the lock is released before the report finishes.
                val scope = CoroutineScopeFactory.create(
                    fastIoDispatchers.ioDispatcher + CoroutineExceptionHandlerImpl(CoroutineExceptionHandler, 13),
                )
                scope.launch {
                    reportEnterB2CChatSuspend(
                        user = capturedUser,
                        conversation = capturedSession,
                    )
                }
            }
        }
    }
    TraceLogger.end("B2CAnalyticsAssem@fef6.reportEnterB2CChat\$1")
}
