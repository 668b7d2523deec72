/*
 * Places one message into a list kept in descending orderIndex order, using a binary search over
 * only the first maxSearchIndex entries. It then checks the conversation's last shown message to
 * decide whether a head or tail position is allowed, and inserts in place.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.FakeMessageConfig

object AnchorMessageInserter {
    const val DEFAULT_INDEX = 0
    fun insertAnchorMessage(
        messages: MutableList<ChatMessage>,
        item: ChatMessage,
        filterUuids: List<String>,
        store: ConversationStore
    ) {
        val maxSearchIndex = FakeMessageConfig.configLazy.value.maxSearchIndex
        // 按 orderIndex 降序查找插入位置
        var insertPoint = messages.binarySearch(
            element = item,
            fromIndex = DEFAULT_INDEX,
            comparator = Comparator<ChatMessage> { a, b -> b.orderIndex.compareTo(a.orderIndex) },
            toIndex = messages.size.coerceAtMost(maxSearchIndex)
        )
        // A miss returns minus the insertion point minus one, so -3 becomes position 2; a match
        // points at an equal element and the item goes before it.
        if (insertPoint < 0) {
            insertPoint = -insertPoint - 1
        }

        val conversation = store.getByConversationId(item.conversationId) ?: return
        val contentMessage =
            messages.filterNot { filterUuids.contains(it.uuid) }.firstOrNull() // 寻找第一条不在过滤列表中的消息
        val lastMessage = contentMessage?.uuid
        val lastShowMessage = conversation.lastShowMessage
        val lastShowMessageUuid = conversation.lastShowMessageUuid
        // Head insertion is allowed only when skip is true; contentMessage ignores the filtered
        // uuids, so the inserted message itself never counts as the latest.
        val skip =
            (lastShowMessage != null && lastShowMessage.getMsgType() == MessageType.MsgTypeHelloSticker.value) || lastShowMessageUuid.isNullOrEmpty() || lastShowMessageUuid == lastMessage
        if ((messages.isNotEmpty() && insertPoint == messages.size) || (insertPoint == DEFAULT_INDEX && !skip)) {
            return
        }
        messages.add(insertPoint, item)
    }
}
