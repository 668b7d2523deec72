/*
 * Runs a check-and-repair pass for one conversation's loaded messages. It waits, checks that the
 * conversation is usable, and asks the server for check info up to the highest known message
 * index. It then narrows that info to messages absent from memory and from the local database,
 * fetches their bodies, keeps those the user should see, and saves them through the chain checker
 * when repair is enabled. Each precondition exit reports a skipped reason through
 * reportCheckResult, while later exits return without an event. A pass that reaches the end logs
 * one metrics event with counts and cursors. The gate's isSyncing must be true for the check to
 * run, and markDone is called only after a usable server response.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.MessageCheckInfoV2
import com.bytedance.im.core.proto.MessageIDIndexEntry
import kotlin.coroutines.suspendCoroutine

/**
 * The repairGate argument is kept only as syncState, seen through SyncStateStore. It decides
 * whether a check runs (isSyncing), records completion (markDone) and controls whether anything is
 * saved (isRepairEnabled).
 */
class MessageCompletenessCheckAndRepairUseCase(private val context: DelegatingImContext, private val fetcher: MessageCheckFetcher, repairGate: RepairGateImpl, private val chainChecker: ConversationChainChecker) : ItemListSyncer {
    private val repository = MessageRepositoryImpl(context)
    private val syncState: SyncStateStore = repairGate

    /**
     * The continuityResult argument is only reported in the final event, as "1", "0" or "2" for
     * null. It does not affect which messages are checked.
     */
    override suspend fun updateItems(conversationId: String, items: List<ChatMessage4>, continuityResult: Boolean?) {
        ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId start check for size ${items.size} and continuity result $continuityResult")
        if (conversationId.isEmpty()) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "empty conv id, return")
            reportCheckResult("empty_conv_id", conversationId, items)
            return
        }
        // The settings, the conversation and the sync state are read only after this 2000 ms wait,
        // so they reflect state at that later point.
        DelayHelper.delay(2000L)
        val checkCount = context.getSettings().finishedFlag.getMessageCheckCount()
        val conversation = repository.conversationStore().get(conversationId)
        if (conversation == null) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "null conversation, return")
            reportCheckResult("null_conversation", conversationId, items)
            return
        }
        if (conversation.isTemp) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "temp conversation, return")
            reportCheckResult("temp_conversation", conversationId, items, conversation.inboxType, conversation.conversationType)
            return
        }
        // With a check count of 50 and 30 loaded items, a conversation that still has more to load
        // is skipped. The same 30 items are checked when hasMore is false.
        if (items.size < checkCount && conversation.hasMore()) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "conv still loading, return")
            reportCheckResult("conv_still_loading", conversationId, items, conversation.inboxType, conversation.conversationType, conversation.hasMore())
            return
        }
        if (!context.getSyncState().inboxStates().statusSet().isInitialised(conversation.inboxType)) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "inbox still initialising, return")
            reportCheckResult("inbox_not_init", conversationId, items, conversation.inboxType, conversation.conversationType, conversation.hasMore())
            return
        }
        // Unlike the exits above, this one sends no report.
        if (!syncState.isSyncing(conversationId)) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId should not perform check, return")
            return
        }
        // Only items with a positive msgId and a positive index are counted. If there are none,
        // the cached max index is used, then 0. For example, item indexes 0, 12 and 15 with valid
        // ids give 15.
        val maxValidIndex = items.filter { it.msgId > 0 }.filter { it.index > 0 }.maxOfOrNull { it.index } ?: repository.getCachedMaxIndex(conversationId) ?: 0L
        // A negative cached index is clamped to 0.
        val requestIndex = maxOf(maxValidIndex, 0L)
        // A thrown fetch error becomes null here, and the pass ends silently.
        val response = fetchCheckInfo(checkCount, requestIndex, conversationId) ?: return
        if (response.demoted || !response.succeeded) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId response demoted or failed, return")
            return
        }
        // The earlier returns never reach markDone, including the demoted and failed responses
        // above.
        syncState.markDone(conversationId)
        val checkInfos = response.checkInfos
        // Check infos with a null or non-positive msg_id are dropped before comparison.
        val validInfos = checkInfos.filter { (it.msg_id ?: 0L) > 0 }
        val missingInMemory = validInfos.filter { info -> items.none { item -> item.msgId == info.msg_id } }
        ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId, check info size ${validInfos.size}, missing in memory size ${missingInMemory.size}")
        val ids = missingInMemory.map { it.msg_id }
        val storedIds = repository.queryExistingIds(ids)
        // If the id query returned null, orEmpty treats nothing as stored. Every message missing
        // in memory then counts as missing from the database, and has_db_failure is later reported
        // as "1".
        val missingFromDb = if (missingInMemory.isEmpty()) emptyList() else missingInMemory.filter { storedIds.orEmpty().contains(it.msg_id) == false }
        ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId missing in DB size ${missingFromDb.size}")
        // An empty missing list short-circuits inside fetchMessages without a server call.
        val fetchResult = fetchMessages(conversationId, missingFromDb)
        // The timestamp is taken after the fetch returns. It is later passed to the save call as
        // its start time.
        val fetchStartMs = System.currentTimeMillis()
        if (fetchResult.isFailure) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId get messages from server by id failed, return")
            return
        }
        val historyCursor = repository.getHistoryCursor(conversationId)
        // The conversation is re-read after the fetch, falling back to the copy loaded at the
        // start.
        val latest = repository.getConversationOrNull(conversationId) ?: conversation
        val fetchPayload = fetchResult.getOrThrow()
        val messages = fetchPayload.first
        val continuationId = fetchPayload.second
        var visibleMissing = emptyList<MessageCheckInfoV2>()
        if (missingFromDb.isNotEmpty()) {
            val selfUid = repository.getUid()
            val minIndex = latest.minIndex
            val withServerId = messages.filter { (it.server_message_id ?: 0L) > 0 }
            // Only normal, already-sent messages newer than the conversation's min index that the current user may see count as missing
            visibleMissing = missingFromDb.filter { info ->
                val msg = withServerId.find { it.server_message_id == info.msg_id } ?: return@filter false
                val type = msg.message_type
                // Messages without a type, command types and above, and status messages are
                // rejected. So are messages whose index is not above minIndex: with a minIndex of
                // 100, index 100 is dropped and 101 is kept.
                if (type == null || type >= MessageType.MESSAGE_TYPE_COMMAND.value || type == MessageType.MESSAGE_TYPE_STATUS.value || (msg.index_in_conversation ?: 0L) <= minIndex) {
                    return@filter false
                }
                // When present, s:visible is an allow-list, so with "a, b" and a selfUid of "b"
                // the message is visible. Otherwise s:invisible is a deny-list, and a missing list
                // means everyone sees it. A message counts as missing only if it is visible and
                // its status is also 0.
                val ext = msg.ext
                val visibleSet = ext?.get("s:visible")
                val invisibleSet = ext?.get("s:invisible")
                return@filter when {
                    visibleSet != null -> visibleSet.split(",").any { it.trim() == selfUid }
                    invisibleSet == null -> true
                    else -> invisibleSet.split(",").none { it.trim() == selfUid }
                } && msg.status == 0
            }
        }
        ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId visible missing size ${visibleMissing.size}")
        var hasDbFailure = false
        // Messages whose server id is already stored are dropped here, as are messages without
        // s:client_message_id. A client lookup result of true also drops the message. A result of
        // false keeps it, and null keeps it while marking a database failure.
        val finalMissing = visibleMissing.filter { info ->
            val msg = messages.find { it.server_message_id == info.msg_id } ?: return@filter false
            val serverId = msg.server_message_id
            if (serverId == null || serverId <= 0 || repository.isStored(serverId)) {
                return@filter false
            }
            val clientMsgId = msg.ext?.get("s:client_message_id") ?: return@filter false
            val tempExists = repository.findClientFlag(clientMsgId)
            // A null lookup result means the local query failed
            val missing = tempExists == null
            hasDbFailure = hasDbFailure || missing
            return@filter tempExists != true
        }
        ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "final missing size ${finalMissing.size} with db failure $hasDbFailure")
        // The bodies to repair follow the order of finalMissing, mapped back from the fetched
        // messages.
        val toRepair = finalMissing.mapNotNull { info -> messages.find { it.server_message_id == info.msg_id } }
        // The saved list is empty when repair is disabled or there is nothing to repair. It feeds
        // repaired_msg_count.
        val saved = repairMissingMessages(conversationId, continuationId, toRepair, fetchStartMs, latest.inboxType)
        val initOldCursor = repository.getInitOldCursor(conversationId)
        // The state is 3 when the inbox is initialised, 0 when it is enabled in the sync config,
        // and 1 otherwise.
        val inboxInitState = when {
            context.getSyncState().inboxStates().statusSet().isInitialised(latest.inboxType) -> 3
            context.getSyncState().getDomain().config.isEnabled(latest.inboxType) -> 0
            else -> 1
        }
        // Repaired messages are bucketed by index against the request index, the history cursor
        // and the initial old cursor. The buckets can overlap.
        val newMissing = toRepair.filter { it.index_in_conversation > requestIndex }
        val oldMissing = toRepair.filter { it.index_in_conversation < historyCursor }
        val missingBeforeInitOldCursor = toRepair.filter { it.index_in_conversation < initOldCursor }
        val continuityFlag = when (continuityResult) {
            true -> "1"
            false -> "0"
            null -> "2"
        }
        // The flag is "0" only when the id query returned a result and no client-id lookup failed.
        val dbFailureFlag = if (storedIds != null && !hasDbFailure) "0" else "1"
        // The age is computed in whole days with millisecond arithmetic, where 86,400,000 is one
        // day. An oldest create_time 3.5 days ago gives 3, and no repaired messages give 0.
        val oldestMissingDays = if (toRepair.isEmpty()) 0L else (System.currentTimeMillis() - toRepair.minOf { it.create_time }).floorDiv(86400000L)
        val eventParams = mapOf(
            Pair("inbox", latest.inboxType.toString()),
            Pair("missing_count", finalMissing.size.toString()),
            Pair("conversation_type", response.conversationType.toString()),
            Pair("total_check_count", checkInfos.size.toString()),
            Pair("total_memory_count", items.size.toString()),
            Pair("request_msg_index", requestIndex.toString()),
            Pair("missing_message_id_list", finalMissing.joinToString(",") { it.msg_id.toString() }),
            Pair("message_type_list", toRepair.joinToString(",") { it.message_type.toString() }),
            Pair("conversation_id", conversationId),
            Pair("conversation_short_id", latest.conversationShortId.toString()),
            Pair("repaired_msg_count", saved.size.toString()),
            Pair("new_missing_count", newMissing.size.toString()),
            Pair("old_missing_count", oldMissing.size.toString()),
            Pair("before_init_missing_count", missingBeforeInitOldCursor.size.toString()),
            Pair("continuity_check_result", continuityFlag),
            Pair("has_db_failure", dbFailureFlag),
            Pair("conv_history_cursor", historyCursor.toString()),
            Pair("conv_init_old_cursor", initOldCursor.toString()),
            Pair("conv_has_more", latest.hasMore().toString()),
            Pair("conv_min_index", latest.minIndex.toString()),
            Pair("inbox_init_state", inboxInitState.toString()),
            Pair("oldest_missing_msg_days", oldestMissingDays.toString())
        )
        // Extra params from the metrics config are added last, so on a key clash their values
        // replace the computed ones.
        val mergedParams = eventParams + (context.getMetrics().getEvent().getParams("im_messages_missing_check") ?: emptyMap<String, String>())
        repository.logEvent(mergedParams)
    }

    /**
     * Any thrown Exception is logged and turned into null. The caller treats null as a silent
     * stop.
     */
    private suspend fun fetchCheckInfo(limit: Int, requestIndex: Long, conversationId: String): CheckInfoResponse? {
        return try {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId fetchMessageCompletenessInfo, with request index $requestIndex")
            fetcher.fetch(limit, requestIndex, conversationId)
        } catch (error: Exception) {
            context.getLogger().logError("MessageCompletenessCheckAndRepairUseCase", "fetchCheckInfoWithContinuation", error)
            null
        }
    }

    /**
     * Each check info becomes an entry of message id and index. The coroutine suspends until the
     * callback resumes it with the bodies and a continuation id. An empty input returns an empty
     * list and "" without a request. Only ProtoException is converted to a failure, and any other
     * exception propagates to updateItems.
     */
    private suspend fun fetchMessages(conversationId: String, checkInfos: List<MessageCheckInfoV2>): Result<Pair<List<MessageBody>, String>> {
        if (checkInfos.isEmpty()) {
            return Result.success(Pair(emptyList(), ""))
        }
        return try {
            val requests = checkInfos.map { MessageIDIndexEntry(it.msg_id, it.index_in_conv) }
            val payload = suspendCoroutine<Pair<List<MessageBody>, String>> { continuation ->
                repository.fetchById(ConversationTimeCallback(continuation, 3), conversationId, requests)
            }
            Result.success(payload)
        } catch (error: ProtoException) {
            context.getLogger().logError("MessageCompletenessCheckAndRepairUseCase", "getMessagesWithContinuation", error)
            Result.failure(error)
        }
    }

    /**
     * Results from saveMessages are kept only when their outcome is a HandledOutcome with a
     * non-null message. Those messages form the returned list used for repaired_msg_count.
     */
    private suspend fun repairMissingMessages(conversationId: String, continuationId: String?, messages: List<MessageBody>, startedAt: Long, inboxType: Int): List<ChatMessage4> {
        if (messages.isEmpty() || !syncState.isRepairEnabled()) {
            ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId nothing to repair, is repair enabled: ${syncState.isRepairEnabled()}")
            return emptyList()
        }
        val chain = chainChecker.saveMessages(
            messages,
            continuationId,
            7,
            "http_repair_msg_check_info",
            "repair_message",
            startedAt,
            inboxType,
            ChainScene.CONVERSATION_CHAIN,
            null
        ).mapNotNull { result -> if (result.outcome is HandledOutcome) result.message else null }
        ImLogger3.log(context.getLogger(), "MessageCompletenessCheckAndRepairUseCase", "$conversationId repair saved size ${chain.size}")
        return chain
    }

    /**
     * The report uses "-1" for every figure that was not computed and records why the pass stopped
     * in skipped_reason. It is not merged with the metrics params, and it omits several keys that
     * the full event carries, such as conv_min_index and oldest_missing_msg_days.
     */
    private fun reportCheckResult(skippedReason: String, conversationId: String, items: List<ChatMessage4>, inbox: Int = -1, conversationType: Int = -1, hasMore: Boolean = false) {
        val params = mapOf(
            "inbox" to inbox.toString(),
            "missing_count" to "-1",
            "conversation_type" to conversationType.toString(),
            "total_check_count" to "-1",
            "total_memory_count" to items.size.toString(),
            "request_msg_index" to "-1",
            "missing_message_id_list" to "",
            "message_type_list" to "",
            "conversation_id" to conversationId,
            "conversation_short_id" to "-1",
            "repaired_msg_count" to "-1",
            "new_missing_count" to "-1",
            "old_missing_count" to "-1",
            "continuity_check_result" to "-1",
            "has_db_failure" to "-1",
            "conv_history_cursor" to "-1",
            "conv_has_more" to hasMore.toString(),
            "inbox_init_state" to "-1",
            "skipped_reason" to skippedReason
        )
        repository.logEvent(params)
    }
}
