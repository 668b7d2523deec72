/*
 * Reconciles a server page of seller conversation items with locally cached conversations and
 * chooses between patching the list in place and asking the view model for a full refresh. The
 * first message time of the last server item is the cutoff. Cached conversations updated after it,
 * with non-empty content and message type below 50000, are matched by id against role-1 server
 * items. If all of them match and none has starling ext fields, their latest messages are merged
 * and submitted; otherwise refresh limits are set and a manual refresh starts. Both paths log
 * pigeon_list_update.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel

/**
 * 列表差异刷新执行器。
 *
 * 将服务端返回的会话条目与本地会话做 diff，决定：
 * - 本地较新的会话都能在服务端列表中找到且不含 starling 文案：合并最新消息后提交刷新
 * - 否则：更新 refreshLimit 并触发手动刷新
 */
class ConversationListUpdater(
    val cachedConversations: List<Conversation3>,
    val viewModel: SellerMessageListViewModel,
) : (SellerMessageResponse) -> Unit {

    override fun invoke(rawResponse: SellerMessageResponse) {
        // A response without items, or without any conversation items, changes nothing.
        val retryItems = rawResponse.data.items ?: return
        val conversationItems = retryItems.filterIsInstance<SellerConversationItem>()
        if (conversationItems.isEmpty()) return

        val newSorts = conversationItems.filter { it.role == 1 }
        val lastConv = conversationItems.lastOrNull()
        val lastTime = lastConv?.messages?.firstOrNull()?.createTime ?: 0L
        // Either way this equals lastTime; with no message time the cutoff is 0, so every cached
        // conversation with a positive updatedTime counts as newer.
        val targetTime = if (lastConv != null && lastConv.messages?.firstOrNull()?.createTime != null) lastTime else 0L

        val newerConvs = cachedConversations.filter {
            it.updatedTime > targetTime && it.lastShowMessage?.content?.isNotEmpty() == true &&
                it.lastShowMessage?.let { msg -> msg.msgType < 50000 } == true
        }
        // Server ids are compared as strings with cached conversationId values.
        val newIds = newSorts.withIndex().associateBy({ it.value.id.toString() }, { it.index })
        val matchedConvs = newerConvs.filter { co -> co.conversationId in newIds.keys }
        // 任一匹配会话的 lastShowMessage.ext 中带有 starling 文案时需要全量刷新
        val hasStarlingContent = matchedConvs.any { co ->
            val msg = co.lastShowMessage
            val starlingKeys = listOf("starling_content_key", "new_starling_field", "starling_field")
            starlingKeys.any { key -> !msg?.ext?.get(key).isNullOrEmpty() }
        }

        // matchedConvs is a subset of newerConvs, so this means all newer ones matched. Example: 3
        // newer and 3 matched with no starling fields patches; 3 newer and 2 matched refreshes.
        if (newerConvs.size <= matchedConvs.size && !hasStarlingContent) {
            // 仅把匹配会话的最新消息合并进已有条目，再提交列表
            val rawItems = rawResponse.data.items ?: return
            // Conversation items go into a mutable list for patching, and the other items are kept
            // aside to be placed first.
            val serverItems = ArrayList(rawItems.filterIsInstance<SellerConversationItem>())
            val previewItems = rawItems.filter { it !is SellerConversationItem }
            for (co in matchedConvs) {
                val idx = serverItems.indexOfFirst { it.id.toString() == co.conversationId }
                if (idx == -1) continue
                val old = ListProtector.get(serverItems, idx)
                // The message list is copied before appending; when the old item has no messages,
                // the new message is dropped but the snippet and time are still updated.
                val oldMsgs = old.messages?.let { ArrayList(it) }
                co.lastShowMessage?.let { msg ->
                    val sellerMessage = msg.toSellerMessage()
                    oldMsgs?.add(sellerMessage)
                }
                val updated = old.copy(
                    snippet = co.lastShowMessage?.content,
                    lastMessageTime = co.lastShowMessage?.createdAt,
                    unreadCount = co.unreadCount.toInt(),
                    messages = oldMsgs,
                    onlyTrust = true,
                )
                ListProtector.set(serverItems, idx, updated)
            }
            // Patched conversations are re-sorted newest first by lastMessageTime and placed after
            // the non-conversation items.
            val mergedItems = previewItems + serverItems.sortedByDescending { it.lastMessageTime }
            viewModel.config.operator.submit(RefreshType.Refresh, ListDefaults.EMPTY.copy(items = mergedItems), true)
            EventLogger.log(
                "pigeon_list_update",
                mapOf("update_type" to 0, "client" to "cs", "update_count" to matchedConvs.size),
            )
        } else {
            // 记录待刷新的计数并触发手动刷新
            viewModel.refreshLimit = RefreshLimitConfig(
                usualMin = newerConvs.size - matchedConvs.size + newSorts.size,
                highMin  = conversationItems.count { it.role == 4 },
                lowMin   = conversationItems.count { it.role == 6 },
            )
            // Before this call, refreshLimit.usualMin was set to unmatched newer conversations
            // plus role-1 items, e.g. 4 newer, 1 matched and 2 role-1 items gives 5.
            viewModel.manualListRefresh()
            EventLogger.log("pigeon_list_update", mapOf("update_type" to 1, "client" to "cs"))
        }
    }
}
