/*
 * Attaches typing-indicator accessories to chat list rows for single and group conversations.
 * onItemsChanged asks TypingObserverHelper, through the page executor, to observe the rows.
 * buildAccessory then reads the live status from TypingStatusRegistry, chooses the inbox data,
 * reports an impression for each scene where the indicator is visible, and creates or updates the
 * row's accessory. Per-page state in typingStates is cleared per conversation on removal, per page
 * in removePageState, or all at once. Group handling runs only when GroupTypingIndicatorSetting
 * returns 3 or 4.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatroom.api.typingindicator.ITypingStatusAnalytics
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ChatListTypingUpdater : ConversationActionHandler {
    /**
     * Scene filter for the default list and the small drawer; its scenes are also walked when
     * reporting typing impressions.
     */
    val typingIndicatorTypes = ChatList(
        listOf(
            DefaultChatList,
            SmallDrawerList
        )
    )
    private val logTag = "ChatListTypingUpdater"
    private val updaterKey = "typing_updater"
    /**
     * Built lazily by PageConfigFactory from this handler on first getConfig call.
     */
    private val updaterConfig: ChatListUpdaterConfig by lazy(PageConfigFactory(this))
    private val typingEnabled: Boolean = true
    private val supportedItemTypes: List<ChatListItemType<*>> by lazy { listOf(TypingItemType) }
    /**
     * Copy-on-write lets dispatchers be added or cleared while another thread iterates the list.
     */
    private val dispatcherList by lazy { CopyOnWriteArrayList<ContentDispatcher>() }
    /**
     * Concurrent map keyed by page, since pages are added and removed from different callbacks.
     */
    private val typingStates by lazy { ConcurrentHashMap<ChatPageContext, ConversationTypingState>() }

    override fun getUpdaterKey(): String {
        return updaterKey
    }

    override fun getConfig(): ChatListUpdaterConfig {
        return updaterConfig
    }

    override fun clearTypingStates() {
        typingStates.clear()
    }

    override fun getSceneFilter(): ChatListSceneFilter {
        return typingIndicatorTypes
    }

    override fun isEnabled(): Boolean {
        return typingEnabled
    }

    override fun getItemTypes(): List<ChatListItemType<*>> {
        return supportedItemTypes
    }

    override fun clearDispatchers() {
        getDispatchers().clear()
    }

    fun getDispatchers(): CopyOnWriteArrayList<ContentDispatcher> {
        return dispatcherList
    }

    override fun getTag(): String {
        return logTag
    }

    override fun removePageState(page: ChatPageContext) {
        typingStates.remove(page)
    }

    override fun addDispatchers(list: List<ContentDispatcher>) {
        getDispatchers().addAll(list)
    }

    override fun onItemBound(item: ChatListDataWrapper<*>, page: ChatPageContext) {
        ChatListUpdaterDefaults.onItemBound(this, page, item)
    }

    override fun onConversationRemoved(page: ChatPageContext, data: ChatListData?, source: String?) {
        // Only ConversationKey data carries typing state; other data, or a page with no state
        // entry, is ignored.
        if (data is ConversationKey) {
            val state = typingStates[page]
            if (state != null) {
                state.typingTexts.value.remove(data)
                state.showingStates.value.remove(data)
                state.inboxData.value.remove(data)
                // Pending hide and refresh jobs are cancelled, not just dropped, so they stop for
                // a conversation that is no longer listed.
                state.hideJobs.value.remove(data)
                    ?.cancel(null)
                state.refreshJobs.value.remove(data)
                    ?.cancel(null)
                state.lastUpdateTimes.value.remove(data)
            }
        }
    }

    override fun onItemUpdated(page: ChatPageContext, item: ChatListDataWrapper<*>, payload: UpdatePayload) {
        ChatListUpdaterDefaults.onItemUpdated(this, page, item, payload)
    }

    override fun buildAccessory(
        page: ChatPageContext,
        item: ChatListDataWrapper<*>,
        type: ChatListItemType<*>?,
        current: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Only TypingItemType gets an accessory; every other type, and any mode not handled below,
        // falls through to null.
        if (type == TypingItemType) {
            val mode = item.mode
            if (mode == ChatModeSingle || mode == SingleChatLoader) {
                // Rows whose data is not a ConversationKey get no typing accessory.
                val conversationKey = item.data as? ConversationKey ?: return null
                val data = TypingStatusRegistry.getTypingStatus(conversationKey.conversationId, TypingChatType.SINGLE)
                // A count of 1 or more selects ArchiveLabelProvider, and 0 selects
                // NoTypingInboxData.
                val inboxData: TypingIndicatorInboxData = if (data.typingCount.value.toInt() > 0) {
                    ArchiveLabelProvider
                } else {
                    NoTypingInboxData
                }

                if (data.typingCount.value.toInt() > 0) {
                    // report an impression for every scene that currently shows this conversation
                    val scenes = typingIndicatorTypes.scenes
                    if (scenes != null) {
                        for (scene in scenes) {
                            // One report per scene where a current page exists and the engine says
                            // the indicator is visible, so two visible scenes give two reports.
                            if (ChatListPageRegistry.getCurrentPage() != null &&
                                ChatListEngineProvider.getEngine().isTypingIndicatorVisible(scene, conversationKey)
                            ) {
                                ServiceManager.get().getService(ITypingStatusAnalytics::class.java)
                                    .reportOnTypingIndicatorShown(
                                        2, "group", conversationKey.conversationId, -1,
                                        ChatEntranceTracker.instance.getEnterFrom()
                                    )
                            }
                        }
                    }
                }

                // A new accessory starts with null text and isShowingTypingStatus false, and
                // carries only the inbox data.
                if (current == null) {
                    return ChatListDataAccessory(TypingItemType, ChatListTypingInfo(typingIndicatorInboxData = inboxData))
                }
                // reuse the existing accessory and only swap its inbox data
                val typingInfo = current.payload as ChatListTypingInfo?
                typingInfo?.typingIndicatorInboxData = inboxData
                // If the existing payload is null, the same accessory is returned with a null
                // payload and no inbox data set.
                current.payload = typingInfo
                return current
            }
            // Group rows get an accessory only under setting 3 or 4; under any other value they
            // fall through to null.
            if (mode == ChatModeGroup &&
                (GroupTypingIndicatorSetting.getValue() == 4 || GroupTypingIndicatorSetting.getValue() == 3)
            ) {
                val conversationKey = item.data as? ConversationKey ?: return null
                val data = TypingStatusRegistry.getTypingStatus(conversationKey.conversationId, TypingChatType.GROUP)
                val conversationId = conversationKey.conversationId
                val intCount = data.typingCount.value.toInt()
                val firstUserId = data.typingUsers.value.firstOrNull()?.userId
                val typingExpire = data.getExpireTime()

                // Determine inbox data based on the group typing setting and the number of typing members
                val latestInfo: TypingIndicatorInboxData = when {
                    // Order decides: setting 3 with any first typer shows that user, and setting 4
                    // shows the user only when exactly one is typing. Setting 4 with 3 typers
                    // gives MembersTypingData(3, expire), and a count of 0 with no typer gives
                    // NoTypingInboxData.
                    firstUserId != null && (GroupTypingIndicatorSetting.getValue() == 3 ||
                        (intCount == 1 && GroupTypingIndicatorSetting.getValue() == 4)) ->
                        TypingInfoLabel(firstUserId, conversationId)
                    intCount == 0 -> NoTypingInboxData
                    else -> MembersTypingData(intCount, typingExpire)
                }

                // Same impression reporting as the single-chat branch, based on the group typing
                // count.
                if (data.typingCount.value.toInt() > 0) {
                    val scenes = typingIndicatorTypes.scenes
                    if (scenes != null) {
                        for (scene in scenes) {
                            if (ChatListPageRegistry.getCurrentPage() != null &&
                                ChatListEngineProvider.getEngine().isTypingIndicatorVisible(scene, conversationKey)
                            ) {
                                ServiceManager.get().getService(ITypingStatusAnalytics::class.java)
                                    .reportOnTypingIndicatorShown(
                                        2, "group", conversationKey.conversationId, -1,
                                        ChatEntranceTracker.instance.getEnterFrom()
                                    )
                            }
                        }
                    }
                }

                // Creates or updates the accessory exactly as the single-chat branch does.
                if (current == null) {
                    return ChatListDataAccessory(TypingItemType, ChatListTypingInfo(typingIndicatorInboxData = latestInfo))
                }
                val typingInfo = current.payload as ChatListTypingInfo?
                typingInfo?.typingIndicatorInboxData = latestInfo
                current.payload = typingInfo
                return current
            }
        }
        return null
    }

    override fun onItemsChanged(
        page: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>,
        source: String?,
        force: Boolean
    ) {
        // Single-chat rows are handed to the observer helper on every change, while group rows are
        // handed over only under setting 3 or 4.
        val singleChatItems = items.filter { it.mode == SingleChatLoader || it.mode == ChatModeSingle }
        ChatPageExecutor.runInPage(page) { TypingObserverHelper.observeSingleChats(this, page, singleChatItems) }
        if (GroupTypingIndicatorSetting.getValue() == 4 || GroupTypingIndicatorSetting.getValue() == 3) {
            val groupChatItems = items.filter { it.mode == ChatModeGroup }
            ChatPageExecutor.runInPage(page) { TypingObserverHelper.observeGroupChats(this, page, groupChatItems) }
        }
    }

    /**
     * This handler needs no work on page creation, since its collections are created lazily.
     */
    override fun onPageCreated(page: ChatPageContext) {}

    override fun onItemsAdded(page: ChatPageContext, items: Collection<ChatListDataWrapper<*>>) {}

    override fun onItemsRemoved(
        page: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>,
        conversations: Collection<ChatListData>,
        source: String?
    ) {}

    override fun buildSecondaryAccessory(
        page: ChatPageContext,
        item: ChatListDataWrapper<*>,
        type: ChatListItemType<*>?,
        current: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // This handler never adds a secondary accessory.
        return null
    }

    /**
     * Release does nothing; state is dropped through the clear and remove callbacks instead.
     */
    override fun release() {}

    override fun onItemsVisible(page: ChatPageContext, items: Collection<ChatListDataWrapper<*>>) {}

    override fun init() {}
}
