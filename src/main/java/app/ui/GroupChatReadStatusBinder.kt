/*
 * Decides which single message in a group chat shows a read-by list, and which members appear in
 * it. prepare runs first over the message list. It stores the chosen message's uuid and its reader
 * ids in readStatus. buildSkeleton then reads that shared field for each row. Because of this,
 * every row reflects only the value left by the latest prepare call.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.receiverIsFilteredOrMessageRequest
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.GroupChatMessageStatusReusedSkeletonUIContent

class GroupChatReadStatusBinder(val assembler: SkeletonLayoutAssembler) :
    ReusedSkeletonAssembler<
            GroupChatMessageStatusReusedSkeletonUIContent, GroupStatusUiContent>(
        ReusedSkeletonFactory(
            GroupChatMessageStatusReusedSkeletonUIContent::class, AssemSlotKey.DEFAULT)
    ) {
    /**
     * Uuid of the one message that carries read status, paired with the ids of members counted as
     * having read it. It is null when no message qualifies.
     */
    var readStatus: Pair<String, Set<Long>>? = null

    override fun buildSkeleton(
        index: Int, thisMessage: ChatMessage4, unSendedMessage: List<ChatMessage4>
    ): SlotContent<GroupStatusUiContent> {
        // Copied to a local so the null check can smart-cast, because the property is a mutable
        // var.
        val readStatus = readStatus
        if (readStatus == null) {
            return SlotContent(slotAttr = GroupStatusUiContent(setOf()), isShow = false)
        }
        val (uuid, readUsers) = readStatus
        // Only the row whose uuid matches shows the slot, and only when it has at least one
        // reader. For example, a matching uuid with an empty reader set still hides the slot.
        return if (uuid == thisMessage.uuid) {
            SlotContent(
                slotAttr = GroupStatusUiContent(readUsers),
                isShow = readUsers.isNotEmpty()
            )
        } else {
            SlotContent(
                slotAttr = GroupStatusUiContent(setOf()),
                isShow = false
            )
        }
    }

    override fun prepare(nonSyncMessage: List<ChatMessage4>) {
        // Cleared first so that every early return below leaves no row showing read status.
        readStatus = null
        if (!ReadReceiptExpandConfig.enabled) {
            return
        }
        val sessionInfo = assembler.chatRoomState()?.sessionInfo ?: return
        if (!getConfigService().isEnabled("group_chat_operation_enable_read_status", sessionInfo.conversationId, getCurrentUid(), false)) {
            return
        }
        if (sessionInfo.receiverIsFilteredOrMessageRequest()){
            return
        }
        // Takes the first message in list order that passes
        // ReflectionFactoryHolderSupportedMessage() or is recalled. Later candidates are never
        // considered. If that message is not self-sent, nothing is stored.
        val message =
            nonSyncMessage.find {
                it.ReflectionFactoryHolderSupportedMessage() || it.messageStatus == MessageStatus.RECALLED }
                    ?: return
        if (MessageHelper2.isSelfSent(message)) {
            if (message.isSuccessStatus() && message.localExt["s:message_index_is_local"] != "1") {
                val retryQueue = pluggableSpiForReal(IIMCoreProxyService::class.java)?.getMessageProxy(ImBizType.TIKTOK_SOCIAL_IM)?.retryQueue() ?: return
                val currentUserId = getCurrentUserId()
                // A member counts as a reader when it is not the current user and its retry-queue
                // insertion time is at least the message index. A missing time counts as 0.
                // Example: with index 100, member A at 120 and member B with no time, the set is
                // {A}. An unknown conversation gives an empty set.
                val readUserIds = (ConversationStore2.getStore(
                    ImBizType.TIKTOK_SOCIAL_IM
                ).getConversation(sessionInfo.conversationId)?.memberIds?.filter {
                    it != currentUserId && (retryQueue.getInsertionTime(
                        ownerUid = it, conversationId = sessionInfo.conversationId
                    ) ?: 0L) >= message.index
                } ?: emptyList()).toSet()
                readStatus = message.uuid to readUserIds
            }
        }
    }
}
