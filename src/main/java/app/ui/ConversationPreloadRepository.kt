/*
 * Captures the first preload-sourced conversation list from query callbacks and merges it with the
 * SDK store's conversations for the share panel. onQuery keeps at most 100 conversations that have
 * a last shown message. It then either requests a cold-boot sort at once or queues a task that
 * waits for the SDK before sorting, depending on waitForSdk. getAllConversations later reads that
 * snapshot to pad a sparse SDK list when the wait-for-SDK flag is on.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.data.loader.WaitSDKFetchShareSortedListRequest

/**
 * 从data层获取ConversationList提供给SharePanel用
 */
internal class ConversationPreloadRepository : PageObserver2 {

    var conversations: List<Conversation3>? = null

    var waitForSdk = true

    override fun onPageCreate() {
    }

    override fun onQuery(
        chatListData: ChatListData,
        portraitContext: PortraitContext
    ) {
        // Only the first preload query is kept; later queries and other sources leave the snapshot
        // unchanged.
        if (conversations != null || chatListData.request.source != "preload") return
        val newConversations = chatListData.conversations
            .filter { it.lastShowMessage != null }
            .take(100)

        conversations = newConversations
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("onQuery, size=")
                .append(conversations?.size)
                .append(", boot=")
                .append(BootState.isBootEnded())
        )
        // 不等待SDK时直接请求排序
        if (!waitForSdk) {
            ShareSortedListManager.requestSort(
                null,
                ShareSourceAction.SOURCE_ACTION_COLD_BOOT.value,
                null
            )
            return
        }

        // 交给任务队列，等待SDK拉取后再请求排序
        ABSettingsTaskQueue().apply {
            add(WaitSDKFetchShareSortedListRequest())
        }.run()
    }

    @Strategy
    override fun onPageDestroy() {
    }

    fun getAllConversations(): List<Conversation3>? {
        val sdkConversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getAllConversations()
        if (!ShareSortWaitSdkFlag.isEnabled()) return sdkConversation

        val finalList = mutableMapOf<String, Conversation3>()

        val presorted = conversations

        sdkConversation.forEach { sdk ->
            finalList[sdk.conversationId] = sdk
        }

        if (presorted != null && presorted.isNotEmpty()) {
            // SDK会话过少时，用预加载的列表补充
            if (finalList.size < 10 && finalList.size < presorted.size / 2) {
                presorted.forEach { pre ->
                    finalList[pre.conversationId] = pre
                }
            }
        }

        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
            .append("getAllConversations, ")
            .append(finalList.size)
            .append(", ")
            .append(sdkConversation.size)
            .append(", ")
            .append(presorted?.size))

        // Keying by conversationId collapses duplicates, so the result can be shorter than the two
        // lists combined.
        return finalList.values.toList()
    }
}
