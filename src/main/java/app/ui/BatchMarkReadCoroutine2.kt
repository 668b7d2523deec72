/*
 * Marks a batch of conversations as read up to their last property: each conversation's last-read
 * properties are applied locally first, collected under its conversation ID, then sent in one
 * batchUpdateProperties call to the TikTok social IM conversation manager.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.DmHelper
import kotlinx.coroutines.CoroutineScope

class BatchMarkReadCoroutine2 (
    private val conversations: List<Conversation>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.beginSection("DmHelper@d68.batchMarkLastPropertyRead$1")
        // Capacity comes from MapUtils.capacityFor, raised to at least 16; LinkedHashMap keeps the
        // list's order.
        val maps = LinkedHashMap<String, Map<String, Any>>(
            MapUtils.capacityFor(ListUtils10.sizeOrDefault(conversations, 10)).coerceAtLeast(16)
        )
        for (conversation in conversations) {
            val conversationId: String = conversation.conversationId
            val cs = DmHelper.getLastReadProperties(conversation)
            DmHelper.updateLocalProperties(conversation.conversationId, cs)
            // A repeated conversation ID overwrites the earlier entry, so only its last properties
            // are sent.
            maps[conversationId] = cs
        }
        ConversationManager.get(ConversationCategory.TIKTOK_SOCIAL_IM)
            .batchUpdateProperties(maps, CallbackWrapper(3))
        TraceSection.endSection("DmHelper@d68.batchMarkLastPropertyRead$1")
    }
}
