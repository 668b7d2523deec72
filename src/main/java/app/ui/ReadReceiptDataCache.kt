package app.ui

import com.bytedance.im.core.proto.ConversationParticipantReadIndex
import kotlin.jvm.internal.AFwS208S0000000_28

internal class ReadReceiptDataCache(
    private val host: SugarContext
) {
    val entries = LazyFactory2.create(AFwS208S0000000_28.`get$arr$`(353))

    val readIndexes = LazyFactory2.create(AFwS208S0000000_28.`get$arr$`(354))

    val listeners = mutableListOf<() -> Unit>()

    fun getEntry(s: String): ReadReceiptData? {
        return entries.value[s]
    }

    fun advanceReadIndex(pos: Long, readIndex: Long, conversationId: String): Boolean {
        if (!readIndexes.value.containsKey(conversationId)) {
            readIndexes.value[conversationId] = LinkedHashMap<Long, Long>()
        }
        val existing = readIndexes.value[conversationId]?.get(pos) ?: 0L
        if (readIndex <= existing) return false
        readIndexes.value[conversationId]?.put(pos, readIndex)
        return true
    }

    fun update(list: List<ReadReceiptData>) {
        val changedList = LinkedHashMap<String, ReadReceiptData>()
        for (item in list) {
            val old = entries.value[item.conversationId]
            if (old != item) {
                changedList[item.conversationId] = item.copy()
            }
        }
        list.forEach { entries.value[it.conversationId] = it }
        var message = StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("update cache, list size = ").append(list.size)
        )
        ImLogger.log(host.logSession, "ReadReceiptDataCache", message, 4)
        if (changedList.isNotEmpty()) {
            GiftStateHolder.changes.value.value =
                changedList as Map<String, ReadReceiptData>
        }
    }

    fun notifyChanged(event: ReceiptEvent) {
        val conversationId = event.conversationId
        val success = advanceReadIndex(event.userId, event.readIndex, conversationId)
        if (!success) return
        for (listener in listeners) {
            listener()
        }
    }

    fun advanceAll(list: List<ConversationParticipantReadIndex>) {
        val grouped = list.associateBy { it.conversation_id }
        var anyAdvanced = false
        for ((conversationId, item) in grouped) {
            for (participant in item.participantReadIndex) {
                if (advanceReadIndex(participant.user_id, participant.index, conversationId)) {
                    anyAdvanced = true
                }
            }
        }
        if (anyAdvanced) {
            for (listener in listeners) {
                listener()
            }
        }
    }
}
