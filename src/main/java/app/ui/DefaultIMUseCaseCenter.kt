/*
 * Routes each IM use-case call from the ConversationDataSource5 interface onto the client's
 * coroutine scope, so callers return at once and results arrive through the supplied callbacks.
 * Most calls are wrapped in retryableIMOperation tagged "IMUseCaseCenter". Calls that touch stored
 * messages or conversations are launched on the database's IO context, and the rest use the
 * scope's default context. A GetMsgByUserBuffer holds per-inbox caches (pendingMap, pendingSet,
 * timestamps) that the visibility, support and logout methods read or clear. close() registers
 * retry commands after the retryer is initialised and starts login-time sync work.
 */
package app.ui

import com.bytedance.im.core.proto.MessageKey
import kotlin.jvm.internal.AwS590S0100000_28
import kotlin.jvm.internal.AwS5S0201100_28
import kotlinx.coroutines.launch

class DefaultIMUseCaseCenter(
    private val client: ConversationSession,
    private val linkContext: LinkContext,
    private val messageSenderHolder: MessageSenderHolder,
    private val retryer: LifecycleEventHandler,
    private val provider: IMComponentProvider,
) : ConversationDataSource5 {
    /**
     * Taken from the session once at construction, and every launch in this class uses it, so
     * cancelling that scope also cancels work started here that has not finished.
     */
    private val scope = client.getScope()
    /**
     * Shared per-inbox cache holder. setInboxVisible and isInboxTypeSupported read its caches,
     * onLogout wipes them one by one, and cleanupInbox and startSync call into the buffer
     * directly.
     */
    private val buffer =
        GetMsgByUserBuffer(client, provider.getInboxManager(), AwS590S0100000_28(this, 330))
    private val presetInboxTypes = intArrayOf(0, 1, 4, 5)

    /**
     * Only a true flag records anything: the current wall-clock time is stored under the inbox
     * type and overwrites any earlier stamp. Passing false leaves the stored timestamp in place
     * rather than removing it.
     */
    override fun setInboxVisible(type: Int, active: Boolean) {
        if (active) {
            buffer.caches.timestamps.put(type, System.currentTimeMillis())
        }
    }

    /**
     * An inbox type counts as supported only while pendingMap holds an entry for it, so every type
     * reports false after onLogout clears the map.
     */
    override fun isInboxTypeSupported(type: Int): Boolean {
        return buffer.caches.pendingMap.get(type) != null
    }

    override fun cleanupInbox(type: Int) {
        buffer.onRelease(type)
    }

    /**
     * The sync-manager call runs inside retryableIMOperation on the scope, and the outcome reaches
     * the caller only through callback, which may be null.
     */
    override fun sendReadReceipt(
        conversationId: String,
        shortId: Long,
        inboxType: Int,
        ext: MutableMap<String, String>?,
        callback: ListCallback<GroupMember>?,
    ) {
        scope.launch {
            retryableIMOperation("IMUseCaseCenter", {
                provider.getSyncManager().onCvsStateChange(
                    conversationId,
                    shortId,
                    inboxType,
                    ext,
                    callback
                )
            })
        }
    }

    /**
     * Unlike the other reads, this suspends the caller directly and returns the command handler's
     * result with no retry wrapper and no launch.
     */
    override suspend fun getUnreadCount(localOnly: Boolean): UnreadCountResult {
        return provider.getCommandHandler().observeUnreadCount(localOnly)
    }

    override fun fetchMessagesByIds(
        inboxType: String,
        labels: MutableList<Long>?,
        ext: MutableMap<String, String>?,
        callback: ListCallback<List<GroupMember>>?
    ) {
        scope.launch { retryableIMOperation("IMUseCaseCenter", { fetchMentionByConv(inboxType, labels, ext, callback) }) }
    }

    override fun saveDraftBytes(
        inboxType: String,
        payload: ByteArray?
    ) {
        scope.launch { retryableIMOperation("IMUseCaseCenter", { createTextMsgWithDraft(inboxType, payload) }) }
    }

    override fun pullConversations(
        request: PullRequest2?,
        callback: ListCallback<List<GroupMember>>
    ) {
        scope.launch {
            retryableIMOperation(
                "IMUseCaseCenter",
                { fetchConversations(request, callback) })
        }
    }

    /**
     * The send-channel cache reset runs on the calling thread, before the launched
     * clearForegroundQueue work starts.
     */
    override fun resetCache() {
        provider.getSendChannel().resetCache()
        scope.launch { retryableIMOperation("IMUseCaseCenter", { clearForegroundQueue() }) }
    }

    /**
     * Teardown order: the link context, provider and send channel are cleared synchronously, then
     * the three buffer caches, then the logger is stopped. Only after that is
     * markMessageReadReceiptSuccess launched.
     */
    override fun onLogout() {
        ImLogger.log(client.getLogContext(), "IMUseCaseCenter", "on logout")
        linkContext.clear()
        provider.clear()
        provider.getSendChannel().reset()

        buffer.caches.pendingMap.clear()
        buffer.caches.pendingSet.clear()
        buffer.caches.timestamps.clear()
        provider.getLogger().stop()
        scope.launch { retryableIMOperation("IMUseCaseCenter", { markMessageReadReceiptSuccess() }) }
    }

    override fun markMessagesRead(payload: List<Message2>?) {
        scope.launch {
            retryableIMOperation(
                "IMUseCaseCenter",
                { createSuccessConversation(payload) })
        }
    }

    override fun deleteMessages(
        messageKeys: List<MessageKey>,
        type: Int,
        callback: ResultCallback<Boolean>?,
        shortId: Long?,
        conversationId: String?
    ) {
        // Runs on the database IO context rather than the scope's default context, as do the other
        // calls here that handle stored messages.
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation(
                "IMUseCaseCenter",
                { syncMessages(messageKeys, type, callback, shortId, conversationId) })
        }
    }

    override fun updateBadge(sequence: Long?, message: String?) {
        // Unlike most methods here, batchUpdateBadge is launched without the retryableIMOperation
        // wrapper.
        scope.launch { batchUpdateBadge(sequence, message) }
    }

    override fun sendMessage(request: SendMsgRequest) {
        // When logged out, nothing is launched. If the options carry an onResult, it is invoked
        // with two nulls and an IMError whose statusMsg is "sendMessage not login".
        if (!client.isLogin()) {
            ImLogger.logDebug(client.getLogContext(), "IMUseCaseCenter", "sendMessage not login")
            val onResult = request.getOptions()?.onResult
            if (onResult != null) {
                val error = IMError.newBuilder().error
                error.statusMsg = "sendMessage not login"
                onResult.invoke(null, null, error)
            }
            return
        }
        // When the SpecAct setting reports true, the wrapped request is sent; otherwise the
        // original request is sent unchanged.
        val p = if (client.getSettings().getSpecAct().getStatus()) request.wrap() else request
        // resets the send stage counter
        client.getSyncState().getMetrics().getSendTracker().stageMap.put(SendStage.SEND_MSG, 0)
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation("IMUseCaseCenter", { buildSimpleConversationWithMessage(p) })
        }
    }

    override fun sendMessage(msg: Message2, isSendAllMessageRequest: Boolean, callback: ResultCallback<Message2>?) {
        // Same logged-out handling as the request overload, but the error is reported through
        // callback.onError.
        if (!client.isLogin()) {
            ImLogger.logDebug(client.getLogContext(), "IMUseCaseCenter", "sendMessage not login")
            if (callback != null) {
                val error = IMError.newBuilder().error
                error.statusMsg = "sendMessage not login"
                callback.onError(error)
            }
            return
        }
        // True when either input is true; for example, isSendAllMessageRequest false with SpecAct
        // on gives true.
        val needBackupMsg = isSendAllMessageRequest || client.getSettings().getSpecAct().getStatus()
        client.getSyncState().getMetrics().getSendTracker().stageMap.put(SendStage.SEND_MSG, 0)
        // The uuid is marked in the request buffer on the calling thread, so the marking comes
        // before any work done by the launched prependFeedCard.
        client.getSyncState().getDomain().getRequestBuffer().markSelf(msg.getUuid())
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation(
                "IMUseCaseCenter",
                { prependFeedCard(msg, callback, needBackupMsg) })
        }
    }

    /**
     * This list overload has no login check, unlike the other two overloads, and only resets the
     * stage count before launching.
     */
    override fun sendMessage(callback: ResultCallback<List<Message2?>>?, list: List<Message2>?, isRetry: Boolean) {
        client.getSyncState().getMetrics().getSendTracker().stageMap.put(SendStage.SEND_MSG, 0)
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation(
                "IMUseCaseCenter",
                { handleSyncSuccess(list, isRetry, callback) })
        }
    }

    override fun flushPending() {
        // Pending sends are flushed synchronously, and appendFeedCardToTrailingWindow is then
        // queued on the scope.
        provider.getSendChannel().flushPending()
        ImLogger.log(client.getLogContext(), "IMUseCaseCenter", "IMUseCaseClient# switchToForeground")
        scope.launch { retryableIMOperation("IMUseCaseCenter", { appendFeedCardToTrailingWindow() }) }
    }

    override fun syncConversations(
        type: Int,
        limit: Int,
        minIndex: Long,
        direction: String,
        tag: String,
        payload: MutableList<Int>
    ) {
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation(
                "IMUseCaseCenter",
                { cleanupOrphanConversations(type, limit, minIndex, tag, direction, payload) })
        }
    }

    override fun stopMessageSending(msg: Message2) {
        // A null uuid only logs and returns, so the send channel is never asked to stop a message
        // without a uuid.
        if (msg.getUuid() == null) {
            ImLogger.log(
                client.getLogContext(),
                "IMUseCaseCenter",
                "IMUseCaseClient#stopMessageSending msg.uuid is NULL"
            )
            return
        }
        provider.getSendChannel().stopSending(msg.getUuid())
    }

    override fun leaveConversation(reason: String?, callback: ListCallback<*>?) {
        scope.launch {
            retryableIMOperation(
                "IMUseCaseCenter",
                { buildTextMentionByExtra(reason, callback = callback) })
        }
    }

    override fun queryConversationList(
        inboxTypes: MutableList<Long>,
        getIndex: Boolean,
        ext: Map<String, Any>?,
        callback: BatchGetCallback
    ): Any? {
        // This path skips the buffer: the inbox manager's batchGet runs on the calling thread and
        // its return value is handed straight back.
        ImLogger.logDebug(
            client.getLogContext(),
            "IMUseCaseCenter",
            "getByUser without buffer calls $inboxTypes with reason 4"
        )
        return provider.getInboxManager()
            .batchGet(inboxTypes, ext, AwS590S0100000_28(this, 332), callback)
    }

    override fun queryMessage(message: String?, isSend: Boolean, callback: SendMsgCallback2?) {
        scope.launch {
            retryableIMOperation(
                "IMUseCaseCenter",
                { maybeMergeIntoGeneralGroup(message, callback, isSend) })
        }
    }

    override fun handleMessages(messages: List<Message2>) {
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation(
                "IMUseCaseCenter",
                { processMessages(messages) })
        }
    }

    override fun batchQuery(
        items: List<*>,
        callback: BatchQueryCallback
    ) {
        scope.launch {
            retryableIMOperation(
                "IMUseCaseCenter",
                { batchQueryItems(items, callback) })
        }
    }

    override fun createConversation(
        type: Int,
        memberIds: MutableList<String>,
        sessionName: String,
        properties: MutableMap<String, String>,
        avatarUrl: String,
        description: String,
        owner: String,
        bulletinContent: String,
        conversationCover: String,
        event: Boolean?,
        callback: ConversationCallback2
    ) {
        scope.launch {
            retryableIMOperation(
                "IMUseCaseCenter",
                {
                    writeConversationDiskCache(
                        type,
                        memberIds,
                        sessionName,
                        properties,
                        avatarUrl,
                        description,
                        owner,
                        bulletinContent,
                        conversationCover,
                        event,
                        callback
                    )
                })
        }
    }

    override fun queryConversationByType(
        inboxType: Int,
        shortId: Long,
        callback: ResultCallback<Conversation?>
    ) {
        // The three-argument updateBadge called here is a different function from this class's
        // two-argument updateBadge override.
        scope.launch { retryableIMOperation("IMUseCaseCenter", { updateBadge(shortId, inboxType, callback) }) }
    }

    override fun retryGroup(exitType: Long, textCkInboxType: String) {
        scope.launch { retryableIMOperation("IMUseCaseCenter", { truncateVisibleFeedForShort(exitType, textCkInboxType) }) }
    }

    override fun queryMessageStatus(
        msg: Message2?,
        originInboxType: String,
        remark: AwS5S0201100_28
    ) {
        ImLogger.log(client.getLogContext(), "RecallMsgFeature", "IMUseCaseClient#recallReceivedMessage")
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation(
                "IMUseCaseCenter",
                { loadByUser(msg, originInboxType, remark) })
        }
    }

    override fun updateConversationTime(
        conversation: Conversation?,
        init: Long,
        result: ConvTimeCallback?
    ) {
        scope.launch {
            retryableIMOperation(
                "IMUseCaseCenter",
                { retryMessageSend(conversation, init, result) })
        }
    }

    override fun updateConversation(callback: ApiCallback<Int>) {
        // With the feature flag off, work is launched only when callback.shouldLoadCache is true,
        // and nothing is launched otherwise. With the flag on, removeConversation(false, callback)
        // is always launched.
        if (!client.getSettings().getFeatureFlags().getEnabled()) {
            if (callback.shouldLoadCache) {
                scope.launch(client.getDatabase().getIoContext()) {
                    retryableIMOperation(
                        "IMUseCaseCenter",
                        { loadGroupsByUserId(callback) })
                }
            }
        } else {
            scope.launch(client.getDatabase().getIoContext()) {
                retryableIMOperation(
                    "IMUseCaseCenter",
                    { removeConversation(false, callback) })
            }
        }
    }

    override fun loadByShortId(seq: Long) {
        scope.launch { retryableIMOperation("IMUseCaseCenter", { deleteExpiredData(seq) }) }
    }

    override fun getMessagesByUser(
        inboxType: Int,
        reason: Int,
        callback: MessagesByUserCallback?,
        ext: Map<String, Any>?,
        getLatest: Boolean
    ) {
        ImLogger.logDebug(
            client.getLogContext(),
            "IMUseCaseCenter",
            "getByUser calls $inboxType with reason $reason"
        )
        // The message-cursor migration flag picks the path. When enabled, loadMessagesByUser runs
        // on the IO context under retry. When disabled, the provider's message loader is called on
        // the default context inside a trace section, with no retry wrapper.
        if (client.getMigrationState().getConfig().getMessageCursor().getEnabled()) {
            scope.launch(client.getDatabase().getIoContext()) {
                retryableIMOperation(
                    "IMUseCaseCenter",
                    {
                        loadMessagesByUser(
                            inboxType,
                            reason,
                            ext,
                            callback,
                            getLatest
                        )
                    })
            }
        } else {
            scope.launch {
                // The trace section spans fetching the loader and inbox source and the loadByUser
                // call that follows.
                TraceSection.begin("DefaultIMUseCaseCenter@568c.getMessagesByUser$2")
                val loader = provider.getMessageLoader()
                val inboxSource =
                    provider.getInboxSource(inboxType, InboxCallback(this@DefaultIMUseCaseCenter))
                loader.loadByUser(
                    inboxType,
                    reason,
                    inboxSource,
                    ext,
                    AwS590S0100000_28(this@DefaultIMUseCaseCenter, 331)
                )
                TraceSection.end("DefaultIMUseCaseCenter@568c.getMessagesByUser$2")
            }
        }
    }

    override fun getMessageStates(
        conversationId: String,
        messages: List<Message2>
    ): List<MessageState> {
        // Synchronous: the states come straight from the provider's logger for the given
        // conversation and message list.
        return provider.getLogger().getStates(conversationId, messages)
    }

    override fun recallMessage(msg: Message2, callback: RecallCallback) {
        ImLogger.log(client.getLogContext(), "RecallMsgFeature", "IMUseCaseClient#recallSentMessage")
        scope.launch(client.getDatabase().getIoContext()) {
            retryableIMOperation("IMUseCaseCenter", { recallSentMessage(msg, callback) })
        }
    }

    override fun close() {
        // This method starts three independent pieces of work, with no ordering between them:
        // retry-command registration, a flush and sync on the IO context gated by two settings,
        // and, when scanRecalled is enabled, the login sync task plus an event observer.
        scope.launch { initRetryCommands() }
        scope.launch(client.getDatabase().getIoContext()) {
            TraceSection.begin("DefaultIMUseCaseCenter@568c.onLogin$2")
            if (client.getSettings().getAbrReady().getEnabled()) {
                client.getSyncState().getMessage().getLogger().flush()
            }
            if (client.getSettings().getFeatureFlags().getEnabled()) {
                provider.getLogger().syncOnLogin()
            }
            TraceSection.end("DefaultIMUseCaseCenter@568c.onLogin$2")
        }
        if (client.getSettings().getAbrReady().getScanRecalled().getEnabled()) {
            val syncTask = provider.getLoginSyncTask()
            // The sync task is launched on its own client's scope and IO context, not on this
            // class's scope.
            syncTask.client.getScope().launch(syncTask.client.getDatabase().getIoContext()) {
                syncTask.sync()
            }
            // subscribes the domain's batch handler to client events
            val handler = client.getSyncState().getDomain().getDomain()
            val handlerClient = handler.client
            val observer = MessageBatchObserver(handlerClient)
            handlerClient.getEventDispatcher().observe(
                observer::onEvent,
                null,
                false,
                handlerClient.getExecutors().getDefaultExecutor()
            )
        }
    }

    override fun startSync() {
        scope.launch {
            buffer.initWebSocket()
        }
    }

    override fun resetSyncState() {
        ImLogger.log(client.getLogContext(), "IMUseCaseCenter", "IMUseCaseClient# onNetworkRecovered")
        // Pending sends are reset synchronously before clearSingleSessionState is launched, which
        // runs without the retry wrapper.
        provider.getSendChannel().resetPending()
        scope.launch { clearSingleSessionState() }
    }

    override fun clearMemory() {
        scope.launch {
            handleGetStatsResponse()
        }
    }

    private suspend fun initRetryCommands() {
        // Registration waits until the retryer finishes initialising, so this must run inside a
        // coroutine. Commands are registered in order: mark-read first, then create-group.
        retryer.awaitInit()
        val requestSender = provider.getRequestSender()
        retryer.register(MarkConversationReadCommand(requestSender))
        val creator = provider.getConversationCreator()
        retryer.register(CreateGroupConversationCommand(creator))
        ImLogger.log(client.getLogContext(), "IMUseCaseCenter", "Retry commands initialized successfully")
    }

    companion object {
        private val retryCommandTypes =
            arrayOf(
                CommandType.GET_MESSAGES_BY_USER.value,
                CommandType.GET_MESSAGES_BY_CONVERSATION_WITH_RANGE.value,
                CommandType.GET_MESSAGES_BY_USER_INIT_V2.value,
                CommandType.GET_MESSAGES_BY_USER_COMBO.value,
                CommandType.SEND_MESSAGE.value,
                CommandType.ACK_MESSAGE.value,
                CommandType.NEW_MSG_NOTIFY.value,
                CommandType.GET_CONVERSATIONS_CHECK_INFO_V2.value,
                CommandType.GET_MESSAGES_CHECK_INFO_V2.value,
                CommandType.CREATE_CONVERSATION_V2.value,
                CommandType.RECALL_MESSAGE.value,
                CommandType.ADD_CONVERSATION_PARTICIPANTS.value,
                CommandType.REMOVE_CONVERSATION_PARTICIPANTS.value,
                CommandType.UPDATE_CONVERSATION_PARTICIPANT.value,
                CommandType.DISSOLVE_CONVERSATION.value,
                CommandType.LEAVE_CONVERSATION.value,
                CommandType.GET_MEDIA_STATUS.value,
                CommandType.GET_MEDIA_UPLOAD_CONFIG.value,
                CommandType.BATCH_GET_MESSAGES.value,
                CommandType.MARK_CONVERSATION_READ_V3.value,
            ).toSet()
    }
}
