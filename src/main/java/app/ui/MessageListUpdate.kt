/*
 * Holds one change to the message list: its type, the messages, paging and failure flags, status
 * code, exception and shared info.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

data class MessageListUpdate(
    val updateType: ListUpdateType,
    val messages: List<Message>,
    val hasMore: Boolean = true,
    val loadingMore: Boolean = false,
    val loadFailed: Boolean = false,
    val statusCode: Int = 0,
    val e: Exception? = null,
    val commonInfo: CommonInfo = CommonInfo()
)
