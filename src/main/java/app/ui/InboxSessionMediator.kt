/*
 * Connects inbox lifecycle calls and bus events to the chat list manager, and answers cache and
 * sort-order queries from its pages. Visibility changes refresh or detach pages. Pause and resume
 * act only when SessionRefactorExperiment is on, while tab-change events act only when it is off
 * and choose between a full refresh and a targeted SessionRemoteRefreshTask. Tab-change handling
 * returns early while sessionManager or socPubStatusViewModel is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.chat.InboxSocPubStatusViewModel
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe

internal class InboxSessionMediator : InboxDataSource {
    private var pendingResume = false
    private var pendingPause = false
    private val resumeGuard = AtomicBoolean(false)
    @Volatile private var initialized = false
    @Volatile private var sessionManager: ImSessionManager? = null
    @Volatile private var socPubStatusViewModel: InboxSocPubStatusViewModel? = null

    /**
     * The session counts as active only when both flags are true, and a repeated state is ignored,
     * so refresh or detach runs once per transition. Example: (true, true) after (true, false)
     * refreshes; a second (true, true) does nothing.
     */
    fun updateSessionActive(isActive: Boolean, isVisible: Boolean) {
        val newState = isActive && isVisible
        if (newState == initialized) return
        initialized = newState
        if (newState) {
            // Tracking depends on this setting, but the refresh below runs either way.
            if (SettingsManager.getInstance().getIntValue(31744, 0, "tt_im_sdk_init_opt", true) == 2) {
                ChatTrackerHolder.instance.trackEnter(
                    ChatTrackerHolder.InboxParty.ENTER_SESSION_LIST
                )
            }
            ChatListUpdaters.getChatListManager()?.refresh()
        } else {
            ChatListUpdaters.getChatListManager()?.detachPages()
        }
    }

    /**
     * Page destruction is posted to the actor dispatcher, not run inline.
     */
    override fun reset() {
        ChatListUpdaters.getChatListManager()?.let { chatListManager ->
            ChatListActorDispatcher.post({ chatListManager.destroyPages() }, false)
        }
    }

    override fun onPause() {
        if (!SessionRefactorExperiment.isEnabled()) return
        InboxLaunchHelper.launch("SessionRefactor-InboxSessionMediator-onPause") {
            ChatListUpdaters.getChatListManager()?.suspendSessions()
        }
    }

    override fun onResume() {
        if (!SessionRefactorExperiment.isEnabled()) return
        InboxLaunchHelper.launch("SessionRefactor-InboxSessionMediator-onResume") {
            ChatListUpdaters.getChatListManager()?.resumeSessions()
        }
    }

    @Subscribe
    fun onTabChangeEvent(e: FeedEvent2) {
        // This is the reverse of onPause and onResume: it runs only while the experiment is off.
        if (SessionRefactorExperiment.isEnabled()) return
        InboxLaunchHelper.launch("SessionRefactor-InboxSessionMediator-onTabChangeEvent") {
            val sessionManager = sessionManager ?: return@launch
            val socPubStatusViewModel = socPubStatusViewModel ?: return@launch
            val pageContext = ChatListUpdaters.getPageContext()
            // Leaving the current tab for a different one forces a full refresh.
            if (pageContext.tabType == e.getFromTab() && pageContext.tabType != e.getTargetTab()) {
                ChatListUpdaters.getChatListManager()?.refresh()
                return@launch
            }
            // Each check below falls back to a full refresh: an unknown session, one that should
            // be shown, or one with a non-null getSppStatus. Only if none applies is a remote
            // refresh task launched for this conversation.
            val apiUser = sessionManager.getSessionCash(e.getConversationId())
            if (apiUser == null) {
                ChatListUpdaters.getChatListManager()?.refresh()
                return@launch
            }
            if (ChatListUpdaters.shouldShowConversation(apiUser.completedSessionInfo)) {
                ChatListUpdaters.getChatListManager()?.refresh()
                return@launch
            }
            if (socPubStatusViewModel.getSppStatus(e.getConversationId()) != null) {
                ChatListUpdaters.getChatListManager()?.refresh()
                return@launch
            }
            val refreshLauncher = ChatListUpdaters.getChatListManager()
            if (refreshLauncher != null) {
                ChatListActorDispatcher.launch(ChatListUpdaters.getPageContext(), SessionRemoteRefreshTask(e, refreshLauncher, sessionManager))
            }
        }
    }

    /**
     * False when there is no manager or no page holds current data.
     */
    override fun hasCachedItems(): Boolean {
        return ChatListUpdaters.getChatListManager()
            ?.pages?.values?.any { it.getCurrentData(true).isNotEmpty() } ?: false
    }

    /**
     * Looks up the page key for the tab and filter options, then the item with this session id,
     * and returns its sort order. The result is null if any step finds nothing.
     */
    override fun getConversationSortKey(
        sessionId: String,
        tabType: FilterTabType,
        filterType: SessionFilter
    ): Long? {
        return ChatListUpdaters.getChatListManager()?.let { chatListManager ->
            chatListManager.queryChatList(tabType, filterType.filterOptions)?.let { pageKey ->
                chatListManager.pages[pageKey]?.getCurrentData(false)
                    ?.find { wrapper ->
                        (wrapper as? ChatListItem<*>)?.getExtra()?.getSessionId() == sessionId
                    }?.getSortOrder()
            }
        }
    }

    companion object {

        val instanceLazy = lazy { InboxSessionMediator() }

        // Only entrances that also listen for exposure are returned.
        @JvmStatic
        fun findEntrance(e: ChatSession): InboxEntranceBase? {
            // Session types not matched here fall back to InboxEntranceBase.holder, which still
            // goes through the exposure check.
            val entrance = when (e) {
                is MutualFeedMessage -> MutualFeedEntrance.instance
                is GroupChatViewData -> GroupChatEntrance.instance
                is BotChatSessionVOWrapper -> AiCellActionHandler.instance
                is ArrowItem -> MessageRequestEntrance.instance
                else -> InboxEntranceBase.holder
            }
            return if (entrance is ExposureListener) entrance else null
        }
    }
}
