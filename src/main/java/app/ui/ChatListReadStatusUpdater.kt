/*
 * Keeps the read-receipt state of chat list rows in step with a shared sync queue. When the list
 * reports changed items, it picks conversations whose newest message was sent by the current user
 * and is not yet fully seen, and hands their ids to the queue. When a row's state is merged, it
 * reads the queue's pending result for that conversation and writes a status and reader set into
 * the row's accessory. Removing a page schedules a retry in the same queue, and adding it back
 * cancels that retry.
 */
package app.ui

import androidx.collection.arraySetOf
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.utils.IIMMsgUtilService
import java.util.concurrent.CopyOnWriteArrayList

public class ChatListReadStatusUpdater : ConversationActionHandler {
    private val optionRegistry: ChatList =
    ChatList(listOf<ArchiveOption>(KeepChatsOption, AutoArchiveOption))
    
    override val registry: BulletinMarker
        get() = optionRegistry

    private val tag = "ChatListReadStatusUpdater"

    override val handlerName: String = "read_status_updater"

    override val updaterConfig: ChatListUpdaterConfig by lazy {
        ReadStatusUpdaterConfig(this)
    }

    override val batchMode: Boolean = true

    override val pendingRequests: List<TypedItem2<*>> by lazy {
        arrayListOf()
    }

    override fun onBatchCompleted() {
        pendingReads.clear()
    }

    /**
     * Filled by onListLoaded and emptied by onBatchCompleted; a CopyOnWriteArrayList lets readers
     * iterate while items are added.
     */
    val pendingReads: CopyOnWriteArrayList<ContentDispatcher>
            by lazy { CopyOnWriteArrayList() }

    /**
     * getInstanceOrNull may give null; every use goes through ?., so without a queue nothing is
     * enqueued, retried or reported as pending.
     */
    private val retryQueue: ReadStatusSyncQueue? by lazy {
        ReadStatusSyncQueue.getInstanceOrNull()
    }

    /**
     * Ids already handed to the queue by onItemsChanged; entries are only ever added, and they are
     * used to skip repeat requests.
     */
    private val syncedConversations: MutableSet<String> by lazy {
        arraySetOf()
    }

    override fun getTag(): String {
        return tag
    }

    override fun init() {
        // The setting is in seconds and is turned into milliseconds, so an interval of 3 becomes
        // 3000.
        ChatListConstants.DELAY_MILLIS = ReadReceiptSettings.getSettings()
            .readReceiptPollingTimeInterval * 1000L
        ChatListConstants.batchFirstPageSize =
            ReadReceiptSettings.getSettings().batchRequestFirstPageSize
        ChatListConstants.batchCommonPageSize =
            ReadReceiptSettings.getSettings().batRequestCommonPageSize
    }

    override fun onConversationAdded(page: ChatPageContext) {
        // Cancels a retry scheduled by onConversationRemoved; both calls must key on the same
        // page.toString() value to match.
        retryQueue?.remove(page.toString())
    }

    override fun onConversationRemoved(page: ChatPageContext) {
        retryQueue?.retryLater(ReadReceiptReceiver(this, page), page.toString())
    }

    override fun onListLoaded(list: List<ContentDispatcher>) {
        pendingReads.addAll(list)
    }

    override fun onItemAttached(item: ChatListDataWrapper<*>, page: ChatPageContext) {
        ReadStatusHelper.attachItem(this, page, item)
    }

    override fun onItemUpdated(
        page: ChatPageContext,
        item: ChatListDataWrapper<*>,
        filterOptions: FilterOptions
    ) {
        ReadStatusHelper.updateItem(this, page, item, filterOptions)
    }

    override fun mergeItemStateRaw(
        page: ChatPageContext,
        item: ChatListDataWrapper<*>,
        key: TypedItem2<*>,
        accessory: ChatListDataAccessory<*>
    ): ChatListDataAccessory<*>? {
        // The raw merge adds nothing; all read state comes from mergeItemState.
        return null
    }

    override fun mergeItemState(
        page: ChatPageContext,
        item: ChatListDataWrapper<*>,
        key: TypedItem2<*>,
        accessory: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Only the default item of an AllConversationType row carries read status; every other key
        // or type gets no accessory.
        if (key != DefaultConversationItem || item.type !is AllConversationType) {
            return null
        }
        val conversation = (item.data as? Conversation3) ?: return null
        // The queue's pending result is looked up only for items canSyncReadStatus accepts;
        // otherwise the status stays the one taken from the message.
        val pendingRequest = if (canSyncReadStatus(item))
            retryQueue?.pendingFor(conversation.conversationId)
        else null
        var oldStatus: BatchActionStatus? = null
        if (conversation.isSingleChat) {
            oldStatus =
                if (conversation.lastShowMessage != null) ChatConversation.statusFromCode(
                    conversation.lastShowMessage!!.msgStatus
                ) else null
        } else if (conversation.isGroupChat) {
            // A group counts as SUCCESS when the service reports the send succeeded, and also when
            // there is no last message to read a status from.
            oldStatus = if (ServiceRegistry5.getService1().isSendSuccessful(conversation)) {
                BatchActionStatus.SUCCESS
            } else {
                conversation.lastShowMessage?.let {
                    ChatConversation.statusFromCode(it.msgStatus)
                } ?: BatchActionStatus.SUCCESS
            }
        }
        // The queue result replaces the message status only if it covers the latest message
        // (readIndex at or past its index) and names at least one reader.
        if (pendingRequest != null && conversation.lastShowMessage?.let {
                pendingRequest.readIndex >= it.index
            } == true && pendingRequest.readers.isNotEmpty()) {

            oldStatus = if (conversation.isSingleChat) {
                BatchActionStatus.ALL_SEEN
            } else if (conversation.isGroupChat) {
                val groupMemberCount = conversation.memberCount
                // Readers never include the current user
                when (pendingRequest.readers.size) {
                    groupMemberCount - 1 -> {
                        BatchActionStatus.ALL_SEEN
                    }
                    in 0..groupMemberCount - 1 -> {
                        BatchActionStatus.PART_SEEN
                    }
                    else -> {
                        null
                    }
                }
            } else null
        }

        // With no accessory yet, a new one is built; seenBy is empty when the queue has nothing
        // pending.
        if (accessory == null) {
            val seenBy = pendingRequest?.readers ?: emptySet()
            return ChatListDataAccessory(
                DefaultConversationItem,
                ChatListReadStatusInfo(
                    readStatus = oldStatus,
                    seenBy = seenBy
                )
            )
        }

        // An existing payload is updated in place; if it is null, the same accessory comes back
        // with a null payload.
        val readStatusInfo = accessory.payload as ChatListReadStatusInfo?

        if (readStatusInfo != null) {
            readStatusInfo.readStatus = oldStatus

            val seenBy = pendingRequest?.readers ?: emptySet()
            readStatusInfo.seenBy = seenBy
        }
        accessory.payload = readStatusInfo
        return accessory
    }

    override fun onItemsChanged(
        page: ChatPageContext,
        collection: Collection<ChatListDataWrapper<*>>,
        traceId: String,
        isExternal: Boolean
    ) {
        val list = ArrayList<ChatListDataWrapper<*>>()
        // Only conversations canSyncReadStatus accepts can be requested, so most group chats are
        // dropped here.
        collection.forEach {
            if (canSyncReadStatus(it)) {
                list.add(it)
            }
        }
        val addSet = mutableSetOf<String>()

        for (item in list) {
            val conversationId = (item.key as? ConversationKey)?.conversationId ?: continue
            val conversation = item.data as? Conversation3
            val status = item.decorations[DefaultConversationItem]?.payload as? ChatListReadStatusInfo
            // A request is needed only for a self-sent, unrecalled last message of a type other
            // than 1 or 1031 that is not already ALL_SEEN.
            if (conversation?.lastShowMessage == null
                || conversation.lastShowMessage!!.isRecalled
                || conversation.lastShowMessage!!.msgType == 1
                || conversation.lastShowMessage!!.msgType == 1031
                || !MessageHelper2.isSelfSent(conversation.lastShowMessage!!)
                || status?.readStatus == BatchActionStatus.ALL_SEEN
            ) {
                continue
            }
            val msgUtilService = pluggableSpiForReal(IIMMsgUtilService::class.java)
            // Mention messages are skipped as well; when the service is missing, this check is
            // left out.
            if (null != msgUtilService && msgUtilService.isMentionContentType(conversation.lastShowMessage) == true) {
                continue
            }
            addSet.add(conversationId)
        }
        // Conversations already requested are skipped unless the change is external
        if (ChatListRevampHolder.config.enableReadStatusFromDataSourceCheck && !isExternal) {
            addSet.removeAll(syncedConversations)
        }
        if (addSet.isNotEmpty()) {
            Logger.log(
                Logger.newBuilder().append("syncChatListReadStatus size=")
                    .append(addSet.size)
                    .append(", page=")
                    .append(page)
            )
            ChatListRevampLog.initConfig()
            retryQueue?.enqueue(null, addSet.toList(), false)
        }
        // Ids are recorded even when retryQueue is null, so a later non-external change will not
        // ask for them again while the check is on.
        syncedConversations.addAll(addSet)
    }

    /**
     * Read status does not react to selection, single-message or batch results, collection
     * changes, start or refresh; these callbacks do nothing.
     */
    override fun onSelectionChanged(
        page: ChatPageContext,
        collection: Collection<ChatListDataWrapper<*>>
    ) {
    }

    override fun onMessageResult(page: ChatPageContext, key: ChatListItemKey, traceId: String) {

    }

    override fun onBatchResult(
        page: ChatPageContext,
        list: Collection<ChatListDataWrapper<*>>,
        oldList: Collection<ChatListItemKey>,
        traceId: String
    ) {

    }

    override fun onCollectionChanged(
        page: ChatPageContext,
        collection: Collection<ChatListDataWrapper<*>>
    ) { }

    override fun onStart() {

    }

    override fun onRefresh() {

    }

    companion object {
        @JvmStatic
        fun canSyncReadStatus(item: ChatListDataWrapper<*>): Boolean {
            val conversation = item.data as? Conversation3 ?: return false
            // With no last message the time is 0, so a group passes the age test only if the
            // threshold alone exceeds the current time.
            val timeStamp = conversation.lastShowMessage?.createdAt ?: 0L
            return when {
                conversation.isSingleChat -> {
                    true
                }
                conversation.isGroupChat &&
                        ReadReceiptExpandConfig.EXPAND_READ_RECEIPT_GROUP_ENABLED &&
                        timeStamp + ActivityStatusConfigHolder.config.groupSentMessagePreviewThreshold > System.currentTimeMillis() -> {
                    val hasGroupOpt = ServiceRegistry5.getConfigManager().getBoolean(
                        "group_chat_operation_enable_read_status",
                        conversation.conversationId,
                        getCurrentUserId(),
                        false
                    )
                    hasGroupOpt
                }
                else -> false
            }
        }
    }
}
