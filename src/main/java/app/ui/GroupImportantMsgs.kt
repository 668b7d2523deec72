package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches important messages per conversation id. A stored state with shouldUpdateImportantMsg true
 * makes the next call reload from the store and cache the result.
 */
object GroupImportantMsgs {

    val importantMsgCache = ConcurrentHashMap<String, ImportantMsgState>()

    fun getImportantMessages(conversation: ChatConversation, filterType: MessageFilterType): List<ChatMessage> {
        // Non-group chats, empty ids, unknown conversations and conversations with no unread
        // messages all return an empty list without touching the cache.
        if (!conversation.isGroupChat) return emptyList()

        val convId = conversation.conversationId
        if (convId.isEmpty()) return emptyList()

        val store = ConversationStoreFactory.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
        val conv = store.getConversation(convId) ?: return emptyList()
        if (!conv.isGroupChat) return emptyList()

        val unreadCount = conv.unreadCount
        if (unreadCount <= 0L) return emptyList()

        // Messages are read before the larger of the two indexes. For example, minIndex 10 and
        // readIndex 42 gives 42.
        val maxOf = Math.max(conv.minIndex, conv.readIndex)

        val state = importantMsgCache.get(conv.conversationId) ?: ImportantMsgState()
        var msgs: List<ChatMessage>

        // After a reload, the state is replaced with the flag set to false. Later calls then serve
        // the cached list until the flag is set again. A null store result is cached as null and
        // read as an empty list.
        if (state.shouldUpdateImportantMsg) {
            val factory: SocialImSessionFactory? = MessageAbility.DEFAULT_FACTORY

            val uuidList = try {
                val component = ImCoreServiceProvider.getKvStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                val operator = component.kvManager.getImportantMsgKvOperator()

                operator.getImportantMsgUUidListByConvId(convId)
            } catch (e: Exception) {
                // the error message is built but not logged
                "ImportantMsgKvOperator.getImportantMsgUUidListByConvId - error for conversationId: $convId"
                // A failing KV read gives no uuids, so the reload still runs and caches whatever
                // the store returns.
                emptyList()
            }

            val serviceProxy = pluggableSpiForReal(IIMCoreProxyService::class.java)
            val msgStore = serviceProxy?.getConversationRepository(ConversationCategory.TIKTOK_SOCIAL_IM)?.getMessageStore()

            val result: List<ChatMessage>? = msgStore?.getMessagesBefore(maxOf, uuidList)

            val existing = importantMsgCache.get(conv.conversationId) ?: ImportantMsgState()
            importantMsgCache.put(
                conv.conversationId,
                ImportantMsgState(shouldUpdateImportantMsg = false, importantMsgs = result)
            )

            msgs = result ?: emptyList()
        } else {
            val cached = importantMsgCache.get(conv.conversationId) ?: ImportantMsgState()
            msgs = cached.importantMsgs ?: emptyList()
        }

        // filter messages by important message type
        val filtered = ArrayList<ChatMessage>()
        // A new list is built on every call, so callers never hold the cached list itself.
        for (msg in msgs) {
            if (msg.ext["a:group_important_type"] == filterType.value) {
                filtered.add(msg)
            }
        }
        return filtered
    }
}
