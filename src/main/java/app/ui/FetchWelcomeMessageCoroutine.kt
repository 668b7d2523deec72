/*
 * Fetches the welcome message and turns its review status into welcomeInfo on the service. A
 * non-zero status_code or an exception clears both welcomeInfo and welcomeMessageRequest. A
 * successful response without welMessageStatus produces a state-0 entry with id 0L and empty text.
 * setSwitch applies the same reviewStatus mapping to its own response.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl

/**
 * 获取欢迎语信息
 */
suspend fun BaAutoMessageServiceImpl.fetchWelcomeMessage() {
    try {
        val response = AutoMessageRequests.fetchWelcomeMessage().toSafeFuture().await()
        if (response.status_code != 0) {
            welcomeMessageRequest = null
            welcomeInfo = null
        } else {
            val welMessageStatus = response.welMessageStatus
            if (welMessageStatus == null) {
                welcomeInfo =
                        AutoMessageInfo(0, 0L, "", null)
            } else {
                val messageId = welMessageStatus.welcomeMessageId
                val content = welMessageStatus.content
                // reviewStatus becomes the first AutoMessageInfo argument. Status 1 stays 1 only
                // when content is non-empty, and statuses 2 to 4 pass through unchanged. Any other
                // value becomes 0 with empty content.
                when (welMessageStatus.reviewStatus) {
                    1 ->
                            welcomeInfo =
                                if (content.isEmpty()) {
                                    // Status 1 with empty content is stored like state 0: the
                                    // message id is kept and the text is empty.
                                    AutoMessageInfo(0, messageId, "", null)
                                } else {
                                    AutoMessageInfo(1, messageId, content, null)
                                }
                    2 ->
                            welcomeInfo =
                                AutoMessageInfo(2, messageId, content, null)
                    3 ->
                            welcomeInfo =
                                AutoMessageInfo(3, messageId, content, null)
                    // Only status 4 carries reviewReason into the info; every other branch passes
                    // null.
                    4 ->
                            welcomeInfo =
                                AutoMessageInfo(
                                    4,
                                    messageId,
                                    content,
                                    welMessageStatus.reviewReason
                                )
                    else -> {
                        welcomeInfo = AutoMessageInfo(0, messageId, "", null)
                    }
                }
            }
        }
    } catch (e: Exception) {
        welcomeMessageRequest = null
        welcomeInfo = null
    }
}
