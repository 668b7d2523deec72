/*
 * Turns server read-index updates into ReadReceiptData. It first records every participant index
 * in the cache. Then, for each conversation whose last shown message was sent by the current user,
 * it collects which other participants have read at least up to that message.
 */
package app.ui

import com.bytedance.im.core.proto.ConversationParticipantReadIndex
import com.bytedance.im.core.proto.ParticipantReadIndex

internal class ReadIndexMapper(
    val ownerKey: String,
    private val host: SugarContext
) : ReceiptMapper<List<ConversationParticipantReadIndex>> {
    override fun map(cache: ReadReceiptDataCache, o: List<ConversationParticipantReadIndex>): List<ReadReceiptData> {
        val updates = o
        // This runs before any filtering, so indexes advance and cache listeners fire even for
        // conversations that produce no result.
        cache.advanceAll(updates)
        val result = mutableListOf<ReadReceiptData>()
        val list = ArrayList<ConversationParticipantReadIndex>()
        list.addAll(updates)
        for (participantRead in ListUtils17.compact(list)) {
            val participants = ArrayList<ParticipantReadIndex>()
            val readIndexes = participantRead.participantReadIndex ?: continue
            participants.addAll(readIndexes)
            val participantList = ListUtils17.compact(participants)
            val conv = host.messageStore.conversationStore.getConversation(participantRead.conversation_id)
            if (conv != null) {
                val last = conv.lastShowMessage
                if (last != null && last.isSelf(host.config.userId)) {
                    val selfIndex = last.index
                    val reads = mutableSetOf<Long>()
                    for (p in participantList) {
                        // The current user is always skipped, and every participant is skipped
                        // when the last message's index is marked local, which leaves an empty
                        // reader set.
                        if (p.user_id == host.config.userId || "1" == last.localExt["s:message_index_is_local"]) continue
                        // For example, with a message index of 10, a participant at 9 is not a
                        // reader, while one at 10 or 12 is.
                        if (p.index < selfIndex) continue
                        reads.add(p.user_id)
                    }
                    result.add(ReadReceiptData(participantRead.conversation_id, selfIndex, reads, ownerKey))
                }
            }
        }
        return result
    }
}
