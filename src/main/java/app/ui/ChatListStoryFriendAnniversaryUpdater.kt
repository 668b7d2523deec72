/*
 * Attaches each single chat's story-friend anniversary target as an accessory. Once a page is
 * bound, it collects the anniversary session's unread-ID flow. bindPage starts that collection on
 * the chat list dispatcher and stores its job, and onConversationAdded cancels it. Observers
 * passed to onListLoaded build up until onBatchCompleted clears them. Most other callbacks do
 * nothing.
 */
package app.ui

import Y.SwitchingFlowEmitter
import java.util.concurrent.CopyOnWriteArrayList

class ChatListStoryFriendAnniversaryUpdater : ChatListUpdater {

    @JvmField
    var job: Job2? = null

    @JvmField
    val itemCategory: ChatListCategory = DefaultCategory

    @JvmField
    val tagName: String = "UPDATER"

    @JvmField
    val updaterName: String = "story_friend_anniversary"

    /**
     * Created on the first getConfig call and given this updater.
     */
    @JvmField
    val lazyConfig: Lazy<UpdaterConfig> = lazy { UpdaterConfig(this) }

    @JvmField
    val removable: Boolean = true

    /**
     * The only accessory this updater fills, so mergeItemState reacts to AnniversaryTargetKey
     * alone.
     */
    @JvmField
    val lazyPendingRequests: Lazy<List<AccessoryKey<*>>> = lazy { listOf(AnniversaryTargetKey) }

    /**
     * CopyOnWriteArrayList lets readers iterate over a snapshot while onListLoaded adds observers
     * or onBatchCompleted clears them.
     */
    @JvmField
    val lazyObservers: Lazy<CopyOnWriteArrayList<ChatListObserver>> = lazy { CopyOnWriteArrayList() }

    override fun getHandlerName(): String = updaterName

    override fun getConfig(): UpdaterConfig = lazyConfig.value

    override fun getCategory(): ChatListCategory = itemCategory

    override fun init() {}

    override fun isRemovable(): Boolean = removable

    override fun getTag(): String = tagName

    override fun getPendingRequests(): List<AccessoryKey<*>> = lazyPendingRequests.value

    override fun onCollectionChanged(context: ChatListContext, items: Collection<*>) {}

    override fun onBatchCompleted() {
        // Observers added by onListLoaded therefore last only until the next batch completes.
        getObservers().clear()
    }

    override fun onBatchResult(
        context: ChatListContext,
        items: Collection<ChatListItem<*>>,
        keys: Collection<ChatItemKey>,
        source: String
    ) {}

    override fun onMessageResult(context: ChatListContext, key: ChatItemKey, source: String) {}

    override fun onSelectionChanged(context: ChatListContext, items: Collection<*>) {}

    override fun onConversationAdded(context: ChatListContext) {
        // Stops the flow collection started by bindPage, and does nothing if no page was bound.
        // Collection does not resume until bindPage runs again.
        job?.cancel(null)
    }

    override fun onRefresh() {}

    override fun onReset() {}

    override fun onItemsChanged(
        context: ChatListContext,
        items: Collection<ChatListItem<*>>,
        source: String,
        flag: Boolean
    ) {}

    override fun mergeItemState(
        context: ChatListContext,
        wrapper: ChatListItem<*>,
        key: AccessoryKey<*>,
        accessory: Accessory<*>?
    ): Accessory<*>? {
        val targetKey = AnniversaryTargetKey
        if (key == targetKey && wrapper.type == SingleChatType) {
            // Rows keyed by anything other than a ConversationKey get no accessory.
            val itemKey = wrapper.key as? ConversationKey ?: return null
            val storyFriendAnniversaryService = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            // A missing service, session or target leaves the target null. The accessory is still
            // created or overwritten with a null payload, which clears an earlier target.
            val session = storyFriendAnniversaryService?.getSession(IMUserManager.getCurrentUserId())
            val target = session?.getTarget(itemKey.conversationId)
            return if (accessory == null) {
                Accessory(targetKey, target)
            } else {
                accessory.payload = target
                accessory
            }
        }
        return null
    }

    override fun mergeItemStateRaw(
        context: ChatListContext,
        wrapper: ChatListItem<*>,
        key: AccessoryKey<*>,
        accessory: Accessory<*>?
    ): Accessory<*>? = null

    override fun onListLoaded(list: List<ChatListObserver>) {
        getObservers().addAll(list)
    }

    override fun bindPage(context: ChatListContext) {
        // The dispatched block gets the service and session again when it runs, not when bindPage
        // is called.
        job = ChatListActorDispatcher.dispatch(context) {
            val service = StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            val session = service?.getSession(IMUserManager.getCurrentUserId())
            // Without a service, a session or a flow, the block ends without collecting anything.
            val flow = session?.getUnreadIdsFlow() ?: return@dispatch
            flow.collect(SwitchingFlowEmitter(this@ChatListStoryFriendAnniversaryUpdater, context, 6))
        }
    }

    /**
     * Creates the observer list on first access.
     */
    fun getObservers(): CopyOnWriteArrayList<ChatListObserver> {
        return lazyObservers.value
    }
}
