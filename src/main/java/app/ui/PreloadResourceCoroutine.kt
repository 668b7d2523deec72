package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import kotlin.jvm.internal.AFwS175S0000000_1

/**
 * Workflow:
 * 1. Query messages by conversation
 * 2. Partition: expired vs. valid
 * 3. Broadcast valid messages via EventCenter
 * 4. Fetch conversations for expired ones
 * 5. Notify listener of completion or failure
 */
suspend fun preloadResourceCoroutine(
    preloader: MessagePreloader,
    resource: PreloadResource,
    type: Int,
) {
    TraceSection.begin("IMMessagePreloader@e74f.addResources\$1\$1")
    val conversationId = resource.resourceId
    val preloadService = pluggableSpiForReal(IIMPreloadService::class.java)
    if (preloadService != null) {
        val listener = preloadService.getPreloadListener()
        listener.onStart(conversationId, "message")
        try {
            // Query messages for conversation
            val messages = ConversationRepository.getImService(MessageServiceHolder.HOLDER)
                .queryByType(type, conversationId, emptyList())
            if (messages.isEmpty()) {
                listener.onFinish(conversationId)
            } else {
                // Separate: expired vs. valid
                val expiredMessages = mutableListOf<Message2>()
                val validMessages   = mutableListOf<Message2>()
                for (message in messages) {
                    if (MessagePermissionChecker.isExpired(message,
                            AFwS175S0000000_1.`get$arr$`(0x102))) {
                        expiredMessages.add(message)
                    } else {
                        validMessages.add(message)
                    }
                }

                // Broadcast valid messages
                if (validMessages.isNotEmpty()) {
                    preloadService.getEventCenter().post(PreloadMessageEvent(validMessages))
                }

                // Fetch expired ones again
                if (expiredMessages.isNotEmpty()) {
                    ConversationRepository.getImService(MessageServiceHolder.HOLDER)
                        .fetchConversations(MessageQueryOption(3), conversationId, expiredMessages)
                }
                listener.onFinish(conversationId)
            }
        } catch (e: Exception) {
            listener.onFailed(conversationId)
        }
    }
    TraceSection.end("IMMessagePreloader@e74f.addResources\$1\$1")
}
