/*
 * Sends one ad chat event to the log service if one is registered, and otherwise does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.IAdChatAgentLogService

object AdChatLogger {

    fun log(
        code: Int,
        event: String?,
        conversationId: String?,
        botId: String?,
        messageId: String?,
        startTime: Long,
        duration: Long,
        from: String?,
        extra: String?,
    ) {
        val service = pluggableSpi(IAdChatAgentLogService::class.java)
        if (service != null) {
            // The service receives startTime and duration ahead of botId and messageId.
            service.logEvent(code, event, conversationId, startTime, duration, botId, messageId, from, extra)
        }
    }
}
