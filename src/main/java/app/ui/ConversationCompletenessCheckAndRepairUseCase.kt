/*
 * Checks one inbox's server-side list of conversation check records against the local database,
 * repairs conversations that have no local last message, and reports one summary event. onChanged
 * drives the flow and owns a single status map in which every fetched record starts as UNKNOWN.
 * Each later stage reads and rewrites that shared map: local lookup, download of missing
 * conversations, repair from a local message, a server message check, and a first-page pull.
 * Stages skip records that isTerminalStatus reports, so their order matters, because a record
 * settled early is never checked or pulled later. The final statuses are tallied into counters and
 * id lists for the event.
 */
package app.ui

import com.bytedance.im.core.proto.ConversationCheckInfoV2

/**
 * Runs the check-and-repair pass for an inbox when notified through
 * ConversationRepairer.onChanged; all other members are helpers that mutate the status map built
 * there.
 */
internal class ConversationCompletenessCheckAndRepairUseCase(
    private val context: ConversationSession,
    private val conversationInfoFetcher: ConversationInfoFetcher2, // / 获取会话列表
    private val getConvInfoListWithoutMsgUseCase: GetConversationInfoListWithoutMsgUseCase, // / 获取会话列表
    private val messageCheckFetcher: MessageCheckFetcher, // / 获取消息校验信息
    private val repairer: RepairFirstPageMsgInConvUseCase, // / 修复会话第一页消息
    private val repairPolicy: RepairGateImpl,
) : ConversationRepairer {
    /**
     * Takes a list of conversation ids and returns a nullable map of id to last conversation uuid;
     * onChanged treats a null result as a database failure, while repairMissingConvs treats it as
     * an empty map.
     */
    private val convIdLastUuidMapProvider = GetUserInfoMapper(context)
    /**
     * Called with a single conversation id; callers compare its result with zero and also pass it
     * to the server check as the local message count.
     */
    private val localMsgCountProvider = GetDomainMessageMapper(context)
    /**
     * Returns a nullable local message whose index is compared with the conversation's minIndex
     * during local repair.
     */
    private val localMessageProvider = LocalMessageProvider(context)
    /**
     * Returns a nullable conversation; its minIndex, conversationId and lastShowMessageUuid drive
     * the local repair branch.
     */
    private val convMinIndexProvider = ConversationIdMapper(context)
    private val eventReporter = EventReporter47(context)
    /**
     * Read once at the start of the pass and once at the end to compute the reported duration.
     */
    private val clock = CurrentTimeSupplierC()

    override suspend fun onChanged(inbox: Int, pullSuccess: Boolean) {
        // DelayHelper.delay runs before any gate is checked, so the background test below sees the
        // app state as it is after the wait.
        DelayHelper.delay(11000)
        val appState = context.environment.appState
        if (appState.isAppBackground) {
            ImLogger.log(context.appContext, TAG, "should not perform for inbox $inbox due to background")
            return
        }

        if (!repairPolicy.shouldRepair(inbox)) {
            ImLogger.log(context.appContext, TAG, "should not perform for inbox $inbox")
            return
        }
        // The repair mark is set only after both gates pass and before any network or database
        // work.
        repairPolicy.markRepairing(inbox)
        val startTime = clock()

        // A demoted response ends the pass before any status map exists, so no summary event is
        // sent for it.
        val fetchedResult = conversationInfoFetcher.fetch(inbox, 0)
        if (fetchedResult.demoted) {
            ImLogger.log(context.appContext, TAG, "demoted response for $inbox")
            return
        }

        // check info -> conv check status
        val convCheckResultMap =
            fetchedResult.checkInfos.associateWith { ConversationCheckStatus.UNKNOWN }.toMutableMap()

        // conv id -> last conv uuid
        val localConvIdAndLastUuidMap =
            convCheckResultMap.keys.let { keys ->
                convIdLastUuidMapProvider.invoke(keys.map { it.conv_id })
            }
        // A null lookup ends the pass after one event whose db_error fields name the lookup; no
        // conversation is downloaded or repaired.
        if (localConvIdAndLastUuidMap == null) {
            eventReporter
                .invoke(
                    eventName = "im_conversations_missing_check",
                    extraParams = mapOf(
                        "inbox" to inbox.toString(),
                        "db_error_code" to "getConvIdAndLastUuidMapBy",
                        "db_error_msg" to "getConvIdAndLastUuidMapBy"
                    ).plus(
                        context.environment.event.getEventParams("im_conversations_missing_check").orEmpty()
                    )
                )
            return
        }

        // 将服务端会话列表与本地会话列表做对照
        ImLogger.log(context.appContext, TAG, "inbox $inbox conv from DB ${localConvIdAndLastUuidMap.entries}")

        // Only two cases assign a status here. An id missing from the local map becomes
        // NOT_FOUND_IN_DB, a non-empty uuid becomes FOUND_IN_DB_WITH_LAST_MSG, and an empty-string
        // uuid leaves the record UNKNOWN for the later stages.
        convCheckResultMap.keys.forEach {
            val lastLocalConvUuid = localConvIdAndLastUuidMap[it.conv_id]
            when {
                // 本地没找到，需要pull到本地
                lastLocalConvUuid == null -> {
                    convCheckResultMap[it] = ConversationCheckStatus.NOT_FOUND_IN_DB
                }

                // 本地找到并且有LastMsg
                lastLocalConvUuid.isNotEmpty() -> {
                    convCheckResultMap[it] = ConversationCheckStatus.FOUND_IN_DB_WITH_LAST_MSG
                }
            }
        }

        // Only records whose status equals FOUND_IN_DB_WITHOUT_LAST_MSG at this point are
        // collected; the ids are used for the no_last_msg_conv_id_list field and to exclude
        // records from the past-count tallies.
        val convIdsWithoutLastMsg = convCheckResultMap
            .filter { it.value == ConversationCheckStatus.FOUND_IN_DB_WITHOUT_LAST_MSG }.keys
            .map { it.conv_id }
        // The local message count is captured here, before downloadMissingConvs saves anything, so
        // it reflects what was stored before the download.
        val foundInServerAndLocalWithoutMsgMap = convCheckResultMap.filterValues { it == ConversationCheckStatus.NOT_FOUND_IN_DB }

        // 只对比服务端找到并且本地没找到的会话
        val convHasMsgMap = foundInServerAndLocalWithoutMsgMap.keys.associate {
            it.conv_id to (localMsgCountProvider(it.conv_id) > 0)
        }

        // 下载本地不存在的会话，保存数据库
        downloadMissingConvs(inbox, convCheckResultMap)

        // filterNot returns a new map, so writing statuses back into convCheckResultMap inside
        // this loop does not disturb the iteration.
        var localRepairCount = 0
        convCheckResultMap
            .filterNot {
                it.value.isTerminalStatus
            }
            .forEach { (convCore, _) ->
                // 查找会话的本地消息
                val message = localMessageProvider(convCore.conv_id)
                if (message == null) {
                    return@forEach
                }
                val currentConv = convMinIndexProvider(convCore.conv_id)
                if (currentConv == null) {
                    return@forEach
                }
                // only a local message newer than the conversation's min index can repair it
                if (message.index <= currentConv.minIndex) {
                    ImLogger.log(context.appContext, TAG, "no local message larger than conv minIndex")
                } else {
                    ImLogger.log(context.appContext, TAG, "try repairing conversation: ${currentConv.conversationId} with local message")
                    ConversationUnreadHelper.syncUpdateConversation(
                        context,
                        currentConv,
                        message,
                        -1L,
                        -1,
                        "repair_with_local_msg",
                        "",
                        false,
                        true
                    )
                    // Success is judged by lastShowMessageUuid after the sync call. Only then is
                    // the record marked FOUND_IN_DB_WITH_LAST_MSG, which excludes it from the
                    // server check and the remote pull, and is the cache updated.
                    if (currentConv.lastShowMessageUuid != null) {
                        ImLogger.log(context.appContext, TAG, "local repair successful")
                        localRepairCount++
                        // Mark as success, then it won't be repaired by remote
                        convCheckResultMap[convCore] =
                            ConversationCheckStatus.FOUND_IN_DB_WITH_LAST_MSG
                        context.syncState.database.conversationCache.update(
                            2,
                            currentConv
                        )
                    }
                }
            }

        // 2 检查本地有会话，但是没有消息的，判定是否真的没有消息
        fetchMessageInfo(inbox, convCheckResultMap)

        // 把没有消息的修复
        val hasRepairedRecentConv =
            repairMissingConvs(inbox, convCheckResultMap, startTime)

        // The sync flag is cleared after every repair stage has finished and before the results
        // are tallied.
        context.syncState.domain.syncFlag.set(false)

        val lostConvIds = ArrayList<String>()
        val repairedConvIds = ArrayList<String>()

        var lostConvCount = 0
        var emptyConvCount = 0
        var repairSkipped = 0
        var convChainRepairFail = 0
        var localConfirmedLostCount = 0
        var repairDbFailCount = 0
        var saveMessageSuccessCount = 0
        var saveMessageFailCount = 0

        // A status can feed several counters. REPAIR_SUCCESS_WITH_MSG counts as lost and as
        // confirmed, and DEMOTED counts only as skipped. For example, 2 successes plus 1 database
        // failure give a lost count of 3 and a confirmed_missing_count of 3.
        convCheckResultMap.entries.forEach {
            val conv = it.key.conv_id
            ImLogger.log(context.appContext, TAG, "conv $conv, repair result ${it.value}")
            if (it.value == ConversationCheckStatus.REPAIR_SUCCESS_WITH_MSG
                || it.value == ConversationCheckStatus.REPAIR_FAIL_AT_DB_INSERT
            ) {
                lostConvCount++
                lostConvIds.add(conv)
                // 只记录初始化未拉取的会话
                if (pullSuccess && !context.sessionState.hasPulledInit) {
                    if (!convIdsWithoutLastMsg.contains(conv)) {
                        if (convHasMsgMap[conv] == true) {
                            saveMessageFailCount++
                        } else {
                            saveMessageSuccessCount++
                        }
                    }
                }
            } else if (it.value == ConversationCheckStatus.REPAIR_FAIL_AT_API_CALL
                || it.value == ConversationCheckStatus.REPAIR_SKIPPED
            ) {
                lostConvCount++
                lostConvIds.add(conv)
            }
            if (it.value == ConversationCheckStatus.REPAIR_SKIPPED
                || it.value == ConversationCheckStatus.DEMOTED
            ) {
                repairSkipped++
            }
            if (it.value == ConversationCheckStatus.REPAIR_SUCCESS_WITH_NO_MSG) {
                emptyConvCount++
            }
            if (it.value == ConversationCheckStatus.REPAIR_SUCCESS_WITH_MSG) {
                localConfirmedLostCount++
                repairedConvIds.add(conv)
            }
            if (it.value == ConversationCheckStatus.REPAIR_FAIL_AT_API_CALL) {
                convChainRepairFail++
            }
            if (it.value == ConversationCheckStatus.REPAIR_FAIL_AT_DB_INSERT) {
                repairDbFailCount++
            }
        }

        // saveMessageSuccessCount is reported as past_msg_fail_count and saveMessageFailCount as
        // past_conv_fail_count; the global event parameters are appended last, so their keys
        // replace any keys with the same name.
        eventReporter
            .invoke(
                eventName = "im_conversations_missing_check",
                extraParams = mapOf(
                    "inbox" to inbox.toString(),
                    "total_check_count" to convCheckResultMap.size.toString(), // 批量检查会话总数
                    "total_missing_count" to lostConvCount.toString(),   // 丢失的会话数量
                    "empty_conv_count" to emptyConvCount.toString(), //没有消息的会话
                    "repair_skipped_count" to repairSkipped.toString(), // 跳过修复的会话数量
                    "conv_chain_fail_count" to convChainRepairFail.toString(), // 修复接口调用失败的次数
                    "confirmed_missing_count" to (localConfirmedLostCount + repairDbFailCount).toString(),
                    "repaired_conversation_count" to localConfirmedLostCount.toString(), // 修复成功的会话数量
                    "repair_db_fail_count" to repairDbFailCount.toString(), // 修复时写库失败的会话数量
                    "missing_conversation_id_list" to lostConvIds.joinToString(","),
                    "repaired_conversation_id_list" to repairedConvIds.joinToString(","), // 最终成功修复的会话id列表
                    "no_last_msg_conv_id_list" to convIdsWithoutLastMsg.joinToString(","),
                    "past_msg_fail_count" to saveMessageSuccessCount.toString(),
                    "past_conv_fail_count" to saveMessageFailCount.toString(),
                    "pull_success" to pullSuccess.toString(),   // 消息列表拉取成功
                    "has_pulled_init" to context.sessionState.hasPulledInit.toString(), // 本地初始化拉取成功
                    "local_repair_count" to localRepairCount.toString(), // 本地修复次数
                    "has_repaired_recent_conv" to hasRepairedRecentConv.toString(),
                    "duration" to (clock() - startTime).toString()
                ).plus(
                    context.environment.event.getEventParams("im_conversations_missing_check").orEmpty()
                )
            )
    }

    /**
     * These four statuses are the ones that the local repair loop and repairMissingConvs skip.
     * MSG_CHECK_INFO_API_FAIL and MSG_CHECK_INFO_NON_EMPTY are not among them, so those records
     * still reach the remote pull.
     */
    private val ConversationCheckStatus.isTerminalStatus: Boolean
        get() = this == ConversationCheckStatus.FOUND_IN_DB_WITH_LAST_MSG ||
                this == ConversationCheckStatus.DEMOTED ||
                this == ConversationCheckStatus.MSG_CHECK_INFO_EMPTY ||
                this == ConversationCheckStatus.REPAIR_SUCCESS_WITH_NO_MSG

    private suspend fun downloadMissingConvs(
        inbox: Int,
        convCheckResultMap: MutableMap<ConversationCheckInfoV2, ConversationCheckStatus>
    ) {
        // Builds one request from each record still marked NOT_FOUND_IN_DB. The saved list is only
        // logged, and no status is changed here.
        val convListMissingInLocalDb = convCheckResultMap
            .filterValues { it == ConversationCheckStatus.NOT_FOUND_IN_DB }
            .keys
            .map {
                ConversationInfoRequestBuilder().also { builder ->
                    builder.conversationId = it.conv_id // 会话id
                    builder.conversationShortId = it.conv_short_id // 会话短id
                    builder.conversationType = it.conv_type.value // 会话类型
                }.build()
            }

        // With nothing missing, the use case is not called at all.
        if (convListMissingInLocalDb.isEmpty()) {
            return
        }

        val convList = getConvInfoListWithoutMsgUseCase.saveConversationInfoList(
            inbox,
            convListMissingInLocalDb
        )
        ImLogger.log(context.appContext, TAG, "inbox $inbox downloaded conv list size ${convList.size}")
    }

    private suspend fun fetchMessageInfo(
        inbox: Int,
        convCheckResultMap: MutableMap<ConversationCheckInfoV2, ConversationCheckStatus>
    ) {
        // Updating the value of an existing key is not a structural change to the map, so
        // assigning statuses while iterating convCheckResultMap directly is allowed here.
        convCheckResultMap.forEach { (convInfo, status) ->
            if (status != ConversationCheckStatus.FOUND_IN_DB_WITH_LAST_MSG) {
                // A null id is queried as an empty string, a null short id as 0, and a null type
                // as ONE_TO_ONE_CHAT.
                val convId = convInfo.conv_id.orEmpty()
                // 端上当前消息列表的消息大小
                val localMsgCount = localMsgCountProvider(convId)
                val conversationShortId = convInfo.conv_short_id ?: 0L
                val chatType = convInfo.conv_type?.value ?: ChatType7.ONE_TO_ONE_CHAT.value
                val result = messageCheckFetcher.fetch(
                    inbox,
                    chatType,
                    convId,
                    conversationShortId,
                    localMsgCount,
                    3
                )
                // The demoted flag is tested before apiSuccess, so a demoted response becomes
                // DEMOTED, which is terminal, even if the call also failed.
                if (result.demoted) {
                    convCheckResultMap[convInfo] = ConversationCheckStatus.DEMOTED
                    return@forEach
                }
                if (!result.apiSuccess) {
                    convCheckResultMap[convInfo] = ConversationCheckStatus.MSG_CHECK_INFO_API_FAIL
                    return@forEach
                }
                // An empty info list becomes MSG_CHECK_INFO_EMPTY, which is terminal, so that
                // conversation is not pulled; a non-empty list leaves it open for repair.
                if (result.infos.isEmpty()) {
                    convCheckResultMap[convInfo] = ConversationCheckStatus.MSG_CHECK_INFO_EMPTY
                } else {
                    convCheckResultMap[convInfo] = ConversationCheckStatus.MSG_CHECK_INFO_NON_EMPTY
                }
            }
        }
    }

    private suspend fun repairMissingConvs(
        inbox: Int,
        convCheckResultMap: MutableMap<ConversationCheckInfoV2, ConversationCheckStatus>,
        time: Long
    ): Boolean {
        // The switch is read once, so the whole loop either pulls messages or marks every eligible
        // record REPAIR_SKIPPED.
        val isRepairDisabled = !repairPolicy.isRepairEnabled
        val pendingConvList = ArrayList<ConversationCheckInfoV2>()
        val pendingConvIdList = ArrayList<String>()

        convCheckResultMap
            .filterNot { it.value.isTerminalStatus }
            .forEach { (convCore, _) ->
                // 检查发现缺失则进行消息拉取
                val conversationId = convCore.conv_id
                // A record without an id is reset to UNKNOWN, and since UNKNOWN is not terminal it
                // is also counted as neither lost nor repaired.
                if (conversationId.isNullOrEmpty()) {
                    convCheckResultMap[convCore] = ConversationCheckStatus.UNKNOWN
                } else if (isRepairDisabled) {
                    convCheckResultMap[convCore] = ConversationCheckStatus.REPAIR_SKIPPED
                } else {
                    val index = convCore.min_index ?: 0L
                    val conversationShortId = convCore.conv_short_id ?: 0L
                    val conversationType = (convCore.conv_type ?: ChatType7.ONE_TO_ONE_CHAT).value
                    // A negative inbox or a short id of 0 or less yields FAIL_WITH_INVALID_INPUT
                    // without a network call, and that result falls into the else branch below,
                    // giving UNKNOWN.
                    val repairResult = if (inbox < 0 ||
                        conversationId.isEmpty() ||
                        conversationShortId <= 0
                    ) {
                        RepairResult.FAIL_WITH_INVALID_INPUT
                    } else {
                        // pull the first page of messages to local
                        repairer.repairFirstPage(
                            inbox = inbox,
                            index = index,
                            request = PullMessageRequest.Builder()
                                .conversationId(conversationId)
                                .conversationShortId(conversationShortId)
                                .conversationType(conversationType)
                                .direction(MessageDirection.FROM_NEW_TO_OLD)
                                .startIndex(0)
                                .count(10)
                                .build(),
                            prevScanStartTime = time
                        )
                    }
                    // At most 10 messages are pulled, newest first from index 0, with the record's
                    // min_index, defaulting to 0, passed separately as index.
                    ImLogger.log(context.appContext, TAG, "inbox $inbox repair result $repairResult for conv ${convCore.conv_id}")
                    when (repairResult) {
                        // 修复成功并保存了消息
                        RepairResult.SUCCESS_WITH_SAVED_MSG -> {
                            // SUCCESS_WITH_SAVED_MSG records go into both pending lists. TOO_OLD
                            // records go only into pendingConvList, so both are confirmed below,
                            // but only the first kind can set hasRepairedRecentConv.
                            pendingConvIdList.add(convCore.conv_id.orEmpty())
                            pendingConvList.add(convCore)
                        }

                        // 拉到消息，但是时间在拉取区间之后
                        RepairResult.SUCCESS_WITH_SAVED_MSG_TOO_NEW -> {
                            convCheckResultMap[convCore] = ConversationCheckStatus.DEMOTED
                        }

                        // 拉到消息，但是时间在拉取区间之前
                        RepairResult.SUCCESS_WITH_SAVED_MSG_TOO_OLD -> {
                            pendingConvList.add(convCore)
                        }

                        // 拉取成功但是没拉到消息
                        RepairResult.SUCCESS_WITHOUT_SAVED_MSG -> {
                            convCheckResultMap[convCore] =
                                ConversationCheckStatus.REPAIR_SUCCESS_WITH_NO_MSG
                        }

                        RepairResult.FAIL_WITH_API_CALL -> {
                            convCheckResultMap[convCore] =
                                ConversationCheckStatus.REPAIR_FAIL_AT_API_CALL
                        }

                        RepairResult.FAIL_WITH_DB_INSERT -> {
                            convCheckResultMap[convCore] =
                                ConversationCheckStatus.REPAIR_FAIL_AT_DB_INSERT
                        }

                        else -> {
                            convCheckResultMap[convCore] = ConversationCheckStatus.UNKNOWN
                        }
                    }
                }
            }

        // Re-reads last uuids for the pending ids after the pull; a null result becomes an empty
        // map, which turns every pending record into DEMOTED below.
        val successConvLastUuidMap = convIdLastUuidMapProvider.invoke(pendingConvList.map { it.conv_id }).orEmpty()
        ImLogger.log(context.appContext, TAG, "inbox $inbox conv from DB after repair ${successConvLastUuidMap.entries}")
        var hasRepairedRecentConv = false

        // 更新检查结果
        convCheckResultMap.keys.forEach {
            // Pending records still hold a non-terminal status from the earlier stages, such as
            // MSG_CHECK_INFO_NON_EMPTY, so the terminal check does not filter them out.
            if (pendingConvList.contains(it) && convCheckResultMap[it]?.isTerminalStatus != true) {
                val lastLocalConvUuid = successConvLastUuidMap[it.conv_id]
                // A pending conversation that still has no last uuid after the pull is recorded as
                // DEMOTED rather than as a failure.
                if (lastLocalConvUuid.isNullOrEmpty()) {
                    convCheckResultMap[it] = ConversationCheckStatus.DEMOTED
                } else {
                    convCheckResultMap[it] = ConversationCheckStatus.REPAIR_SUCCESS_WITH_MSG
                    // For example, a TOO_OLD record with a uuid becomes REPAIR_SUCCESS_WITH_MSG
                    // but leaves the flag false, while a SUCCESS_WITH_SAVED_MSG record with a uuid
                    // sets it to true.
                    hasRepairedRecentConv = hasRepairedRecentConv || pendingConvIdList.contains(it.conv_id)
                }
            }
        }
        return hasRepairedRecentConv
    }

    companion object{
        /**
         * Tag attached to every log line written by this class.
         */
        private const val TAG = "ConversationCompletenessCheckAndRepairUseCase"
    }
}
