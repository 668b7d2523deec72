/*
 * Pulls per-user message pages for several inboxes in one combined request, then hands each
 * inbox's pages to its PageHandler. The pages are either processed directly (queryMessages,
 * pullAndProcess) or enqueued (pullAndEnqueue). Every entry point first normalises its request
 * list with resolveInboxTypes and gives each request a state with prepareRequests. It then calls
 * fetchOnePage, which sends the request through fetchResponse, applies the server's reset flags
 * and splits the successful cursor-chain entries by inbox. Failures for an inbox go through
 * onPullMsgEndWithError. The shared mutable state is the conversationCache (cursors, next and last
 * pull times, regions) and each PullRequest's state, so prepareRequests must run before
 * fetchOnePage for that state to be tracked and passed on in MessagesPerUserResult.
 */
package app.ui

import com.bytedance.im.core.proto.MessagesPerUserComboRequestBody
import com.bytedance.im.core.proto.Response
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable fields of its own: all cursors, flags and settings are read through imContext,
 * and the network call goes through client.
 */
class ComboGetMsgByUserUseCase(
    val imContext: DelegatingImContext,
    val client: ImRequestDispatcher,
) : PullMessageUseCase {

    /**
     * Command id handed to RequestFactory.createRequest for every combo request built in
     * fetchResponse.
     */
    val commandType: Int = CommandType.GET_MESSAGES_BY_USER_COMBO.value

    /**
     * Turns a list of inbox types into PullRequests and processes one page synchronously. For
     * example, inboxTypes [-2, 3, -1] with supported inboxes {1, 3} expand to [1, 3, 3], and
     * distinct leaves [1, 3].
     */
    override suspend fun queryMessages(
        inboxTypes: List<Int>,
        params: Map<String, String>,
        getHandler: (inboxType: Int) -> PageHandler,
    ): Map<Int, Result<Any?>> {
        val supportInboxes = RequestFactory.getSupportInboxTypes(imContext.inboxConfig)

        // Expand special inbox types: -2 (ALL) to all supported inboxes, -1 (INVALID) is dropped
        val expandedTypes = buildList {
            for (type in inboxTypes) {
                when (type) {
                    -2 -> {
                        logger.info(TAG, "expanding ALL inbox type to supported inboxes")
                        addAll(supportInboxes.toList())
                    }

                    -1 -> {
                        logger.info(TAG, "filtering out INVALID inbox type")
                    }

                    else -> add(type)
                }
            }
        }.distinct()

        // Returns an empty map without any network request when nothing valid remains, for example
        // when the input held only -1.
        if (expandedTypes.isEmpty()) {
            logger.info(TAG, "pullAndProcessByInboxTypes skipped - no valid inbox types")
            return emptyMap()
        }

        // With enableBeta, each inbox gets one request per CursorType; the priority chain is
        // included only when priorityChainEnabled is set. Without beta, each inbox gets only the
        // user message chain.
        val requests = buildList {
            val config = imContext.inboxConfig
            if (config.enableBeta) {
                for (type in expandedTypes) {
                    for (chainType in CursorType.values()) {
                        if (
                            chainType != CursorType.CURSOR_TYPE_PRIORITY_MSG_CHAIN ||
                            config.ackConfig.priorityChainEnabled
                        ) {
                            // Scene 4 maps to PULL_SCENE_MANUAL in fetchResponse. The cursor is
                            // read from the cache for this inbox and chain, and the state is left
                            // null so prepareRequests creates it.
                            add(
                                PullRequest(
                                    inboxType = type,
                                    scene = 4,
                                    params = params,
                                    cursorType = chainType,
                                    cursor = conversationCache.getByType(
                                        inboxType = type,
                                        chainType = chainType,
                                    ),
                                    state = null,
                                ),
                            )
                        }
                    }
                }
            } else {
                for (type in expandedTypes) {
                    add(
                        PullRequest(
                            inboxType = type,
                            scene = 4,
                            params = params,
                            cursorType = CursorType.CURSOR_TYPE_USER_MSG_CHAIN,
                            cursor = conversationCache.getByType(
                                inboxType = type,
                                chainType = CursorType.CURSOR_TYPE_USER_MSG_CHAIN,
                            ),
                            state = null,
                        ),
                    )
                }
            }
        }

        // pullAndProcess resolves the requests again; because no -2 or -1 types remain here, that
        // step only removes duplicate inbox and cursor pairs.
        return pullAndProcess(
            requests = requests,
            getHandler = getHandler,
        )
    }

    /**
     * Custom getters read through imContext on every access rather than caching the values.
     */
    val logger
        get() = imContext.logger

    val conversationCache
        get() = imContext.syncState.store.conversationCache

    /**
     * Pulls one page and enqueues it per inbox instead of processing it. Each path that returns
     * normally calls onDone exactly once: here, in the cold-launch branch, or inside fetchOnePage.
     */
    override suspend fun pullAndEnqueue(
        requests: List<PullRequest>,
        getHandler: (inboxType: Int) -> PageHandler,
        onInboxDone: (Int) -> Unit,
        onDone: () -> Unit,
    ) {
        // Resolve special inbox types (ALL/INVALID) and remove invalids
        val resolvedRequests = resolveInboxTypes(requests)
        // Nothing to pull, but onDone still fires so the caller is not left waiting.
        if (resolvedRequests.isEmpty()) {
            logger.info(
                TAG,
                "pullAndEnqueue skipped - no valid requests after resolving special inbox types",
            )
            onDone()
            return
        }

        // Prepare states and emit start events
        prepareRequests(resolvedRequests)

        // When coldLaunchSync is set, the gate is acquired for that trigger before the decision
        // below checks isAllowed.
        val allPullGate = imContext.syncState.domain.pullGate
        val coldLaunchSync = imContext.syncState.config.dispatchFlags.coldLaunchSync

        if (coldLaunchSync) {
            allPullGate.acquire(PullTrigger.COLD_LAUNCH_SYNC)
        }

        logger.info(
            TAG,
            "  combo pull one page start $resolvedRequests",
        )

        // If the cold-launch flag is set and the gate allows that trigger, the flag is cleared and
        // every inbox is ended as failed without a network request. Only the first request of each
        // inbox is reported.
        when {
            coldLaunchSync &&
                allPullGate.isAllowed(PullTrigger.COLD_LAUNCH_SYNC) -> {
                imContext.syncState.config.dispatchFlags.coldLaunchSync = false

                // End every inbox as failed without pulling
                resolvedRequests
                    .groupBy { it.inboxType }
                    .forEach { (inboxType, value) ->
                        onPullMsgEndWithError(
                            inboxType = inboxType,
                            request = value.firstOrNull(),
                        )
                    }

                logger.warn(TAG, "  combo pull error: no response for any inbox found", null)
                onDone()
            }

            else -> {
                // A failed page becomes an empty map, so nothing is enqueued; the per-inbox errors
                // and onDone were already handled inside fetchOnePage. Note that onDone runs
                // inside fetchOnePage before the enqueue loop below.
                val pageData = fetchOnePage(
                    requests = resolvedRequests,
                    onInboxDone = onInboxDone,
                    onDone = onDone,
                ).getOrNull() ?: emptyMap()

                // One completion timestamp is shared by every inbox in this page.
                val pullCompleteTs = System.currentTimeMillis()
                pageData.forEach { (inboxType, data) ->
                    val request = resolvedRequests.find { it.inboxType == inboxType }
                    getHandler(inboxType).enqueueMessagesPerUser(
                        result = MessagesPerUserResult(
                            data = data,
                            scene = request?.scene ?: -1,
                            pullCompleteTs = pullCompleteTs,
                            region = request?.state?.region ?: "",
                            logId = request?.state?.logId ?: "null",
                            state = request?.state ?: PullRequestState(
                                -1,
                                imContext.syncState.config.dispatchFlags,
                            ).also { it.errorCode = -4001 },
                            params = request?.params,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Returns, per inbox, one MessagesPageData for each successful cursor-chain entry. A reset
     * stop gives an empty success, and a missing or failed response gives a failure.
     */
    suspend fun fetchOnePage(
        requests: List<PullRequest>,
        onInboxDone: (Int) -> Unit,
        onDone: () -> Unit,
    ): Result<Map<Int, List<MessagesPageData>>> {
        logger.info(
            TAG,
            "  combo pull one page start $requests",
        )
        val uid = imContext.uid

        val response = fetchResponse(
            requests = requests,
            onCancelled = onInboxDone,
        )

        // Null both when the call failed and when the body has no combo section.
        val comboResponse = when {
            response.isSuccess -> response.getOrThrow().body?.messages_per_user_combo_body
            else -> null
        }

        val needReset = comboResponse?.need_reset
        val resetVersion = comboResponse?.reset_version
        val resetType = comboResponse?.reset_type

        // If any reset field is absent, this only logs a warning and goes on; that includes every
        // failed response.
        when {
            needReset == null ||
                resetVersion == null ||
                resetType == null -> imContext.logger.warn(
                TAG,
                "checkResetFlag not enough reset params, needReset $needReset resetVersion $resetVersion resetType $resetType",
                null,
            )

            // Stops the whole pull when acks are enabled, the server asks for a reset and
            // checkReset returns ResetCheckResult(null). Only onDone fires: no per-inbox
            // onInboxDone and no error events.
            imContext.inboxConfig.ackConfig.enabled &&
                needReset &&
                imContext.messageBridge.checkReset(
                    uid = uid,
                    resetVersion = resetVersion,
                    resetType = resetType,
                ) == ResetCheckResult(null) -> {
                logger.warn(TAG, "  stop due to reset", null)
                onDone()
                return Result.success(mapOf())
            }
        }

        // Reports one error per inbox using its first request, calls onDone, and carries the
        // transport exception or a generic one.
        if (!response.isSuccess || comboResponse?.inboxes == null) {
            requests.groupBy { it.inboxType }.let { value ->

                value.forEach { (inboxType, sameInboxRequests) ->
                    onPullMsgEndWithError(inboxType, sameInboxRequests.firstOrNull())
                }
            }

            logger.warn(TAG, "  combo pull error: no response for any inbox found", null)
            onDone()
            return Result.failure(
                response.exceptionOrNull() ?: RuntimeException("combo pull: unknown exception"),
            )
        }

        val allDataList = mutableMapOf<Int, MutableList<MessagesPageData>>()
        comboResponse.inboxes?.groupBy {
            it.inbox_type
        }?.let { inboxResp ->
            inboxResp.forEach inbox@{ (inboxType, inboxes) ->
                logger.info(
                    TAG,
                    "  process combo pull responses for [inbox $inboxType]",
                )
                // pageHasMore becomes true if any chain has more. pageNextInterval keeps the
                // smallest positive interval, and Long.MAX_VALUE means none was given.
                var pageHasMore = false
                var pageNextInterval = Long.MAX_VALUE

                when (inboxType) {
                    // Entries without an inbox type are skipped entirely.
                    null -> return@inbox
                    else -> {
                        val request = requests.find { it.inboxType == inboxType }
                        inboxes.forEach {
                            // A missing cursor type drops the entry under beta; otherwise it is
                            // treated as the user message chain.
                            val cursorType =
                                it.cursor_type ?: run {
                                    if (imContext.inboxConfig.enableBeta) {
                                        return@forEach
                                    } else {
                                        CursorType.CURSOR_TYPE_USER_MSG_CHAIN
                                    }
                                }

                            logger.info(
                                TAG,
                                "    process [cursorType ${cursorType}], " +
                                    "nextCursor ${it.next_cursor}",
                            )
                            // Only status 0 counts as success; a null status is a failure.
                            val isSuccess = when (it.status_code) {
                                0 -> true
                                else -> false
                            }
                            if (isSuccess) {
                                logger.info(TAG, "    isSuccess")
                                // Defaults for absent fields: nextCursor 0, hasMore false, empty
                                // badge list.
                                allDataList.getOrPut(inboxType) { mutableListOf() }.add(
                                    MessagesPageData(
                                        nextCursor = it.next_cursor ?: 0L,
                                        messages = it.messages,
                                        messagesPb = it.messages_pb,
                                        hasMore = it.has_more ?: false,
                                        cursorType = cursorType,
                                        badgeCount = it.conversation_badge_count ?: listOf(),
                                    ),
                                )
                                if (it.has_more == true) {
                                    logger.info(TAG, "    hasMore")
                                    pageHasMore = true
                                }
                                val nextInterval = it.next_interval
                                // For example, intervals 30 and 10 leave 10, while 0 or negative
                                // values are ignored.
                                if (nextInterval != null && nextInterval > 0) {
                                    pageNextInterval = minOf(pageNextInterval, nextInterval)
                                }
                            } else {
                                // A failed chain ends the whole inbox. The error is reported and
                                // onInboxDone fires, the inbox's remaining entries are skipped,
                                // and its pull times are not updated. Pages already added for
                                // earlier chains of that inbox remain in allDataList.
                                onPullMsgEndWithError(inboxType, request)
                                onInboxDone(inboxType)
                                return@inbox
                            }
                        }

                        // The inbox is left open when any of its chains reported more data.
                        if (!pageHasMore) {
                            onInboxDone(inboxType)
                        }

                        // The interval is multiplied by 1000 and added to the current millis; for
                        // example, 10 gives a time 10000 ms ahead.
                        if (pageNextInterval != Long.MAX_VALUE) {
                            conversationCache.putNextPullTime(
                                inboxType,
                                pageNextInterval * 1000 + System.currentTimeMillis(),
                            )
                        }

                        // The response-level last pull time is stored for each inbox processed
                        // here.
                        comboResponse.last_pull_time?.let { lastPullTime ->
                            conversationCache.setLastPullTime(inboxType, lastPullTime)
                        }
                    }
                }
            }
        }

        // Called once, after all inboxes have been handled.
        onDone()
        return Result.success(allDataList)
    }

    /**
     * Builds and sends one combo request for all the requests and records the outcome in each
     * request's state. It rethrows cancellation and returns other errors as Result.failure.
     */
    suspend fun fetchResponse(
        requests: List<PullRequest>,
        onCancelled: (Int) -> Unit,
    ): Result<Response> {
        // markStarted receives the trigger reason from params, or an empty string when it is
        // absent.
        requests.forEach { PR ->
            PR.state?.let {
                val currTrigger = PR.params?.get(TAG_TRIGGER_REASON)?.toString() ?: ""

                it.markStarted(currTrigger)
            }
        }

        val requestMessages = buildList {
            requests.forEach { PR ->
                add(
                    MessagesPerUserInboxRequestBuilder().apply {
                        inboxType = PR.inboxType
                        cursorType = PR.cursorType
                        cursor = PR.cursor
                        // Scene numbers not listed here, such as 1, are sent as
                        // PULL_SCENE_UNKNOWN.
                        pullScene = when (PR.scene) {
                            0 -> PullScene.PULL_SCENE_INIT
                            2 -> PullScene.PULL_SCENE_CURSOR
                            4 -> PullScene.PULL_SCENE_MANUAL
                            6 -> PullScene.PULL_SCENE_TOKEN
                            8 -> PullScene.PULL_SCENE_POLLING
                            10 -> PullScene.PULL_SCENE_FOREGROUND
                            11 -> PullScene.PULL_SCENE_WS_REC
                            12 -> PullScene.PULL_SCENE_STRANGER
                            else -> PullScene.PULL_SCENE_UNKNOWN
                        }
                    }.build(),
                )
            }
        }

        // The body carries the ack limit and the cache time for all inbox types in the list, which
        // repeats an inbox once per chain under beta.
        val requestBody = RequestBodyBuilder().apply {
            messagesPerUserComboBody = MessagesPerUserComboRequestBody(
                requestMessages,
                imContext.inboxConfig.ackConfig.limit,
                conversationCache.getCacheTime(
                    requests.map { it.inboxType },
                ),
            )
        }.build()

        val request = RequestFactory.createRequest(
            imContext, 0, commandType, requestBody, null
        )

        // Region headers are added only when the cached value is non-empty.
        val updatedHeaders = request.headers.toMutableMap().apply {
            val prevRegion = imContext.syncState.store.conversationCache.prevRegion

            val frontierRegion = imContext.syncState.store.conversationCache.frontierRegion

            if (prevRegion.isNotEmpty()) {
                put("IMCloud-Prev-Region", prevRegion)
            }

            if (frontierRegion.isNotEmpty()) {
                put("IMCloud-Frontier-Region", frontierRegion)
            }
        }

        val requestWithHeaders = request.newBuilder().headers(updatedHeaders).build()

        // Order of state marks: markStarted, then markCompleted before sending, then markFinished
        // and markPageDone in finally whatever the outcome.
        requests.forEach { PR ->
            PR.state?.markCompleted()
        }

        return try {
            val response = client.sendRequest(RequestWrapper(requestWithHeaders), true)

            val responseLog = response.response
            // Every request in the batch gets the same log id and region, because they share one
            // response.
            val logId = responseLog.log_id ?: "empty_log_id"
            requests.forEach { PR ->
                PR.state?.logId = logId
            }
            requests.forEach { PR ->
                PR.state?.region = response.response.region
            }

            // A region in the response replaces the cached frontier region used for the next
            // request's header.
            responseLog.region?.let { region ->
                imContext.syncState.store.conversationCache
                    .setPullFrontierRegion(pullFrontierRegion = region)
            }

            Result.success(response.response)
        } catch (e: CancellationException) {
            requests.forEach { PR ->
                onCancelled(PR.inboxType)
            }
            throw e
        } catch (e: ImResponseException) {
            requests.forEach { PR ->
                PR.state?.errorCode = e.errorCode
            }
            Result.failure(e)
        } catch (e: Exception) {
            requests.forEach { PR ->
                PR.state?.errorCode = ERROR_CODE_UNKNOWN
            }
            imContext.syncState.config.eventTracker.logError(TAG, e)
            Result.failure(e)
        } finally {
            requests.forEach { PR ->
                PR.state?.markFinished()
            }
            requests.forEach { PR ->
                PR.state?.markPageDone()
            }
        }
    }

    /**
     * Creates a state only where one is missing, so states passed in are reused. batchSize is the
     * total request count of this call, and PULL_STARTED is published once per request, which
     * under beta means once per chain.
     */
    fun prepareRequests(requests: List<PullRequest>) {
        requests.forEach {
            if (it.state == null) {
                it.state = PullRequestState(
                    it.scene,
                    imContext.syncState.config.dispatchFlags,
                ).apply {
                    timestamp = timeSupplier().toLong()
                    enableAck = true
                    batchSize = requests.size
                    inboxType = it.inboxType
                }
            }

            imContext.syncState.domain.eventTracker.publish(
                PullEventType.PULL_STARTED,
                PullStarted(
                    inboxType = it.inboxType,
                    scene = it.scene,
                    action = it.params,
                ),
            )
        }
    }

    /**
     * Records a failed pull for one inbox. With a null request, it only updates pullSettings and
     * the cache failure mark, with a null cursor type, and publishes no event.
     */
    suspend fun onPullMsgEndWithError(
        inboxType: Int,
        request: PullRequest?,
    ) {
        imContext.logger
            .warn(TAG, "onPullMsgEndWithError", null)
        request?.state?.markFailed()
        val isSuccess = false

        // An inbox whose pull setting is disabled is set to state 2.
        if (!imContext.syncState.domain.pullSettings.isEnabled(inboxType)) {
            imContext.syncState.domain.pullSettings.setState(inboxType, 2)
        }

        // The cache write runs on the IO dispatcher, and this function suspends until it ends.
        withContext(Dispatchers.IO) {
            conversationCache.markPullFailed(inboxType, request?.cursorType)
        }

        val state = request?.state
        if (request != null && state != null) {
            if (imContext.inboxConfig.enableSampling) {
                val cursorType = request.cursorType
                val conCount = state.conversationCount
                val msgCount = state.messageCount
                val errorMsg = "error null response: code ${state.errorCode}"
                val logId = state.logId
                // The next_cursor field holds every CursorType value joined with commas, not this
                // request's cursor.
                val nextCursor = CursorType.values().joinToString(",") { it.value.toString() }
                conversationCache.saveConversationCacheDetail(
                    inboxType = inboxType,
                    chainType = cursorType,
                    cacheDetail =
                    mapOf(
                        "timestamp" to System.currentTimeMillis(),
                        "cursor_type" to cursorType.value.toString(),
                        "next_cursor" to nextCursor,
                        "conv_count" to conCount.toString(),
                        "msg_count" to msgCount.toString(),
                        "is_success" to isSuccess.toString(),
                        "error_msg" to errorMsg,
                        "log_id" to logId,
                    ).toString(),
                )
            }

            // The end event reads isSuccess from the state, while the sampled detail above always
            // records false. The error code is added to the action map.
            imContext.syncState.domain.eventTracker.publishEnd(
                inboxType = request.inboxType,
                scene = request.scene,
                isSuccess = state.isSuccess,
                conversationCount = state.totalConversationCount,
                messageCount = state.messageCount,
                action =
                (request.params ?: emptyMap()) + ("error_code" to state.errorCode),
                errorCode = state.errorCode,
            )
        }
    }

    /**
     * Processes one page synchronously; the inbox and done callbacks are no-ops here. The result
     * maps each inbox to its handler's processMessagesPerUser result.
     */
    suspend fun pullAndProcess(
        requests: List<PullRequest>,
        getHandler: (inboxType: Int) -> PageHandler,
    ): Map<Int, Result<Any?>> {
        // Resolve special inbox types (ALL/INVALID) and remove invalids
        val resolvedRequests = resolveInboxTypes(requests)
        if (resolvedRequests.isEmpty()) {
            logger.info(
                TAG,
                "pullAndProcess skipped - no valid requests after resolving special inbox types",
            )
            return emptyMap()
        }

        prepareRequests(resolvedRequests)

        logger.info(
            TAG,
            "  combo pull and process one page start $resolvedRequests",
        )

        val result = mutableMapOf<Int, Result<Any?>>()

        val pageResult = fetchOnePage(
            requests = resolvedRequests,
            onInboxDone = {},
            onDone = {},
        )
        // A reset stop returns an empty success, so this yields an empty map rather than entering
        // the failure branch.
        pageResult.getOrNull()?.let { messages ->
            val pullCompleteTs = System.currentTimeMillis()
            messages.forEach { (inboxType, data) ->
                resolvedRequests.find { it.inboxType == inboxType }.let { request ->
                    result[inboxType] = getHandler(inboxType).processMessagesPerUser(
                        result = MessagesPerUserResult(
                            data = data,
                            scene = request?.scene ?: -1,
                            pullCompleteTs = pullCompleteTs,
                            region = request?.state?.region ?: "",
                            logId = request?.state?.logId ?: "null",
                            state = request?.state ?: PullRequestState(
                                -1,
                                imContext.syncState.config.dispatchFlags,
                            ).also { it.errorCode = -4001 },
                            params = request?.params,
                        ),
                    )
                }
            }
        } ?: run {
            logger.warn(
                TAG,
                "  combo pull and process: no response for any inbox found",
                null,
            )

            // Every resolved inbox gets the page's failure; under beta, several requests for one
            // inbox write to the same key.
            resolvedRequests.forEach { request ->
                result[request.inboxType] = Result.failure(
                    pageResult.exceptionOrNull()
                        ?: RuntimeException(
                            "combo pull and process: no response for inbox ${request.inboxType}",
                        ),
                )
            }
        }

        return result
    }

    companion object {
        private const val TAG = "ComboGetMsgByUserUseCase"
        private const val TAG_TRIGGER_REASON = "trigger_reason"
        private const val ERROR_CODE_UNKNOWN = -9999
    }

    /**
     * Expands -2 into a copy of the request for each supported inbox, keeping its cursor and
     * params, and drops -1. Duplicates by inbox and cursor type keep the first. For example, [(-2,
     * USER), (3, USER)] with supported {1, 3} gives (1, USER) and (3, USER).
     */
    fun resolveInboxTypes(
        requests: List<PullRequest>,
    ): List<PullRequest> {
        val supportInboxes = RequestFactory.getSupportInboxTypes(imContext.inboxConfig)

        // Resolve special combinations: -2 (ALL) -> all supported inboxes, -1 (INVALID) -> dropped
        val resolved = buildList {
            for (r in requests) {
                when (r.inboxType) {
                    -2 -> {
                        logger.info(TAG, "expanding ALL inbox type to supported inboxes")
                        addAll(
                            supportInboxes.map { t ->
                                r.copy(inboxType = t)
                            },
                        )
                    }
                    -1 -> {
                        logger.info(TAG, "filtering out INVALID inbox type from requests")
                    }
                    else -> add(r)
                }
            }
        }.distinctBy { it.inboxType to it.cursorType }

        return resolved
    }
}
