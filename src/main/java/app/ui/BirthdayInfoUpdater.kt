/*
 * Chat-list action handler that, when a batch of list items changes, picks up to 25 eligible
 * single-chat users, passes their uids to a ChatListStore and may launch a follow-up job. A
 * volatile flag, birthdayInfoFetched, ties the methods together: fetchBirthdayInfo sets it from
 * the store's page load, onItemsChanged sets it when throttled, canProcessThisHandler reads it and
 * resetState clears it. init and resetState go through the current list manager to attach an
 * observer to each session, or to notify it. Both merge hooks contribute nothing, and the list
 * callbacks only fill and clear pendingList.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi

class BirthdayInfoUpdater : ConversationActionHandler {
    override val runPolicy = BulletinMarker.NoOpMarker
    override val tag = "ChatListBirthdayInfoUpdater"
    override val handlerName: String = "birthday_info_updater"
    /**
     * Built on first read with a reference to this handler. Later reads reuse the same value.
     */
    override val settings: UpdaterSettings by lazyValue(ConversationListConfigProvider.Factory(this))
    override val batchMode: Boolean = true
    /**
     * Each lazy provider is resolved once, on first access. Its untyped value is cast where it is
     * used (List, ChatListStore, ChatListPrivacyHandler.State, StreakReminderListener), so a
     * provider of another type fails with ClassCastException at that use.
     */
    private val pendingRequestsLazy = lazyValue(EmptyStateProvider.Factory())
    private val storeLazy = lazyValue(LightInteractionServiceProvider())
    private val privacyLazy = lazyValue(PrivacyCacheProvider.Factory())
    private val streakListenerLazy = lazyValue(StreakReminderListenerProvider.Factory())
    private val pendingListLazy = lazyValue(ListenerRegistryProvider.Factory())
    /**
     * Public delegate over pendingListLazy. onListLoaded appends every dispatcher it receives and
     * onBatchCompleted empties it, so it holds only the current batch.
     */
    val pendingList by pendingListLazy
    private val dispatchTarget = lazyValue(ChatListSyncProvider.Factory(this))
    private val updaters = lazyValue(DefaultSourceFactoriesProvider.Factory())

    @Volatile
    private var birthdayInfoFetched = false

    /**
     * Returns true while the flag is unset. Once it is set, the result is still true if the
     * light-interaction platform service, cast to MessageStateFlags, reports isBlocked(). Example:
     * with the flag false, || short-circuits and the service is never looked up.
     */
    fun canProcessThisHandler(): Boolean {
        return !birthdayInfoFetched
                || (ServiceManager.get().getService(ILightInteractionPlatformService::class.java) as MessageStateFlags).isBlocked()
    }

    /**
     * For every session in the updaters list, attaches a new BirthdayInfoObserver through
     * BaseChatListManager. currentManager() is re-read on each iteration, and a null manager skips
     * that session.
     */
    override fun init() {
        for (updater in updaters.value as List<ChatListSession>) {
            if (ChatListUpdaters.currentManager() != null) {
                BaseChatListManager.applyUpdate(updater, listOf(BirthdayInfoObserver(this)))
            }
        }
    }

    /**
     * Mirrors init by notifying each session with the shared dispatchTarget. It then clears the
     * flag so the next fetch or onItemsChanged pass runs again.
     */
    override fun resetState() {
        for (updater in updaters.value as List<ChatListSession>) {
            if (ChatListUpdaters.currentManager() != null) {
                BaseChatListManager.notifyItems(updater, listOf(dispatchTarget.value))
            }
        }
        birthdayInfoFetched = false
    }

    override fun onListLoaded(list: List<ContentDispatcher>) {
        pendingList.addAll(list)
    }

    override fun onItemAttached(wrapper: ChatListDataWrapper<*>, context: ChatPageContext) {
        UpdaterHelper.attachItem(this, context, wrapper)
    }

    override fun onItemUpdated(context: ChatPageContext, wrapper: ChatListDataWrapper<*>, conditionCheck: UpdateCondition<*>) {
        UpdaterHelper.updateItem(this, context, wrapper, conditionCheck)
    }

    /**
     * Loads at most once per reset, because the early return skips the load while the flag is set.
     * The flag takes the first component of loadPage's result, so a false result leaves later
     * calls free to retry. A missing server time becomes 0L and a missing user id becomes an empty
     * string.
     */
    suspend fun fetchBirthdayInfo(isFromEnterChatList: Boolean) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("trigger fetch isFromEnterChatList=")
                .append(isFromEnterChatList)
        )
        ChatListRevampLog.initConfig()

        if (birthdayInfoFetched) {
            return
        }
        birthdayInfoFetched = (storeLazy.value as ChatListStore).loadPage(
            (ImHostApiHolder.getImHostApi()?.getServerTime() ?: 0L),
            ImServiceLocator.instance.getAccountService().getCurUserId() ?: ""
        ).first
        // Unless the call came from entering the chat list, a refresh of the current manager is
        // posted through the actor dispatcher. With no current manager, nothing is posted.
        if (!isFromEnterChatList) {
            ChatListUpdaters.currentManager()?.let { manager ->
                ChatListActorDispatcher.post({ manager.refresh() }, false)
            }
        }

    }

    override fun onCollectionChanged(context: ChatPageContext, collection: Collection<*>) {}

    override fun onBatchResult(
        context: ChatPageContext,
        collection: Collection<ChatListDataWrapper<*>>,
        collection1: Collection<SerializableMarker>,
        str: String
    ) {
    }

    override fun onItemsChanged(
        context: ChatPageContext,
        collection: Collection<ChatListDataWrapper<*>>,
        str: String,
        isRefresh: Boolean
    ) {
        // Five gates, checked left to right with short-circuit: a non-empty batch, DMs not off,
        // canProcessThisHandler, the store not having loaded the current user, and the streak
        // listener not throttling at the server time. The device clock stands in when the host API
        // or its time is missing. Failing any gate skips to the diagnostic log below.
        if (collection.isNotEmpty()
            && !(privacyLazy.value as ChatListPrivacyHandler.State).isDmOff()
            && canProcessThisHandler()
            && !(storeLazy.value as ChatListStore).hasLoadedUser(
                ImServiceLocator.instance.getAccountService().getCurUserId() ?: ""
            )
            && !(streakListenerLazy.value as StreakReminderListener).isThrottled(
                pluggableSpiForReal(IMHostApi::class.java)?.getServerTime()
                    ?: System.currentTimeMillis(), ""
            )
        ) {
            val uidList = mutableListOf<String>()
            // Collects at most 25 uids of single-chat users that pass the follow and block checks.
            for (wrapper in collection) {
                if (uidList.size >= 25) {
                    break
                }
                if (wrapper.type == ChatModeSingle) {
                    val chatListDataAccessory =
                        wrapper.accessories[UserContextKey]
                    // The safe cast skips missing accessories and values that are not IMUser.
                    val imUser = chatListDataAccessory?.value as? IMUser
                    if (imUser != null) {
                        val followStatus = imUser.followStatus
                        val isBlocked = imUser.isBlocked
                        val isBlock = imUser.isBlock
                        val canMessageFollowStatusList =
                            imUser.canMessageFollowStatusList
                        val shareStatus = imUser.shareStatus
                        // && binds tighter than ||, so the grouped clause needs either a non-empty
                        // canMessageFollowStatusList or shareStatus 1. Example: followStatus 2,
                        // neither block flag set, an empty list and shareStatus 1 qualifies. The
                        // same user with shareStatus 0 does not.
                        if (followStatus == 2 && !isBlocked && !isBlock && (canMessageFollowStatusList != null && canMessageFollowStatusList.isNotEmpty() || shareStatus == 1)) {
                            // A null uid drops the user without counting toward the cap.
                            imUser.uid?.let {
                                uidList.add(it)
                            }
                        }
                    }
                }
            }
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("birthdayInfo targetUidList size=")
                    .append(uidList.size)
            )
            // The uid list goes to the store even when it is empty.
            ChatListRevampLog.initConfig()
            (storeLazy.value as ChatListStore).setConversationIds(uidList)
            // The throttle is read again after the store update. If it now reports throttled, the
            // flag is set and later passes stop at canProcessThisHandler, unless isBlocked holds.
            // Otherwise a fetch is recorded and a ChatListUpdaterWrapper job is launched, but only
            // when the engine's session list has an element not in the updaters set. If every
            // engine session is among the updaters, nothing is recorded or launched.
            if ((streakListenerLazy.value as StreakReminderListener).isThrottled(
                    pluggableSpiForReal(IMHostApi::class.java)
                        ?.getServerTime() ?: System.currentTimeMillis(), ""
                )
            ) {
                birthdayInfoFetched = true
            } else {
                if (IterableUtils.subtract(
                        ChatListEngineHolder.getEngine().getSessionList(),
                        IterableUtils.toSet(updaters.value as Iterable<*>)
                    ).isNotEmpty()
                ) {
                    (streakListenerLazy.value as StreakReminderListener).recordFetch(
                        pluggableSpiForReal(IMHostApi::class.java)
                            ?.getServerTime() ?: System.currentTimeMillis(),
                        pluggableSpiForReal(IMHostApi::class.java)
                            ?.getServerTime() ?: System.currentTimeMillis(),
                        ""
                    )
                    ChatListActorDispatcher.launch(context, ChatListUpdaterWrapper(this))
                }
            }
            // Returning here keeps the diagnostic log for the filtered case only.
            return
        }
        // Logs the raw value of each gate for a filtered batch. The throttle value is computed
        // again with a fresh timestamp, so it can differ from what the gate saw.
        val builder = StringBuilderUtils.newBuilder()
            .append("birthdayInfo filter wrapperList size=").append(collection.size)
            .append(" isDMOff=")
            .append((privacyLazy.value as ChatListPrivacyHandler.State).isDmOff())
            .append(" passProcessorFrequencyControl=")
            .append(canProcessThisHandler())
            .append(" meetFetchFrequencyControl=")
            .append(
                (storeLazy.value as ChatListStore).hasLoadedUser(
                    ImServiceLocator.instance.getAccountService().getCurUserId()
                        ?: ""
                )
            )
            .append(" fetchDebounceFrequencyControl.isExit=")
        StringBuilderUtils.log(
            builder.append(
                (streakListenerLazy.value as StreakReminderListener).isThrottled(
                    pluggableSpiForReal(IMHostApi::class.java)?.getServerTime()
                        ?: System.currentTimeMillis(), ""
                )
            )
        )
        ChatListRevampLog.initConfig()
    }

    override fun mergeItemState(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        item: AccessoryKey<*>,
        chatListDataAccessory: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Returns null for every key, so this handler adds no accessory through either merge hook.
        return null
    }

    override fun mergeItemStateRaw(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        item: AccessoryKey<*>,
        chatListDataAccessory: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        return null
    }

    override fun getPendingRequests(): List<AccessoryKey<*>> {
        // The provider's value is cast without a check.
        return pendingRequestsLazy.value as List<AccessoryKey<*>>
    }

    override fun onBatchCompleted() {
        pendingList.clear()
    }

    override fun onRefresh() {}

    override fun onConversationAdded(context: ChatPageContext) {}

    override fun onConversationRemoved(context: ChatPageContext) {

    }

    override fun onSelectionChanged(context: ChatPageContext, collection: Collection<*>) {}

    override fun onMessageResult(context: ChatPageContext, message: SerializableMarker, str: String) {}

}
