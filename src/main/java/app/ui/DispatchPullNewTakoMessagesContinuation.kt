/*
 * Pulls incremental Tako inbox messages from a stored or server-supplied cursor, stores each one,
 * and routes it by command type to message dispatch, conversation sync, action emission or message
 * replacement. After that pass, finished video replies clear their matching generating cards, and
 * sync success and delay figures are reported. A server resync request wipes local tables and
 * starts a fresh pull. Otherwise the new cursor is saved, and either another pull is dispatched
 * while the server reports more, or the finish callback is queued.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.GetIncrementalMsgResponse

import java.util.LinkedHashMap

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import unnamed.MessageAction2
import unnamed.MessageActionImpl
import unnamed.MessageConfig2

/**
 * Pulls the Tako messages newer than the stored cursor and dispatches them by command type.
 */
class DispatchPullNewTakoMessagesContinuation(
    val functionReference: MessageActionImpl,
    val tupleOfRebindables: ChatMessageUpdater
) {

    /**
     * Brackets the whole pull in one trace section; begin and end use the same label so the
     * section pairs up.
     */
    suspend operator fun invoke() {
        TraceSection.begin(TRACE_SECTION)
        pullNewTakoMessages()
        TraceSection.end(TRACE_SECTION)
    }

    private suspend fun pullNewTakoMessages() {
        ChatIML.log({ "dispatchPullNewTakoMessages, action: $functionReference" }, false)

        // Step 1: Load the local cursor, falling back to the server one
        val config = tupleOfRebindables.getMessageConfig()
        // A cursor of zero or below counts as unset; any positive local value is used as is,
        // without asking the server.
        var cursor = config.cursor
        if (cursor <= 0L) {
            cursor = NewTakoMessageCoordinator.fetchServerCursor()
        }
        // Checked again after the fallback: if the server also gives zero or a negative value (for
        // example -1), nothing is fetched and no cursor is written.
        if (cursor <= 0L) {
            ChatIML.log({ "dispatchPullNewTakoMessages, no valid cursor" }, false)
            return
        }

        // Step 2: Fetch incremental messages
        val response: GetIncrementalMsgResponse = NewTakoMessageCoordinator.getIncrementalMsgList(
            cursor,
            functionReference.conversationModel,
            functionReference.source
        )
        // The log id falls back to an empty string when the response has no extra or no logid;
        // this info is only used by the finish callback at the end.
        val commonInfo = functionReference.updateCommonInfo().copy(response.extra?.logid ?: "")

        // Step 3: Store every message, then handle it by command type
        response.inboxMsg?.let { inboxMessages ->
            for (msg in inboxMessages) {
                msg.data.message.parseMixFeed()
                val message = msg.data.message
                // Sort time follows server time before the insert, so stored messages order by
                // when the server saw them.
                message.sortTime = message.serverTime
                // Every message is stored before the command switch, including command types the
                // switch ignores.
                tupleOfRebindables.insertOrUpdateMessage(message, false)
                when (msg.cmdType) {
                    1 -> {
                        ChatIML.log({ "new message: ${msg.data.message.msgId}" }, false)
                        // Dispatched here only when this message is the conversation's current one
                        // and the conversation is not in the background.
                        if (functionReference.conversationModel.currentMsgId == msg.data.message.msgId &&
                            !functionReference.conversationModel.isBackground
                        ) {
                            tupleOfRebindables.dispatchMessage(msg.data.message, functionReference, 0, isPush = true)
                        }

                        // Pushed over WebSocket: show a message flagged with forceUpScreen only once
                        if (functionReference.source == 7) {
                            val registry = ConversationModel.notifiedRegistry
                            val notified = registry.getNotifiedUuids(
                                functionReference.conversationModel.conversationType,
                                functionReference.conversationModel.conversationShortId,
                                msg.data.message.subConversationId
                            )
                            // A null set means no registry entry for this conversation and
                            // sub-conversation, so nothing is shown; a uuid already in the set is
                            // skipped as a duplicate.
                            if (notified != null && !notified.contains(msg.data.message.uuid)) {
                                val pushMessage = msg.data.message
                                if (pushMessage.ext.forceUpScreen == 1) {
                                    tupleOfRebindables.dispatchMessage(pushMessage, functionReference, 0, isPush = true)

                                    // Mark as handled
                                    registry.getNotifiedUuids(
                                        functionReference.conversationModel.conversationType,
                                        functionReference.conversationModel.conversationShortId,
                                        msg.data.message.subConversationId
                                    )?.add(msg.data.message.uuid)
                                }
                            }
                        }
                    }

                    2 -> {
                        // Command type 2 is only logged, split by content type 9 versus the rest;
                        // no state changes.
                        if (msg.data.message.contentType == 9) {
                            ChatIML.log({ "notice message: ${msg.data.message.msgId}" }, false)
                        } else {
                            ChatIML.log({ "card message: ${msg.data.message.msgId}" }, false)
                        }
                    }

                    // Types 4 and 5 share one path: conversation info is synced with the config's
                    // last sync time and limit, but only when both ids are non-empty.
                    4, 5 -> {
                        val conversationInfo = msg.data.conversationInfo
                        if (conversationInfo != null &&
                            StringUtils3.isNotEmpty(conversationInfo.conversationId) &&
                            StringUtils3.isNotEmpty(conversationInfo.subConversationId)
                        ) {
                            tupleOfRebindables.syncConversationInfo(conversationInfo, config.lastSyncTime, config.syncLimit)
                        }
                    }

                    6 -> {
                        val conversationInfo = msg.data.conversationInfo
                        if (conversationInfo != null) {
                            val conversationId = conversationInfo.conversationId
                            val subConversationId = conversationInfo.subConversationId
                            if (StringUtils3.isNotEmpty(conversationId) && StringUtils3.isNotEmpty(subConversationId)) {
                                val targetConversation = functionReference.conversationModel
                                // emit suspends until the action flow accepts the action, so this
                                // loop can wait here.
                                targetConversation.actionFlow.emit(
                                    ConversationActionFactory.conversationAction(
                                        targetConversation,
                                        conversationId,
                                        subConversationId,
                                        false
                                    )
                                )
                            }
                        }
                    }

                    7 -> {
                        // Replaces the stored message in the conversation model; the callback does
                        // nothing.
                        functionReference.conversationModel.replaceMessage(msg.data.message) {}
                    }

                    else -> { /* Ignore other types */ }
                }
            }
        }

        // Step 3.5: A finished video reply clears the generating card it answers
        response.inboxMsg?.let { inboxMessages ->
            for (msg in inboxMessages.filter { it.cmdType == 1 }) {
                val message = msg.data.message
                val replyUuid = message.replyUuid
                if (replyUuid.isNullOrEmpty()) continue
                val feed = message.parseMixFeed() ?: continue
                // Only feeds whose status is 4 or 2 clear a card; any other status, a blank
                // replyUuid or an unparsable feed skips the message.
                if (feed.status != 4 && feed.status != 2) continue

                val serverTime = message.serverTime
                val candidates = tupleOfRebindables.getMessagesByReplyUuid(replyUuid)
                // Window in milliseconds: with a 300 s timeout it is 300 × 1000 + 120000 = 420000,
                // so the card may be up to seven minutes older than the reply.
                val maxInterval = VideoGenSettings.getTimeoutSeconds() * 1000L + 120000L
                // Takes the first candidate that still has a video card and whose server time is
                // not after the reply's; a negative difference falls outside 0..maxInterval.
                val placeholder = candidates.firstOrNull { candidate ->
                    val candidateFeed = candidate.parseMixFeed()
                    candidateFeed != null && candidateFeed.videoGenCard != null &&
                        serverTime - candidate.serverTime in 0L..maxInterval
                }
                if (placeholder != null) {
                    // Clears the card and sets the finish flag in the feed extras, then saves and
                    // refreshes so the stored row and the shown message both drop the card.
                    placeholder.parseMixFeed()?.videoGenCard = null
                    placeholder.parseMixFeed()?.msgExt?.put("video_gen_finish_flag", "true")
                    tupleOfRebindables.saveMessage(placeholder, false, true)
                    tupleOfRebindables.refreshMessage(
                        placeholder,
                        functionReference,
                        subConversationId = placeholder.subConversationId
                    )
                    val targetConversation = functionReference.conversationModel
                    val conversationShortId = targetConversation.conversationShortId
                    val conversationType = targetConversation.conversationType
                    // Ids are read before launch; the video sync then runs on the app scope's io
                    // dispatcher and is not awaited, so the pull goes on without it.
                    AppCoroutineScope.scope.launch(TakoDispatchers.io) {
                        tupleOfRebindables.syncVideoGenMessage(
                            functionReference,
                            placeholder,
                            conversationShortId,
                            conversationType
                        )
                    }
                }
            }
        }

        // Step 4: Record Sync Success for summary logs
        response.inboxMsg?.let { inboxMessages ->
            inboxMessages.filter { it.cmdType == 1 }
                .map { it.data.message.uuid }
                .filter { it.isNotEmpty() }
                .forEach { uuid ->
                    SyncMonitor.reportSyncSuccess(uuid, functionReference.source, System.currentTimeMillis())
                }
        }

        // Step 5: Calculate Sync Delay for WebSocket Push
        if (functionReference.source == 7) {
            // A missing or non-numeric timestamp gives null, and then no delay is reported.
            val receiveTimestamp = functionReference.extension["ws_receive_message_timestamp"]?.toLongOrNull()
            if (receiveTimestamp != null) {
                // Delay is now minus receive time for every message of any command type: received
                // at 1000 and reported at 1350 gives 350, with flag 1.
                response.inboxMsg
                    ?.map { it.data.message.uuid }
                    ?.filter { it.isNotEmpty() }
                    ?.forEach { uuid ->
                        SyncMonitor.reportSyncDelay(uuid, System.currentTimeMillis() - receiveTimestamp, 1)
                    }
                // The pull came back empty
                if (response.inboxMsg?.isEmpty() == true) {
                    // An empty list reports one delay with an empty uuid and flag 0; a null list
                    // reports nothing.
                    SyncMonitor.reportSyncDelay("", System.currentTimeMillis() - receiveTimestamp, 0)
                }
            }
        }

        // Step 6: Resync Check
        if (response.reSync && functionReference.hasEventMsg) {
            // Local state is reset in this order: tables cleared, config reset, pull trigger
            // replaced with a flow that replays and buffers one value, then messages reloaded
            // before the new pull is built.
            tupleOfRebindables.database.clearAllTables()
            tupleOfRebindables.messageConfig = MessageConfig2(false)
            tupleOfRebindables.pullTrigger = MutableSharedFlow(1, 1)
            ChatIML.log({ "reSync: local data cleared" }, false)
            tupleOfRebindables.reloadMessages({}, false)
            ChatIML.log({ "reSync: pulling again" }, false)
            val restartAction = tupleOfRebindables.buildPullAction(
                functionReference.conversationModel,
                false,
                functionReference.source,
                LinkedHashMap()
            )
            tupleOfRebindables.dispatchPull(restartAction)
            return
        }

        // Step 7: Pagination / Finish
        val newCursor = response.cursor
        // A returned cursor of zero means no advance; control falls through to the status-code
        // check.
        if (newCursor != 0L) {
            val hasMore = response.hasMore
            // The new cursor is written to the database and to the in-memory config before any
            // follow-up pull is built.
            tupleOfRebindables.database.configDao()
                .upsert(MessageConfigEntity.from(MessageConfig2.withCursor(config, newCursor)))
            config.cursor = newCursor
            ChatIML.log({ "cursor updated: $newCursor" }, false)

            if (hasMore) {
                val nextAction = tupleOfRebindables.buildPullAction(
                    functionReference.conversationModel,
                    false,
                    functionReference.source,
                    LinkedHashMap()
                )
                // Pages continue by dispatching a new pull action; the finish callback runs only
                // on the last page.
                tupleOfRebindables.dispatchPull(nextAction)
                return
            }

            // No more data to pull
            TakoTaskScheduler.submit(MessageAction2.ExecuteMode.QUEUE, { "pullNewTakoMessagesFinished" }) {
                // The finish callback is queued through the task scheduler, not called inline.
                tupleOfRebindables.onPullFinished(functionReference, commonInfo)
            }
            return
        }

        // No cursor returned with an error status: take the server cursor instead
        if (response.statusCode != 0) {
            val serverCursor = NewTakoMessageCoordinator.fetchServerCursor()
            if (serverCursor != 0L && serverCursor != -1L) {
                tupleOfRebindables.database.configDao()
                    .upsert(MessageConfigEntity.from(MessageConfig2.withCursor(config, serverCursor)))
                ChatIML.log({ "cursor taken from server: $serverCursor" }, false)
            }
        }
    }

    private companion object {
        /**
         * One label shared by begin and end in invoke.
         */
        const val TRACE_SECTION = "MessageOperatorHandler@b589.dispatchPullNewTakoMessages$1"
    }
}
