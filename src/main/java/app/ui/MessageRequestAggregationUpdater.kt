/*
 * Tracks, per chat page, which aggregated message-request rows are pending, and launches actor
 * work for those pages when a ChatListEvent arrives. init registers the object on the default
 * EventBus, and release unregisters it and clears all page state. onConversationRemoved gives a
 * page an empty set, onSelectionChanged adds only aggregation keys to it, onMessageResult removes
 * a key, and onConversationAdded drops the page. Loaded dispatchers build up in messageQueue until
 * onBatchCompleted. The merge hooks return null and pendingRequests is always empty.
 */
package app.ui

import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MessageRequestAggregationUpdater : ConversationActionHandler {

    private val tag = "MessageRequestAggregationUpdater"

    /**
     * Created on first use; each append from onListLoaded copies the backing array, so iterating
     * the list never hits a concurrent modification.
     */
    private val messageQueue by lazy {
        CopyOnWriteArrayList<ContentDispatcher>()
    }

    private val handlerName = "message_request_aggregation_updater"

    override val pendingRequests: List<TypedItem2<*>>
        get() = emptyList()

    override fun mergeItemState(pageKey: ChatPageContext, item: ChatListDataWrapper<*>?, typedItem: TypedItem2<*>, oldAccessory: ChatListDataAccessory<*>?): ChatListDataAccessory<*>? {
        return null
    }

    override fun mergeItemStateRaw(pageKey: ChatPageContext, item: ChatListDataWrapper<*>?, typedItem: TypedItem2<*>, oldAccessory: ChatListDataAccessory<*>?): ChatListDataAccessory<*>? {
        return null
    }

    override fun init() {
        // The check lets init be called again safely, since EventBus throws if an object is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getTag(): String = tag

    override fun getHandlerName() = handlerName

    override fun onItemsChanged(pageKey: ChatPageContext, items: Collection<ChatListDataWrapper<*>>, source: String, forceUpdate: Boolean) {}

    override fun onConversationAdded(pageKey: ChatPageContext) {
        // Drops the page entirely, so later selections for it are ignored until
        // onConversationRemoved creates its set again.
        conversationRequests.remove(pageKey)
    }

    override fun onMessageResult(pageKey: ChatPageContext, markers: SerializableMarker, data: String) {
        // Does nothing when the page has no set.
        conversationRequests[pageKey]?.remove(markers)
    }

    override fun onRefresh() {}

    override fun getMarker() = NoOpMarker

    /**
     * Maps each page to its pending aggregation keys; only pages present here are picked up by
     * onAggregationUpdate.
     */
    private val conversationRequests =
        ConcurrentHashMap<ChatPageContext, MutableSet<SerializableMarker>>()

    override fun onListLoaded(pageData: List<ContentDispatcher>) {
        messageQueue.addAll(pageData)
    }

    override fun onConversationRemoved(pageKey: ChatPageContext) {
        // Replaces any existing set with an empty one, discarding keys gathered earlier for this
        // page.
        conversationRequests[pageKey] = mutableSetOf()
    }

    override fun onCollectionChanged(pageKey: ChatPageContext, collection: Collection<Any>) {}

    override fun isBatchMode(): Boolean = false

    override fun onBatchResult(pageKey: ChatPageContext, items: Collection<ChatListDataWrapper<*>>, markers: Collection<SerializableMarker>, data: String) {}

    override fun onSelectionChanged(
        pageKey: ChatPageContext,
        selection: Collection<Any>
    ) {
        // Each selection element must be a ChatListDataWrapper, or the cast throws
        // ClassCastException; pages without a set are skipped.
        conversationRequests[pageKey]?.addAll(selection.map {
            (it as ChatListDataWrapper<*>).key
        }.mapNotNull {
            // Keeps only aggregation keys: selecting one MessageRequestWrapperKey row and one
            // aggregation row adds just the aggregation key.
            when (it) {
                is MessageRequestAggregationWrapperKey -> {
                    it
                }

                else -> {
                    null
                }
            }
        })
    }

    override fun getConfig(): ChatListUpdaterConfig {
        // Positional arguments: the tag, six flags, a set naming this class, then a set naming
        // UnreadStateDecorator.
        return ChatListUpdaterConfig(
            tag,
            false,
            false,
            true,
            true,
            false,
            false,
            setOf(
                MessageRequestAggregationUpdater::class,
            ),
            setOf(
                UnreadStateDecorator::class,
            ),
        )
    }

    /**
     * Reads only the tracked pages, never the event's contents.
     */
    @EventSubscriber
    fun onAggregationUpdate(event: ChatListEvent) {
        if (ChatListLoadingOpt.isLoadingOptEnabled()) {
            // The keys are copied to a list first, so the map can change while actors are
            // launched.
            conversationRequests.keys().toList().forEach {
                ChatListActorDispatcher.launchActor(it) {
                        pageKey ->
                }
            }
        } else {
            // Only the first registered page is updated
            val pageKey = conversationRequests.keys().toList().getOrNull(
                0
            ) ?: return
            // "First" follows ConcurrentHashMap iteration order, not registration order; with no
            // tracked pages the method returns before launching anything.
            ChatListActorDispatcher.launchActor(pageKey) {
                }
        }

    }

    override fun onBatchCompleted() {
        // Empties the dispatchers collected by onListLoaded once a batch finishes.
        messageQueue.clear()
    }

    override fun release() {
        // After this, a new init starts with no tracked pages until onConversationRemoved adds
        // them again.
        conversationRequests.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
