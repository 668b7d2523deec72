/*
 * Sets the message list's loading status after a fetch. When the stored conversation reports more
 * history, the status follows only the fetch outcome. Otherwise the minimum message index is
 * looked up once on the coroutine dispatcher, and NO_MORE is reported when the last listed message
 * carries that index.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent

class FillLoadingStatusLoop(
    private val success: Boolean,
    private val index: Int,
    private val component: PigeonMessageListComponent
) {
    suspend operator fun invoke() {
        TraceSection.begin("PigeonMessageListComponent@9fc5.fillLoadingStatus${"$"}1")
        val conversationIndex: Long = 0
        val conversation: Conversation? =
            component.pigeon.conversationListManager_2.getConversation(component.conversationParams.conversationId)
        // A conversation that cannot be found counts as having no more history.
        val hasMore: Boolean = conversation != null && conversation.hasMore()
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder().append("fillLoadingStatus conv hasMore=").append(hasMore)
                .append(", conversationId=").append(component.conversationParams.conversationId)
        )
        if (hasMore) {
            component.loadingStatus.value =
                if (success) {
                    // On success, a non-zero index resets the status to IDLE, while index 0 keeps
                    // the current status unchanged.
                    if (index != 0) {
                        LoadState23.IDLE
                    } else {
                        (component.loadingStatus.value)
                    }
                } else {
                    LoadState23.LOAD_FAILED
                }
            TraceSection.end("PigeonMessageListComponent@9fc5.fillLoadingStatus${"$"}1")
            return
        }
        // The lowest message index is only fetched once
        if (component.minMessageIndex == conversationIndex) {
            // Zero is the not-yet-fetched marker, so a fetched minimum of 0 is looked up again on
            // every call.
            component.minMessageIndex = runWithContext(
                Pigeon.getDepend().getCoroutineProvider().dispatcher,
                FillLoadingStatusCoroutine(
                    component,
                    null
                )
            )
        }
        val lastMessage: Message2? =
            (component.messageList.value).lastOrNull()
        // An empty list falls back to 0. For example, a minimum of 5 with a last index of 5 gives
        // NO_MORE, while a last index of 9 falls through to the success checks.
        val lastIndex: Long = lastMessage?.index ?: conversationIndex
        component.loadingStatus.value =
            if (component.minMessageIndex == lastIndex) {
                LoadState23.NO_MORE
            } else if (success) {
                if (index != 0) {
                    LoadState23.IDLE
                } else {
                    (component.loadingStatus.value)
                }
            } else {
                LoadState23.LOAD_FAILED
            }
        TraceSection.end("PigeonMessageListComponent@9fc5.fillLoadingStatus${"$"}1")
    }
}
