/*
 * Action handler that fills each single chat's DefaultItemHolder accessory with the recent
 * activity recorded for that conversation under the current user's sec uid. Item hooks delegate to
 * UpdaterHelper and the list callbacks fill and clear pendingList. A bind job is launched when a
 * conversation is removed and cancelled when one is added, and the remaining callbacks do nothing.
 */
package app.ui

class RecentActivityUpdater : ConversationActionHandler {
    override val runPolicy: BulletinMarker
        get() = BulletinMarker.NoOpMarker
    override val tag: String
        get() = "ChatListRecentActivityUpdater"
    override val handlerName: String = "recent_activity"
    override val settings: UpdaterSettings by lazyValue(RecentActivityConfigProvider.Factory(this))
    override val batchMode: Boolean = true
    private val pendingRequestsLazy = lazyValue(SingletonListProviderAlt.Factory())
    private val pendingListLazy = lazyValue(CopyOnWriteListProvider.Factory())
    val pendingList by pendingListLazy
    /**
     * Holds only the latest launch. A new launch overwrites it, so onConversationAdded can cancel
     * only that one.
     */
    private var job: UpdaterJob? = null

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
    }

    override fun onItemAttached(
        wrapper: ChatListDataWrapper<*>,
        context: ChatPageContext
    ) {
        UpdaterHelper.attachItem(this, context, wrapper)
    }

    override fun onItemUpdated(context: ChatPageContext, wrapper: ChatListDataWrapper<*>, conditionCheck: UpdateCondition<*>) {
        UpdaterHelper.updateItem(this, context, wrapper, conditionCheck)
    }

    override fun init() {
    }

    override fun resetState() {
    }

    override fun onListLoaded(list: List<ContentDispatcher>) {
        pendingList.addAll(list)
    }

    override fun mergeItemState(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        item: AccessoryKey<*>,
        chatListDataAccessory: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Returns null for any other key, for a chat that is not single, and for a payload that is
        // not a ConversationKey.
        if (item != DefaultItemHolder || wrapper.type != ChatModeSingle) {
            return null
        }
        val key = wrapper.payload as? ConversationKey ?: return null
        val activity = RecentActivityServiceHolder.getService()
            .getActivityByKey(getCurrentSecUid())
            .getActivity(key.conversationId)
        // With no existing accessory, a new one is built. Otherwise the existing one is updated in
        // place through an unchecked cast and returned, so callers keep the same object.
        return if (chatListDataAccessory == null) {
            ChatListDataAccessory(DefaultItemHolder, activity)
        } else {
            (chatListDataAccessory as ChatListDataAccessory<Any?>).value = activity
            chatListDataAccessory
        }
    }

    override fun mergeItemStateRaw(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        item: AccessoryKey<*>,
        chatListDataAccessory: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // The raw merge path adds nothing for any key.
        return null
    }

    override fun getPendingRequests(): List<AccessoryKey<*>> {
        return pendingRequestsLazy.value as List<AccessoryKey<*>>
    }

    override fun onBatchCompleted() {
        pendingList.clear()
    }

    override fun onRefresh() {}

    override fun onConversationAdded(context: ChatPageContext) {
        // With no job launched yet, ?. skips the cancel.
        this.job?.cancel(null)
    }

    override fun onConversationRemoved(context: ChatPageContext) {
        // Each removal starts a new RecentActivityBindJob for the given context and replaces the
        // stored handle.
        this.job =
            ChatListActorDispatcher.launch(context, RecentActivityBindJob(this, context))
    }

    override fun onSelectionChanged(context: ChatPageContext, collection: Collection<*>) {}

    override fun onMessageResult(context: ChatPageContext, message: SerializableMarker, str: String) {}

}
