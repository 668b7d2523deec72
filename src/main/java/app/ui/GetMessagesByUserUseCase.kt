/*
 * Pulls the user message chain for one inbox, or for every inbox when asked, and hands the
 * resulting page to a message handler. pullInbox skips invalid, bypassed, already-pulling and
 * uninitialized inboxes, marks the inbox as pulling, reads its stored cursor and calls
 * fetchMessagesByUser. fetchMessagesByUser builds the request, adds stored region headers, sends
 * it through the dispatcher and records the log id, region and error code on a shared PullState. A
 * missing body goes to handleNullResponse, which logs a summary, runs the error action and
 * publishes the pull result; otherwise polling intervals are adjusted and a MessagesWrapper is
 * passed on.
 */
package app.ui

import com.bytedance.im.core.proto.Response
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * UseCase to get messages by user (chat).
 */
class GetMessagesByUserUseCase(
    val session: DelegatingImContext,
    val dispatcher: ImRequestDispatcher
) {
    val commandType = CommandType.GET_MESSAGES_BY_USER.value
    /**
     * A custom getter, so every access reads the cache from the session's current domain rather
     * than a copy taken at construction.
     */
    val conversationCache get() = session.syncState.domain.conversationCache

    /**
     * Returns the raw response on success, or null when the server or client fails, leaving the
     * error code on pullState; cancellation is rethrown instead of being turned into null.
     */
    suspend fun fetchMessagesByUser(
        inbox: Int,
        reason: Int,
        cursor: Long,
        pullState: PullState,
        triggerReason: String
    ): Response? {
        pullState.triggerReason = triggerReason

        val body = RequestBodyBuilder()
            .messagesPerUser(
                MessagesPerUserRequestBuilder()
                    .cursor(cursor)
                    .apply {
                        // polling pulls (reason 8) also carry the polling cursor
                        if (reason == 8) {
                            // The polling cursor is looked up per inbox, so each inbox polls from
                            // its own position.
                            pollingCursor(
                                session.syncState.pollingHub.getPollingManager().getPollingCursor(
                                    inbox
                                )
                            )
                        }
                    }
                    .build()
            )
            .build()

        val baseRequest = RequestFactory.create(session, inbox, commandType, body, null)

        // The headers are copied into a mutable map, and the request is rebuilt with them below.
        val headersMap = baseRequest.headers.toMutableMap()

        val store = session.syncState.syncRepository.store
        val prevRegion = store.prevRegion
        val frontierRegion = store.frontierRegion

        // Empty region strings are left out, so these headers are sent only once the store holds a
        // value.
        if (prevRegion.isNotEmpty()) {
            headersMap["IMCloud-Prev-Region"] = prevRegion
        }
        if (frontierRegion.isNotEmpty()) {
            headersMap["IMCloud-Frontier-Region"] = frontierRegion
        }

        val finalRequest = baseRequest.newBuilder().apply {
            headers(headersMap)
        }.build()

        var rsp: Response? = null

        // finish runs in finally on success, error and cancellation; release is after the try, so
        // it is skipped when a CancellationException propagates.
        pullState.begin()
        try {
            val response = dispatcher.send(RequestTask(finalRequest), true)
            // A missing log id becomes "empty_log_id", so later summaries and wrappers always get
            // a string.
            pullState.logId = response.response.log_id ?: "empty_log_id"
            response.response.region?.let {
                // The region goes into the same store whose prevRegion and frontierRegion feed the
                // headers above.
                session.syncState.syncRepository.store.updateRegion(it)
            }
            rsp = response.response
        } catch (e: CancellationException) {
            // Rethrown first so the generic Exception branch below cannot swallow coroutine
            // cancellation.
            throw e
        } catch (e: ImResponseException) {
            // The server's own error code is kept, and rsp stays null.
            pullState.errorCode = e.errorCode
        } catch (e: Exception) {
            // client-side failure
            pullState.errorCode = -9999
            session.syncState.eventHub.eventTracker.trackError("GetMsgByUserWithBufferUseCase", e)

        } finally {
            pullState.finish()
        }
        pullState.release()

        return rsp
    }

    /**
     * With inbox -2 this recurses once per inbox, and each inbox gets its own handler when
     * getHandlerForInbox returns one.
     */
    suspend fun pullInbox(
        inbox: Int,
        reason: Int,
        messageHandler: MessageHandler,
        extraParams: Map<String, Any?>?,
        getHandlerForInbox: ((Int) -> MessageHandler?)?
    ) {
        // -1: invalid inbox type
        if (inbox == -1) {
            ImLogger.d(session.getLogContext(),"GetMsgByUserWithBufferUseCase", "pull skipped for INVALID inbox type")
            return
        }

        // -2: pull every inbox
        if (inbox == -2) {
            ImLogger.d(session.getLogContext(),
                "GetMsgByUserWithBufferUseCase",
                "pull for ALL inboxes with reason $reason"
            )
            val inboxes = RequestFactory.getAllInboxes(session.settings)
            inboxes.forEach { ibx ->
                val handler = getHandlerForInbox?.invoke(ibx) ?: messageHandler
                pullInbox(ibx, reason, handler, extraParams, getHandlerForInbox)
            }
            return
        }

        // pullingInboxes is added to before the fetch and removed in its finally, so a second pull
        // of the same inbox returns here while the first is in flight.
        if (conversationCache.pullingInboxes.contains(inbox) || conversationCache.isInboxTypeBypassed(inbox)) {
            ImLogger.d(session.getLogContext(),
                "GetMsgByUserWithBufferUseCase",
                "pull, reason:$reason, inbox:$inbox, already pulling, return"
            )
            return
        }

        if (!session.syncState.syncRepository.store.isInboxInitialized(inbox)) {
            ImLogger.d(session.getLogContext(),
                "GetMsgByUserWithBufferUseCase",
                "pull, reason:$reason, inbox:$inbox, inbox not init, return"
            )
            // Initialization is started instead of a pull; this call returns without pulling
            // afterwards.
            InitHandler(session.syncState.domain.batchHandler.initContext, inbox).initImmediately(true)
            return
        }

        // The same PullState is filled by fetchMessagesByUser, then read by the error path or
        // carried in the MessagesWrapper.
        val extractReqState = PullState(reason = reason, timeProvider = session.syncState.eventHub.timeProvider).apply {
            this.inbox = inbox
            this.triggeredTime = timeProvider().toLong()
        }
        // Polling pulls publish no PULL_STARTED event.
        if (reason != 8) {
            session.syncState.domain.eventBus.publish(EventChannel.PULL_STARTED, PullStarted(inbox, reason, extraParams))
        }

        conversationCache.pullingInboxes.add(inbox)

        val cursor = session.syncState.syncRepository.store.getCursor(
            inbox,
            CursorType.CURSOR_TYPE_USER_MSG_CHAIN
        )

        ImLogger.d(session.getLogContext(),
            "GetMsgByUserWithBufferUseCase",
            "pull, reason:$reason, inbox:$inbox, cursor: $cursor"
        )


        // A missing trigger_reason becomes an empty string.
        val triggerReason = extraParams?.get("trigger_reason")?.toString() ?: ""
        val resp = try {
            fetchMessagesByUser(inbox, reason, cursor, extractReqState,triggerReason)
        } finally {
            // Removing in finally keeps the inbox from staying marked as pulling after an
            // exception or cancellation.
            conversationCache.pullingInboxes.remove(inbox)
        }
        val messagesPerUserResponse = resp?.body?.messages_per_user_body

        // Null both when the fetch failed and when the response carries no messages_per_user_body.
        if (messagesPerUserResponse == null) {
            handleNullResponse(inbox, reason, extractReqState, extraParams)
            ImLogger.d(session.getLogContext(),
                "GetMsgByUserWithBufferUseCase",
                "pull error, null response, reason:$reason, inbox:$inbox"
            )
            return
        }

        val now = System.currentTimeMillis()

        // Update polling interval if provided
        if (reason == 8) {
            // For example next_interval 30 sets the task to 30 seconds and reschedules a pending
            // poll 30000 ms out; zero or negative stops polling, and null changes nothing.
            messagesPerUserResponse.next_interval?.let { interval ->
                if (interval > 0L) {
                    val pollingManager = session.syncState.pollingHub.getPollingManager()
                    if (!pollingManager.session.settings.msgPollingConfig.ignoreServerInterval) {
                        ImLogger.i(pollingManager.session.getLogContext(), "RepairManagerV2 ", "updateNextPollingMsgInterval")
                        val task = pollingManager.pollingTasks.get(inbox)
                        if (task != null) {
                            task.intervalSeconds = interval
                            // reschedule a pending poll with the new interval (seconds)
                            if (pollingManager.handler.hasMessages(inbox)) {
                                pollingManager.handler.removeMessages(inbox)
                                pollingManager.handler.sendEmptyMessageDelayed(inbox, interval * 1000)
                            }
                        }
                    }
                } else {
                    session.syncState.pollingHub.getPollingManager().stopPolling(inbox)
                }
            }
        }

        // check active state after long operation
        currentCoroutineContext().ensureActive()

        // Always a single page; missing next_cursor becomes 0, has_more false and badge counts an
        // empty list.
        val cursorPageResp = messagesPerUserResponse.run {
            listOf(
                PageData(
                    cursor = next_cursor ?: 0,
                    messages = messages,
                    messagesPb = messages_pb,
                    hasMore = has_more ?: false,
                    cursorType = CursorType.CURSOR_TYPE_USER_MSG_CHAIN,
                    messagePerUserBadgeCount = conversation_badge_count ?: emptyList()
                )
            )
        }

        val region = resp?.region ?: ""

        val apiResp = MessagesWrapper(
            cursorPageResp,
            reason,
            now,
            region,
            extractReqState.logId,
            extractReqState,
            extraParams,
        )
        messageHandler.handleMessageResponse(apiResp)
        ImLogger.d(session.getLogContext(),
            "GetMsgByUserWithBufferUseCase",
            "pull finished, reason:$reason, inbox:$inbox"
        )
    }

    /**
     * Completes the failed PullState and reports the failure before pullInbox returns.
     */
    suspend fun handleNullResponse(inbox: Int, reason: Int, extractReqState: PullState, extraParams: Map<String, Any?>?) {
        extractReqState.markCompleted()

        // The summary is written only when dynamicSrEnabled is set; next_cursor is logged as "-1",
        // and msg_count is pulled plus pending messages.
        if (session.settings.dynamicSrEnabled) {
            val conversationCount = extractReqState.convCount
            val totalCount = extractReqState.pulledMsgs + extractReqState.pendingMsgs
            val errorDesc = "error null response: code ${extractReqState.errorCode}"
            val summaryMap = mapOf(
                "timestamp" to System.currentTimeMillis(),
                "next_cursor" to (-1L).toString(),
                "conv_count" to conversationCount.toString(),
                "msg_count" to totalCount.toString(),
                "is_success" to false.toString(),
                "error_msg" to errorDesc,
                "log_id" to extractReqState.logId
            )
            session.syncState.syncRepository.store.logSummary(inbox, CursorType.CURSOR_TYPE_USER_MSG_CHAIN, summaryMap.toString())
        }

        if (!conversationCache.hasMessages(inbox)) {
            // The pull status changes only for inboxes the cache holds no messages for.
            conversationCache.updatePullStatus(inbox, 2)
        }

        // GetMsgByUserErrorAction is the block here, run on the IO dispatcher; this call waits for
        // it before the result is published.
        withContext(
            Dispatchers.IO,
            GetMsgByUserErrorAction(
                reason,
                this@GetMessagesByUserUseCase,
                inbox,
                extractReqState
            )
        )

        // Adding the pair replaces any error_code already present in extraParams.
        val finalParams = (extraParams ?: mapOf()) + ("error_code" to extractReqState.errorCode)
        session.syncState.domain.eventBus.notifyPullResult(
            inbox,
            reason,
            extractReqState.requestId,
            extractReqState.cursorValue,
            extractReqState.pulledMsgs + extractReqState.pendingMsgs,
            finalParams,
            extractReqState.errorCode
        )
    }



}
