/*
 * Pushes setting changes to chat-list dispatchers by listening on the default EventBus,
 * registering in init and unregistering in release. onListLoaded appends dispatchers to queue
 * until onBatchCompleted clears it. onConversationRemoved gives a context an empty set in
 * pendingMap, and onConversationAdded removes that entry. onSelectionChanged adds item keys only
 * to sets already present. onSettingUpdate notifies every queued dispatcher under each pending
 * context, or under one context when loading optimisation is off. mergeItemStateRaw supplies the
 * current priority setting as a boolean accessory for message-request items.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus

class MessageRequestSettingUpdater : ConversationActionHandler {
    override val tag = "MessageRequestSettingUpdater"
    override val handlerName = "message_request_setting_updater"
    /**
     * The only accessory key this handler reports, returned by getPendingRequests.
     */
    val supportedTypes = listOf<AccessoryKey<*>>(BooleanSettingKey)
    /**
     * CopyOnWriteArrayList lets the launched notify loops iterate a snapshot while onListLoaded or
     * onBatchCompleted change the list.
     */
    val queue: CopyOnWriteArrayList<ContentDispatcher> by lazy { CopyOnWriteArrayList<ContentDispatcher>() }
    /**
     * Keys are the contexts that get notified, and values collect the keys of selected items.
     */
    val pendingMap = ConcurrentHashMap<ChatPageContext, MutableSet<SerializableMarker>>()
    override fun createConfig() = ChatListUpdaterConfig(
        tag = tag,
        preserveArrangement = true,
        refreshComplete = true,
        decoratorClasses = setOf(MessageRequestSettingUpdater::class),
        conflictOps = listOf(
            ChatListDecorator::class,
            UnreadStateDecorator::class,
            PreviewContentDecorator::class,
            ChatListSettingDecorator::class
        )
    )

    override fun release() {
        pendingMap.clear()
        EventBus.getDefault().apply {
            // The isRegistered checks let init and release run more than once without registering
            // twice or unregistering an absent subscriber.
            if (isRegistered(this@MessageRequestSettingUpdater)) {
                unregister(this@MessageRequestSettingUpdater)
            }
        }
    }

    override fun getPendingRequests(): List<AccessoryKey<*>> {
        return supportedTypes
    }

    override fun onBatchCompleted() {
        queue.clear()
    }

    override fun init() {
        EventBus.getDefault().apply {
            if (!isRegistered(this@MessageRequestSettingUpdater)) {
                register(this@MessageRequestSettingUpdater)
            }
        }
    }

    override fun onConversationAdded(context: ChatPageContext) {
        pendingMap.remove(context)
    }

    override fun onConversationRemoved(context: ChatPageContext) {
        // Resets any set already collected for this context to empty.
        pendingMap[context] = mutableSetOf()
    }

    override fun onListLoaded(list: List<ContentDispatcher>) {
        queue += list
    }

    @EventSubscriber
    fun onSettingUpdate(event: SettingUpdateEvent) {
        if (ChatListLoadingOpt.isLoadingOptEnabled()) {
            // The keys are copied first, and each context gets its own launch that passes the
            // context on to notifyChanged.
            pendingMap.keys().toList().forEach { context ->
                ChatListActorDispatcher.launch(context) {
                    queue.forEach { dispatcher ->
                        dispatcher.notifyChanged(this@MessageRequestSettingUpdater, context)
                    }
                }
            }
        } else {
            // Only one context is used here: the first in ConcurrentHashMap's unspecified key
            // order. When the lookup yields null the event is dropped, and dispatchers are
            // notified without a context.
            val context = ListProtector.get(pendingMap.keys().toList(), 0) ?: return
            ChatListActorDispatcher.launch(context) {
                queue.forEach { dispatcher ->
                    dispatcher.notifyChanged(this@MessageRequestSettingUpdater)
                }
            }
        }
    }

    override fun onItemAttached(wrapper: ChatListDataWrapper<*>, context: ChatPageContext) {
        ChatListDataHelper.attachItem(this, context, wrapper)
    }

    override fun onMessageResult(
        context: ChatPageContext,
        marker: SerializableMarker,
        result: String
    ) {
    }

    override fun onSelectionChanged(
        context: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>
    ) {
        // Contexts without an entry ignore the selection, because no set is created here.
        pendingMap[context]?.addAll(items.map { it.key })
    }

    override fun onItemUpdated(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        check: FilterArgs?
    ) {
        ChatListDataHelper.updateItem(this, context, wrapper, check)
    }

    override fun mergeItemStateRaw(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        changedItem: AccessoryKey<*>?,
        unmergedState: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Both conditions must hold; everything else gets null, which is also what mergeItemState
        // always returns.
        if (wrapper.key is MessageRequestWrapperKey && changedItem == BooleanSettingKey) {
            return ChatListDataAccessory(
                BooleanSettingKey,
                MessageRequestPriority.isPrioritySettingEnabled()
            )
        }
        return null
    }

    override fun mergeItemState(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        changedItem: AccessoryKey<*>?,
        unmergedState: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        return null
    }

    override fun onCollectionChanged(
        context: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>
    ) {
    }

    override fun onBatchResult(
        context: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>,
        messages: Collection<SerializableMarker>,
        result: String
    ) {
    }

    override fun onRefresh() {
    }

    override val marker: BulletinMarker = NoOpMarker
    override val isBatchMode: Boolean = false

    override fun onItemsChanged(
        context: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>,
        result: String,
        success: Boolean
    ) {
    }
}
