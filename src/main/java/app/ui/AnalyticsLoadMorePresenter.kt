/*
 * Drives paged loading of a message model and reports each load to an analytics service. fetchMore
 * raises the model's page size, clears its cache and sets the state flow to LOAD_MORE_STATE. That
 * state blocks further fetches until submitList sees a conversation-changed or clear event and
 * sets NORMAL_STATE again. After that reset, the callback's result decides whether onStart runs
 * again and may start a new fetch.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow

// 总是加载更多
class AnalyticsLoadMorePresenter(private val model: MessageModel) : MessageListSubmitter {
    /**
     * Pending count taken when the fetch starts; submitList resets the page size only when the
     * current count differs from it.
     */
    private var countBeforeFetch = 0

    private val mutableState = MutableStateFlow(LoadState11.NORMAL_STATE)
    val stateFlow = mutableState

    override fun onStart() {
        val conversation =
            IMBusinessManager.getIMBusiness(ImBizType.TIKTOK_SOCIAL_IM).getConversation((model.conversationId))
        // With no local conversation, more messages are assumed; a stranger conversation never
        // counts as having more.
        val hasMore = if (conversation != null) !conversation.isStranger && conversation.hasMore() else true // 有新消息
        if (!model.isRemoteSource || hasMore) fetchMore(model.pendingCount)
    }

    override fun isReady(): Boolean {
        return model.isRemoteSource
    }

    override fun isAttached(): Boolean {
        return model.isInitialized
    }

    override fun onStop() {
        val count = model.pendingCount
        // Asks for at least 51 messages: pending 30 gives 51, and pending 80 gives 81.
        val targetCount = max(50, count)
        fetchMore(targetCount + 1)
    }

    override fun submitList(
        list: MutableList<Any>?,
        callback: () -> Boolean
    ) {
        if (list?.isNotEmpty() == true) {
            for (item in list) {
                if (item is ConversationChangedEvent || item is OnClearMessageEvent) {
                    // The page size goes back to 0 only while a fetch is marked in progress and
                    // the pending count has moved since it began.
                    if (stateFlow.value == LoadState11.LOAD_MORE_STATE && countBeforeFetch > 0 && countBeforeFetch != model.pendingCount) {
                        countBeforeFetch = 0
                        model.setPageSize(0)
                    }
                    mutableState.value = LoadState11.NORMAL_STATE
                    if (callback.invoke()) onStart()
                    break
                }
            }
        }
    }

    override fun onDestroy() {
        if (!model.isInitialized) model.pause() // 从未激活则暂停
    }

    fun fetchMore(pageSize: Int) {
        if (stateFlow.value == LoadState11.LOAD_MORE_STATE) return // 已经在当前生命周期加载过了，不重复加载
        countBeforeFetch = model.pendingCount
        model.setPageSize(pageSize)
        mutableState.value = LoadState11.LOAD_MORE_STATE
        model.clearCache()
        // When the analytics service is not available, the safe call skips the report.
        pluggableSpiForReal(IIMMessageAdapterAnalytics::class.java)?.reportLoad(
            model.messageList.size,
            ServiceLocator15.instance.getSessionIdentifier()
        )
    }
}
