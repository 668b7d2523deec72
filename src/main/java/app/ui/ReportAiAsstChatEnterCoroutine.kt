/*
 * Sends the ttsocial_aiasst_chat_enter analytics event with the inbox mode, entry source, entry
 * method and a top flag.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.INoticeService

/** 进入 AI 助手聊天时上报 */
class ReportAiAsstChatEnterCoroutine(
    private val enterFrom: String,
    private val enterMethod: String,
    private val isTop: Boolean
) {

    suspend fun report() {
        // Falls back to an empty string when the service or its inbox type is missing.
        val inboxType = pluggableSpi(INoticeService::class.java)?.inboxType?.mobValue ?: ""
        val params =
            mapOf(
                "inbox_mode" to inboxType,
                "enter_from" to enterFrom,
                "is_top" to if (isTop) "1" else "0",
                "enter_method" to enterMethod
            )
        // The top flag is sent as "1" or "0".
        AnalyticsTracker.track("ttsocial_aiasst_chat_enter", params)
    }
}
