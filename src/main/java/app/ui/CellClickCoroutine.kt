/*
 * Handles a tap on a message-history search cell. It looks up a local message by the cell's
 * conversationId and sends a click report with the cell's extParams when an analytics
 * implementation is available. It then routes through reportMessageClick or reportUserClick
 * depending on showConversationName. When no local message is found, nothing runs between the
 * trace markers.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatHistorySearchAnalytics

import java.util.LinkedHashMap

/**
 * 查找本地消息，上报点击并跳转到对应的会话或用户
 */
internal fun IMSearchMessageHistoryCellDelegate.cellClickHandler(view: View) {
    TraceSection.begin("IMSearchMessageHistoryCellDelegate@1106.cellClickHandler2\$1\$1")
    val match = ImServiceHolder.getImService(ImMessageRepository.HOLDER).findLocalMessage(conversationId)
    if (match != null) {
        val msgIndex = match.index
        val msgTypeLocal = match.msgType
        // 执行点击上报（带扩展参数）
        val analytics = pluggableSpi(IIMChatHistorySearchAnalytics::class.java)
        if (analytics != null) {
            // The click report is only sent when extParams is non-null. Copying it into a
            // LinkedHashMap keeps its key order and leaves the cell's own map untouched.
            val mergedParams = extParams?.let { LinkedHashMap(it) }
            if (mergedParams != null) {
                val currentUserId = ServiceLocator.instance.currentUserId
                analytics.trackClick(
                    "ttsocial_chat_search_result_cell_click",
                    mergedParams,
                    currentUserId
                )
            }
        }

        // 跳转 / 上报
        if (showConversationName) {
            // The last argument is false only when the found message's type is 7, and both
            // branches pass the same flag.
            SearchRouterUtils.reportMessageClick(
                view,
                conversation,
                null,
                msgIndex,
                sessionId,
                SearchItemType.MESSAGE,
                itemSource,
                msgTypeLocal != 7
            )
        } else {
            SearchRouterUtils.reportUserClick(
                view,
                sender,
                conversation,
                null,
                msgIndex,
                sessionId,
                SearchItemType.MESSAGE,
                itemSource,
                msgTypeLocal != 7
            )
        }
    }
    // Both trace calls use the same label, so the section opened above closes whether or not a
    // message was found.
    TraceSection.end("IMSearchMessageHistoryCellDelegate@1106.cellClickHandler2\$1\$1")
}
