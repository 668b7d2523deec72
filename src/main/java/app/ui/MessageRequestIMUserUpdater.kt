/*
 * Supplies peer IM user data to message-request chat list items and keeps it fresh.
 * mergeItemStateRaw turns each request conversation into a peer uid and returns an accessory
 * holding the cached contact user, or, for an aggregation item, a list of conversation-to-user
 * pairs; uids whose user is not cached yet are flagged in per-context maps. onSelectionChanged
 * later fetches flagged and newly visible uids, plus entries due for a timed batch refresh, and
 * dispatches accessory updates through the context, while onUserUpdate pushes users from EventBus
 * events the same way. Per-context maps exist only between onConversationRemoved and
 * onConversationAdded; init registers on EventBus, and release cancels the coroutine scope and
 * clears state.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.settings.IMMessageRequestPeerUserUpdateSetting
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MessageRequestIMUserUpdater : ConversationActionHandler {
    /**
     * Returned by getPendingRequests; mergeItemStateRaw answers only for these two accessory
     * types.
     */
    private val requestTypes: List<TypedItem2<*>> = listOf(
        ImUserItemCallback,
        ChatPairListSupplier
    )

    /**
     * Filled by onListLoaded and emptied by onBatchCompleted; copy-on-write, so iteration can run
     * while another thread appends.
     */
    val pendingUpdates: CopyOnWriteArrayList<ContentDispatcher> by lazy {
        CopyOnWriteArrayList<ContentDispatcher>()
    }

    override fun getTag(): String {
        return "MessageRequestIMUserUpdater"
    }

    override fun onItemAttached(
        wrapper: ChatListDataWrapper<*>,
        ctx: ChatPageContext
    ) {
        // Forwards to the three-argument overload with this handler first; note the argument order
        // differs from the override.
        onItemAttached(
            this,
            ctx,
            wrapper
        )
    }

    override fun onItemUpdated(
        ctx: app.ui.ChatPageContext,
        wrapper: app.ui.ChatListDataWrapper<*>,
        type: ConditionCheck2
    ) {
        onItemUpdated(
            this,
            ctx, wrapper, type
        )
    }

    override fun mergeItemStateRaw(
        ctx: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        type: TypedItem2<*>,
        elseValue: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Two cases: a single request item asking for its peer user, or an aggregation item asking
        // for its pair list; any other key and type combination yields null.
        return if (wrapper.key is MessageRequestWrapperKey && type == ImUserItemCallback) {
            val conversationId = (wrapper.key as MessageRequestWrapperKey).conversationId
            // getSettingLong maps the conversation id to the peer uid; zero or below means no
            // usable uid, so no accessory is returned.
            val uid = getSettingLong(conversationId)
            if (uid > 0) {
                val uidStr = uid.toString()
                // The ?. makes this a no-op until onConversationRemoved has created the map for
                // ctx; elsewhere only its context keys are read, by onUserUpdate.
                requestMessages[ctx]?.set(uidStr, wrapper.key)
                val user = IMContactApi.get().imContactService()
                    .getIMUser(uidStr, null, "im_message_request_list")
                if (user != null) {
                    // When notice data is expired the user is also pushed through a dispatched
                    // item update; runBlocking holds this thread until that dispatch finishes,
                    // before the accessory is returned.
                    if (InboxSettings.bottomTabRequest.isNoticeDataExpired()) {
                        runBlocking {
                            ctx.preformDispatchAction {
                                dispatchItemUpdate(
                                    { accessoryMap ->
                                        accessoryMap[ImUserItemCallback] = ChatListDataAccessory(ImUserItemCallback, user)
                                    },
                                    {
                                        equals(uidStr)
                                    })
                            }
                        }
                    }
                    val matchedFriendStruct = user.getMatchedFriend()
                    // The repository is asked only when the user has no matched friend or that
                    // struct lacks mutual data; a null result leaves the user unchanged.
                    if (null == matchedFriendStruct || null == matchedFriendStruct.mMutualStruct) {
                        val struct = contactRepository.getMatchedFriendStruct(uidStr)
                        if (struct != null) {
                            user.matchedFriend = struct
                        }
                    }
                    // Holds uid strings and follows the latest block state seen by this merge.
                    if (user.isBlock()) {
                        blockedConversationIds.add(uidStr)
                    } else {
                        blockedConversationIds.remove(uidStr)
                    }
                    ChatListDataAccessory(ImUserItemCallback, user)
                } else {
                    // No cached user yet: flag the uid so the next onSelectionChanged fetches it,
                    // and return null so the item has no user accessory for now.
                    selectionFlags[ctx]?.set(uidStr, true)
                    null
                }
            } else {
                null
            }
        } else if (wrapper.key is MessageRequestAggregationWrapperKey && type == ChatPairListSupplier) {
            // If origin is not a List, sorted is null, the loop runs over nothing and an accessory
            // with an empty pair list is returned.
            val list = wrapper.origin
            val infoList = if (list is List<*>) {
                list.filterIsInstance<MessageRequestSimConvInfo>()
            } else {
                null
            }
            // Newest first; e.g. uiUpdateTime values 30, 10 and 20 sort to 30, 20, 10, and the
            // conversations with 30 and 20 are the only ones whose missing users get flagged.
            val sorted = infoList?.sortedByDescending { it.uiUpdateTime }
            val bottomRequestItems = sorted?.take(2)
            val bottomRequestConvUidList = bottomRequestItems?.map { it.conversationId } ?: emptyList<String>()
            val users = arrayListOf<Pair<String, IMUser?>>()
            for (it in sorted ?: emptyList()) {
                val uid = getSettingLong(it.conversationId)
                if (uid > 0) {
                    val user = IMContactApi.get().imContactService()
                        .getIMUser(uid.toString(), null, "im_message_request_list")
                    // Null users stay in the list, so every conversation appears in the accessory
                    // even before its user is cached.
                    users.add(it.conversationId to user)
                    if (user == null) {
                        if (it.conversationId in bottomRequestConvUidList) {
                            selectionFlags[ctx]?.set(uid.toString(), true)
                            requestMessages[ctx]?.set(
                                uid.toString(),
                                wrapper.key
                            )
                        }
                    }
                } else {
                    // A conversation without a valid peer uid drops the whole aggregation
                    return null
                }
            }

            ChatListDataAccessory(ChatPairListSupplier, users)
        } else {
            null
        }
    }

    override fun mergeItemState(
        ctx: app.ui.ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        type: TypedItem2<*>,
        elseValue: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Always null; the accessories this handler builds come from mergeItemStateRaw and from
        // dispatched updates.
        return null
    }

    /**
     * Per context: peer uid string to the wrapper key of the item that asked for it.
     */
    private val requestMessages = ConcurrentHashMap<ChatPageContext, MutableMap<String, SerializableMarker>>()

    private val blockedConversationIds = ConcurrentHashSet<String>()

    /**
     * Per context: uid strings whose user was missing during a merge; true asks onSelectionChanged
     * to fetch it, which then resets the flag to false.
     */
    private val selectionFlags = ConcurrentHashMap<ChatPageContext, MutableMap<String, Boolean>>()

    /**
     * Per context: uid to a time in milliseconds, compared with System.currentTimeMillis to find
     * entries due for a batch refresh.
     */
    private val lastUpdateTimes = ConcurrentHashMap<ChatPageContext, MutableMap<String, Long>>()

    /**
     * Uids already queued by onSelectionChanged, which skips them when collecting newly visible
     * items.
     */
    private val requestedUids by lazy {
        mutableSetOf<String>()
    }

    private val contactRepository by lazy {
        ShareContactRepository()
    }

    override fun onItemsChanged(
        ctx: app.ui.ChatPageContext,
        dataWrapperList: Collection<app.ui.ChatListDataWrapper<*>>,
        modify: String,
        blue: Boolean
    ) {
    }

    override fun onBatchResult(
        ctx: ChatPageContext,
        dataWrapperList: Collection<ChatListDataWrapper<*>>,
        uidList: Collection<SerializableMarker>,
        batchId: String
    ) {
    }

    override fun release() {
        // Cancels running fetches; the SupervisorJob is then finished, so later launches in this
        // scope start cancelled and their bodies never run.
        scope.cancel()
        requestMessages.clear()
        selectionFlags.clear()
        lastUpdateTimes.clear()
        pendingBatchIds.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this@MessageRequestIMUserUpdater)
        }
        blockedConversationIds.clear()
    }

    override fun getHandlerName(): String {
        return "message_request_im_user_updater"
    }

    override fun getPendingRequests(): List<TypedItem2<*>> {
        return requestTypes
    }

    override fun getBulletinMarker(): BulletinMarker {
        return NoOpMarker
    }

    override fun onBatchCompleted() {
        pendingUpdates.clear()
    }

    override fun isBatchMode(): Boolean {
        return false
    }

    override fun init() {
        // EventBus throws if the same subscriber is registered twice, so this check makes repeated
        // init calls harmless.
        if (!EventBus.getDefault().isRegistered(this@MessageRequestIMUserUpdater)) {
            EventBus.getDefault().register(this@MessageRequestIMUserUpdater)
        }
    }

    override fun onCollectionChanged(ctx: app.ui.ChatPageContext, currentList: MutableCollection<*>) {
    }

    override fun onMessageResult(ctx: ChatPageContext, uidList: SerializableMarker, batchId: String) {

    }

    override fun onStop() {
    }

    /**
     * Drops the per-context maps, so the ?. writes in mergeItemStateRaw and onSelectionChanged
     * store nothing for ctx and onUserUpdate skips it.
     */
    override fun onConversationAdded(ctx: ChatPageContext) {
        requestMessages.remove(ctx)
        selectionFlags.remove(ctx)
        lastUpdateTimes.remove(ctx)
    }

    override fun onConversationRemoved(ctx: ChatPageContext) {
        // Creates fresh empty maps for ctx, replacing any existing ones; only after this do
        // per-context writes take effect.
        requestMessages[ctx] = LinkedHashMap()
        selectionFlags[ctx] = LinkedHashMap()
        lastUpdateTimes[ctx] = LinkedHashMap()
    }

    override fun onListLoaded(dataWrapperList: List<ContentDispatcher>) {
        pendingUpdates.addAll(dataWrapperList)
    }

    private val pendingBatchIds = ConcurrentHashSet<String>()

    /**
     * Main dispatcher with a SupervisorJob: one failing fetch coroutine does not cancel its
     * siblings or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @Subscribe
    fun onUserUpdate(
        ev: IMUserEvent
    ) {
        // With the option on, each context in requestMessages gets its own launch; otherwise only
        // the first key the map yields is updated.
        if (ChatListLoadingOpt.isLoadingOptEnabled) {
            requestMessages.keys().toList().forEachIndexed { index, ctx ->
                ChatListActorDispatcher.launchFor(ctx) {
                    ctx.preformDispatchAction {
                        dispatchItemUpdate(
                            { accessoryMap ->
                                accessoryMap[ImUserItemCallback] = ChatListDataAccessory(ImUserItemCallback, ev.user)
                            },
                            {
                                // Matches items by comparing the receiver with the event user's
                                // conversationShortId.
                                equals(ev.user.conversationShortId)
                            })
                    }
                }
            }
        } else {
            // With no context tracked the subscriber returns without launching; ConcurrentHashMap
            // does not keep insertion order, so which context counts as first is not fixed.
            ChatListActorDispatcher.launchFor(ListProtector.get(requestMessages.keys().toList(), 0) ?: return) {
                // The first key is read again when the block runs, since the map may have changed
                // since the launch; an empty map ends the block.
                val ctx = requestMessages.keys().toList().getOrNull(0) ?: return@launchFor
                ctx.preformDispatchAction {
                    dispatchItemUpdate(
                        { accessoryMap ->
                            accessoryMap[ImUserItemCallback] = ChatListDataAccessory(ImUserItemCallback, ev.user)
                        },
                        {
                            equals(ev.user.conversationShortId)
                        })
                }
            }
        }
    }

    override fun onSelectionChanged(
        ctx: ChatPageContext,
        currentList: MutableCollection<*>
    ) {
        // LinkedHashSet keeps first-seen order and merges a uid that is both flagged and newly
        // visible into one fetch.
        val topRequestUidList = LinkedHashSet<String>()
        selectionFlags[ctx]?.forEach { (uid, isTopRequest) ->
            if (isTopRequest) {
                topRequestUidList.add(uid)
                // Setting an existing key's value is not a structural change, so it does not break
                // the ongoing forEach over the same map.
                selectionFlags[ctx]?.set(uid, false)
            }
        }

        // Each element must be a ChatListDataWrapper; items whose key is not a
        // MessageRequestWrapperKey are skipped.
        val newVisibleUidList = currentList.mapNotNull {
            ((it as ChatListDataWrapper<*>).key as? MessageRequestWrapperKey)?.conversationId
        }.map {
            getSettingLong(it).toString()
        }.filter {
            // E.g. mapped uids "5", "-1" and an already requested "9" leave only "5".
            it != "-1" && !requestedUids.contains(it)
        }

        topRequestUidList.addAll(newVisibleUidList)
        if (topRequestUidList.isNotEmpty()) {
            // Marked before the coroutine runs, so a selection change arriving meanwhile does not
            // queue the same uids again.
            requestedUids.addAll(topRequestUidList)
            scope.launch {
                ctx.preformDispatchAction {
                    // One dispatch context wraps all uids; each gets a fresh contact lookup and an
                    // accessory update, even when the lookup returns null.
                    topRequestUidList.forEach { uid ->
                        val user = IMContactApi.get().imContactService()
                            .getIMUser(uid, null, "im_message_request_list")
                        dispatchItemUpdate(
                            { accessoryMap ->
                                accessoryMap[ImUserItemCallback] = ChatListDataAccessory(ImUserItemCallback, user)
                            },
                            {
                                equals(uid)
                            })
                    }
                }
            }
        }

        // Batch refresh runs only when notice data is expired, batching is enabled and the
        // interval in milliseconds is positive; a zero interval turns it off.
        if (InboxSettings.bottomTabRequest.isNoticeDataExpired() &&
            IMMessageRequestPeerUserUpdateSetting.messageRequestPeerUserFetchStrategy.batchUpdateStrategy.enableBatchUpdate &&
            IMMessageRequestPeerUserUpdateSetting.messageRequestPeerUserFetchStrategy.batchUpdateStrategy.updateIntervalInSecond * 1000L > 0
        ) {
            var visibleUids = emptyList<String>()
            // Due means older than the interval: with 60 seconds, 60000 ms, an entry 90000 ms old
            // is taken and one 30000 ms old stays; no map for ctx leaves the list empty.
            lastUpdateTimes[ctx]?.let { timeMap ->
                visibleUids = timeMap.filter { (_, lastUpdateTime) ->
                    (System.currentTimeMillis() - lastUpdateTime) > IMMessageRequestPeerUserUpdateSetting.messageRequestPeerUserFetchStrategy.batchUpdateStrategy.updateIntervalInSecond * 1000L
                }.map { it.key }
            }
            // Only the selected entries are removed; entries not yet due stay.
            lastUpdateTimes[ctx]?.keys?.removeAll(visibleUids)
            // pendingBatchIds is cleared only in release, so a uid enters this batch path at most
            // once until then.
            val newBatchUids = visibleUids.filter { !pendingBatchIds.contains(it) }
            pendingBatchIds.addAll(newBatchUids)
            if (newBatchUids.isNotEmpty()) {
                scope.launch {
                    ctx.preformDispatchAction {
                        newBatchUids.forEach { uid ->
                            val user = IMContactApi.get().imContactService()
                                .getIMUser(uid, null, "im_message_request_list")
                            dispatchItemUpdate(
                                { accessoryMap ->
                                    accessoryMap[ImUserItemCallback] = ChatListDataAccessory(ImUserItemCallback, user)
                                },
                                {
                                    equals(uid)
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * Describes this updater to its caller: batch work and immediate message handling are on, and
     * five decorator classes are listed as denied.
     */
    override fun getUpdaterConfig(): ChatListUpdaterConfig {
        return ChatListUpdaterConfig(
            updaterName = "MessageRequestIMUserUpdater",
            doBatchWork = true,
            handlerMessageImmediately = true,
            dependencies = setOf(MessageRequestIMUserUpdater::class),
            denied = setOf(
                ChatListLoadDecorator::class,
                UnreadStateDecorator::class,
                PreviewContentDecorator::class,
                ChatListFilterDecorator::class,
                MessageRequestChatStatusDecorator::class
            )
        )
    }
}
