/*
 * Creates IM conversations by sending a create-conversation request and recording the outcome.
 * createGroup checks the user ids, builds the request body, and then either passes the request
 * through the connection controller's sendWithRetry when a short id is known or calls
 * doCreateConversation directly. doCreateConversation sends through sendCreateRequest, saves the
 * returned info on the IO dispatcher, resends pending messages, notifies listeners and reports
 * timing events. fakeWriteCreateGroup can first save a locally built group conversation under a
 * preassigned short id from the prefetch-id model, and then issue the real request with that id.
 * checkConversationExists and createConversation serve retried requests keyed by short id, and the
 * prefetch model's marks are updated on both success and failure.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.im.core.proto.ConversationInfoV2
import com.bytedance.im.core.proto.CreateConversationV2RequestBody
import com.bytedance.im.core.proto.Participant
import com.bytedance.im.core.proto.ParticipantsPage
import com.bytedance.im.core.proto.Request
import com.bytedance.im.core.proto.RequestBody
import com.bytedance.im.core.proto.Response
import com.bytedance.im.core.proto.SendMessageResponseBody
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okio.ByteString

/**
 * UseCase for creating conversations (single, group, and existence check).
 */
internal class CreateConversationUseCase(
    private val client: ImRequestDispatcher,
    private val session: DelegatingImContext,
    private val conversationInfoUseCase: ProcessConversationInfoUseCase,
    private val connectionController: IMConnectionController,
    private val fakeWriter: FakeWriteUseCase,
    private val messageSender: ResponseHandler<SendMessageResponseBody>,
) {
    /**
     * Listener callbacks and created-conversation notifications are switched onto this dispatcher
     * through withContext.
     */
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * Held as a lambda, so each use reads the session's IO dispatcher at call time rather than a
     * value captured at construction.
     */
    private val ioDispatcherProvider: () -> CoroutineDispatcher = { session.ioDispatcher }
    /**
     * This command value is used both as the request command and as part of the pending-request
     * key in the connection controller.
     */
    private val createConversationType = CommandType.CREATE_CONVERSATION_V2.value

    /**
     * Builds and sends a create request for the given type; createSingleConversation also uses it
     * for one-to-one chats. The result carries either the created conversation or an error.
     */
    suspend fun createGroup(
        inboxType: Int,
        type: Int,
        userIds: List<Long>,
        uniqueId: String?,
        extras: Map<String, String>,
        avatar: String?,
        desc: String?,
        name: String?,
        nickname: String?,
        shortId: Long?
    ): CreateConversationResult {
        session.logger.d(TAG, "create group start")

        // Any non-positive user id rejects the whole call with error code -1015 before a request
        // is built; an empty list passes this check.
        if (userIds.any { it <= 0 }) {
            return CreateConversationResult(error = ApiError.newBuilder().code(-1015).build())
        }

        val builder = CreateConversationV2RequestBody.Builder()
            .conversation_type(type)
            .userIds(userIds)
            .extras(extras)
        // Optional text fields are set only when they are non-null and non-empty, so an empty
        // string is treated like an absent value and that builder setter is never called.
        avatar?.takeIf { it.isNotEmpty() }?.let { builder.avatar(it) }
        desc?.takeIf { it.isNotEmpty() }?.let { builder.desc(it) }
        name?.takeIf { it.isNotEmpty() }?.let { builder.name(it) }
        nickname?.takeIf { it.isNotEmpty() }?.let { builder.nickname(it) }
        // A short id is forwarded even when it is zero or negative; only null leaves it unset.
        shortId?.let { builder.conversation_short_id(it) }

        // Chats other than one-to-one always carry a unique id. When the caller's id is non-empty
        // it is used with flag true; otherwise a fresh random UUID is used with flag false, so
        // each call without a caller id sends a distinct value.
        if (type != ChatTypeConstants.oneToOneChatType) {
            val hasUniqueId = !uniqueId.isNullOrEmpty()
            builder.flag(hasUniqueId)
                .uniqueId(if (hasUniqueId) uniqueId else UUID.randomUUID().toString())
        }

        val body = RequestBody.Builder()
            .create_conversation_v2_body(builder.build())
            .build()

        // The request is stamped with the session's user and app info, and the last argument is
        // passed as null.
        val request = RequestFactory.create(
            inboxType,
            CommandType.CREATE_CONVERSATION_V2.value,
            body,
            session.userInfo,
            session.appInfo,
            null,
        )

        session.logger.d(
            TAG,
            "build request: cid=${request.body.create_conversation_v2_body?.conversation_short_id}, " +
                "name=${request.body.create_conversation_v2_body?.name}"
        )

        // With a known short id, the send goes through sendWithRetry keyed by that id and the
        // create command, with doCreateConversation as the action. Without an id, the request is
        // sent once directly.
        return if (shortId != null) {
            connectionController.sendWithRetry(
                shortId.toString(),
                createConversationType,
                request,
            ) {
                doCreateConversation(type, inboxType, request, shortId, false, null)
            }
        } else {
            doCreateConversation(
                type = type,
                inboxType = inboxType,
                request = request,
                shortId = shortId,
                isFromRetry = false,
                scene = null
            )
        }
    }

    /**
     * Creates a group, optionally writing a local conversation first. Only when enableFakeWrite is
     * true is a preassigned id looked up, a mock group saved and reported to the callback, and the
     * real request then sent with that id; false or null sends only the real request with no short
     * id.
     */
    suspend fun fakeWriteCreateGroup(
        inboxType: Int,
        userIds: List<Long>,
        uniqueId: String?,
        extras: Map<String, String>,
        avatar: String?,
        desc: String?,
        name: String?,
        defaultName: String?,
        nickname: String?,
        enableFakeWrite: Boolean?,
        callback: CreateGroupParams?
    ): CreateConversationResult {
        if (enableFakeWrite == true) {
            val prefetchIdModel = fakeWriter.session.managers.conversation.prefetchIdModel
            val prefetchData = prefetchIdModel.prefetchData()
            // Takes the first prefetched entry whose isAvailable is set; the entry's own id, not
            // its map key, later serves as the short id.
            val available = prefetchData?.ids?.entries?.firstOrNull { it.value.isAvailable }?.value
            // 0: an id is available, 1: no prefetch data, 2: no available id
            val errorType = when {
                available != null -> 0
                prefetchData == null -> 1
                else -> 2
            }
            // The lookup outcome code is reported as the error field of this event whether or not
            // an id was found.
            val prefetchEvent = EventBuilder(prefetchIdModel.session)
            prefetchEvent.start("imsdk_get_preassign_conv_id")
            prefetchEvent.put(errorType, "error")
            prefetchEvent.report()
            fakeWriter.session.logger.d(
                FAKE_WRITE_TAG,
                "group fake write start, available id:${available?.id}, uniqueId:$uniqueId, " +
                    "userSetGroupName:$name, defaultGroupName:$defaultName"
            )

            val fakeWriteResult: FakeWriteResult = if (available != null) {
                fakeWriter.session.logger.d(FAKE_WRITE_TAG, "build mock convInfo")
                val helper = fakeWriter.groupFakeWriteHelper
                val conversationShortId = available.id
                // The caller's name wins, and defaultName is used only when name is null, so an
                // empty name is kept as it is.
                val groupName = name ?: defaultName

                val participantList = ArrayList<Participant>()
                // The insertion-ordered set drops duplicate uids while keeping their order, and
                // the current uid is placed first when the element at index 0 differs from it. For
                // example, userIds [7, 5, 7] with self uid 5 gives [5, 7], and these are built as
                // participants 1 and 2.
                val uids = LinkedHashSet<Long>()
                if (ListProtector.get(userIds, 0) != helper.session.uid) {
                    uids.add(helper.session.uid)
                    uids.addAll(userIds)
                } else {
                    uids.addAll(userIds)
                }
                uids.toList().forEachIndexed { index, uid ->
                    participantList.add(helper.buildParticipant(uid, index + 1))
                }
                val page = ParticipantsPage.Builder().participants(participantList).build()
                val participants = page.participants
                val selfUid = helper.session.uid
                // Self is always among the participants, but the mock info is built only if the
                // caller's own userIds list contains the current uid.
                val selfId = userIds.firstOrNull { it == selfUid }

                // The mock marks the current user as both owner and creator, uses the preassigned
                // id as both the conversation id string and the short id, and leaves the ticket
                // empty.
                val mockInfo: ConversationInfoV2? = if (selfId != null) {
                    val conversationType = ConversationType.GROUP_CHAT
                    val userInfo = helper.buildMember(selfId, 0L)
                    val ownerUid = helper.session.uid
                    ConversationInfoV2.Builder()
                        .conversation_id(conversationShortId.toString())
                        .conversation_short_id(conversationShortId)
                        .conversation_type(conversationType.value)
                        .first_page_participants(page)
                        .participants_count(participants.size)
                        .is_participant(true)
                        .inbox_type(inboxType)
                        .user_info(userInfo)
                        .conversation_core_info(
                            ConversationCoreInfo.Builder()
                                .conversation_id(conversationShortId.toString())
                                .conversation_short_id(conversationShortId)
                                .conversation_type(conversationType.value)
                                .name(groupName)
                                .nickname(nickname)
                                .inbox_type(inboxType)
                                .ext(extras)
                                .owner(ownerUid)
                                .sec_owner(helper.session.userInfo.account.secUid)
                                .block_status(BlockStatus.UNBLOCK)
                                .status(-1000)
                                .creator(ownerUid)
                                .build()
                        )
                        .settings_info(
                            ConversationSettingInfo.Builder()
                                .conversation_id(conversationShortId.toString())
                                .conversation_short_id(conversationShortId)
                                .conversation_type(conversationType.value)
                                .build()
                        )
                        .ticket(ByteString.EMPTY)
                        .build()
                } else {
                    // Debug builds throw here; other builds log the problem and yield null, which
                    // leads to error code -1038 below.
                    if (helper.session.appInfo.debug) {
                        throw IllegalArgumentException("create group need self uid")
                    }
                    helper.session.logger.e("GroupFakeWriteHelper", "create group chat need self uid", null)
                    null
                }

                // A null conversation returned by saveConversationInfo sends error -1039 to the
                // callback and gives a save-failed result.
                if (mockInfo != null) {
                    fakeWriter.session.logger.d(FAKE_WRITE_TAG, "save mock convInfo into db")
                    val conversation = fakeWriter.processConversationInfoUseCase
                        .saveConversationInfo(inboxType, mockInfo, false)
                        .conversation
                    if (conversation == null) {
                        fakeWriter.session.logger.d(FAKE_WRITE_TAG, "fake write fail, saveDB error")
                        callback?.onError(ApiError.newBuilder().code(-1039).build())
                        FakeWriteSaveFailed
                    } else {
                        val resultUniqueId: String?
                        if (uniqueId == null) {
                            resultUniqueId = available.uniqueId
                        } else {
                            resultUniqueId = uniqueId
                            // Bind the caller's unique id to the preassigned id
                            val model = fakeWriter.session.managers.conversation.prefetchIdModel
                            val data = model.prefetchData()
                            if (data != null) {
                                // The entry is re-read from fresh prefetch data and replaced only
                                // if it is still present; the whole data object is then written
                                // back through updateData.
                                data.ids[available.id]?.copy(uniqueId = uniqueId)?.let {
                                    data.ids[available.id] = it
                                }
                                model.updateData(data)
                            }
                        }

                        // The saved conversation's short id is looked up again, and its entry is
                        // marked unavailable and stamped with the write time, which
                        // addReportFields later uses for the days and duration fields. The local
                        // ext flag and notifyChanged happen only when prefetch data exists.
                        val model = fakeWriter.session.managers.conversation.prefetchIdModel
                        model.session.logger.d("TAG_DefaultConversationPrefetchIdModel", "onConversationFakeWriteSuccess")
                        val data = model.prefetchData()
                        if (data != null) {
                            val entry = data.ids[conversation.conversationShortId]
                            if (entry != null) {
                                data.ids[entry.id] = entry.copy(
                                    isAvailable = false,
                                    fakeWriteTime = System.currentTimeMillis()
                                )
                                model.updateData(data)
                            }
                            model.session.managers.conversation.localExtStore.setLocalExt(
                                conversation.conversationShortId.toString(),
                                "is_created_by_fake_write",
                                "1"
                            )
                            model.notifyChanged()
                        }
                        // Listeners hear about the created conversation before the callback's
                        // onSuccess runs.
                        fakeWriter.session.managers.conversation.listeners.onCreateConversation(conversation)
                        callback?.onSuccess(conversation)
                        fakeWriter.session.logger.d(FAKE_WRITE_TAG, "fake create group success, result: $conversation")
                        FakeWriteSuccess(conversation, resultUniqueId)
                    }
                } else {
                    fakeWriter.session.logger.d(FAKE_WRITE_TAG, "fake write fail: convInfo build failed")
                    callback?.onError(ApiError.newBuilder().code(-1038).build())
                    FakeWriteBuildFailed
                }
            } else {
                // When no id is usable, the callback gets -1037, and a fetch with argument true
                // starts only when no prefetch data exists at all.
                fakeWriter.session.logger.d(FAKE_WRITE_TAG, "fake write fail: no available conv id")
                callback?.onError(ApiError.newBuilder().code(-1037).build())
                val model = fakeWriter.session.managers.conversation.prefetchIdModel
                if (model.prefetchData() == null) {
                    model.fetchIds(true)
                }
                FakeWriteNoAvailableId
            }

            // Only a successful local write supplies a short id. After a failed local write the
            // real request is still sent, but without a short id, so it skips the sendWithRetry
            // path in createGroup.
            val fakeConversation = (fakeWriteResult as? FakeWriteSuccess)?.conversation
            val groupResult = createGroup(
                inboxType = inboxType,
                type = ChatTypeConstants.groupChatType,
                userIds = userIds,
                uniqueId = uniqueId,
                extras = extras,
                avatar = avatar,
                desc = desc,
                name = name,
                nickname = nickname,
                shortId = fakeConversation?.conversationShortId,
            )
            // onCreateFinished runs on the main dispatcher and only when the result has timing,
            // which doCreateConversation fills only for group chats; the result from createGroup's
            // id check is built without timing.
            val timing = groupResult.timing
            if (timing != null && callback != null) {
                withContext(mainDispatcher) {
                    callback.onCreateFinished(groupResult, timing)
                }
            }
            return groupResult
        } else {
            // This sends the same real request as the branch above, with no short id because no
            // local write was attempted.
            val groupResult = createGroup(
                inboxType = inboxType,
                type = ChatTypeConstants.groupChatType,
                userIds = userIds,
                uniqueId = uniqueId,
                extras = extras,
                avatar = avatar,
                desc = desc,
                name = name,
                nickname = nickname,
                shortId = null,
            )
            val timing = groupResult.timing
            if (timing != null && callback != null) {
                withContext(mainDispatcher) {
                    callback.onCreateFinished(groupResult, timing)
                }
            }
            return groupResult
        }
    }

    /**
     * Create a single-chat conversation with callback.
     */
    suspend fun createSingleConversation(
        inboxType: Int,
        peerUid: Long,
        callback: ContentUpdateCallback<Conversation>?
    ): CreateConversationResult {
        // The user list is the current uid followed by the peer, sent as a one-to-one chat, so no
        // unique id is set and no short id or sendWithRetry is used.
        val result = createGroup(
            inboxType = inboxType,
            type = ChatTypeConstants.oneToOneChatType,
            userIds = listOf(session.uid, peerUid),
            uniqueId = null,
            extras = emptyMap(),
            avatar = null,
            desc = null,
            name = null,
            nickname = null,
            shortId = null,
        )

        // The callback receives the result's conversation, which is null on failure, on the main
        // dispatcher.
        if (callback != null) {
            withContext(mainDispatcher) {
                callback.onUpdate(result.conversation)
            }
        }
        return result
    }

    /**
     * Sends the request once through the dispatcher and folds the outcome into a result. An
     * ImResponseException becomes an ApiError carrying its code, message and recoverable flag
     * instead of propagating; other exceptions are not caught here.
     */
    suspend fun sendCreateRequest(request: Request): CreateResponseResult {
        var response: Response? = null
        var error: ApiError? = null
        var recoverable = false
        try {
            // Visitor sessions send without retry on send failure.
            val shouldRetryOnSendFailure = !session.appInfo.isVisitor

            response = client.sendRequest(
                request = FetchRequest(request),
                shouldRetryOnSendFailure = shouldRetryOnSendFailure,
            ).response
        } catch (ex: ImResponseException) {
            session.logger.e(TAG, "create conversation error", ex)
            error = ApiError.newBuilder()
                .code(ex.errorCode)
                .statusMsg(ex.message)
                .throwable(ex)
                .build()
            recoverable = ex.isRecoverableFailure
            response = null
        }
        // Body and log id are null when the call threw. A response without a create body also
        // gives a null body with no error, which doCreateConversation turns into code -1028.
        val body = response?.body?.create_conversation_v2_body
        return CreateResponseResult(
            body = body,
            error = error,
            logId = response?.log_id,
            recoverable = recoverable,
        )
    }

    /**
     * Reports a create event on the failure paths, writing -1 for any timing that is absent. It is
     * called with timing from doCreateConversation and with none from checkConversationExists.
     */
    fun reportCreateResult(
        timing: CreateTiming?,
        sendTiming: SendTimingHolder?,
        error: ApiError?,
        type: Int?,
        shortId: Long?,
        isRetry: Boolean,
        scene: String?,
    ) {
        timing?.let {
            // Overwrites any whole time already recorded with the uptime elapsed since start.
            it.whole = SystemClock.uptimeMillis() - it.start
        }

        val event = EventBuilder(session)
        event.start("imsdk_create_conversation")
        event.put(timing?.network ?: -1L, "network_time")
        event.put(timing?.whole ?: -1L, "whole_time")
        event.put("1", "is_success")
        addReportFields(event, scene, shortId, type, isRetry, error)
        event.report()

        // Finalize send timing tracking for group chat
        sendTiming?.let {
            // The end mark uses the elapsed-realtime clock, matching how doCreateConversation took
            // the holder's start.
            it.end = SystemClock.elapsedRealtime()
            it.ended = false
        }
    }

    /**
     * Adds the fields shared by success and failure events. Absent numbers become -1, and a null
     * scene or status message is written through toString as the text null.
     */
    fun addReportFields(
        event: EventBuilder,
        scene: String?,
        shortId: Long?,
        type: Int?,
        isRetry: Boolean,
        error: ApiError?,
    ) {
        event.put(if (isRetry) "1" else "0", "is_retry")
        event.put(scene.toString(), "scene")
        event.put(shortId ?: -1L, "conversation_short_id")
        event.put(type ?: -1, "conversation_type")
        event.put(error?.statusMsg.toString(), "status_msg")
        event.put(error?.code ?: -1, "error_code")
        if (shortId != null) {
            // The days and duration fields are added only when the short id has a prefetch entry
            // with a recorded local write time.
            val prefetchId = session.managers.conversation.prefetchIdModel.prefetchData()?.ids?.get(shortId)
            if (prefetchId != null) {
                val fakeWriteTime = prefetchId.fakeWriteTime
                if (fakeWriteTime > 0L) {
                    // End of the day on which the fake write happened
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(fakeWriteTime)
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.SECOND, 59)
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.MILLISECOND, 999)
                    // endOfDay is 23:59:59.999 in the default time zone on the write day, and days
                    // stays 0 until that moment passes. After that it is 1 plus the whole days
                    // beyond it: a write at 10:00 read at 09:00 two days later gives about 33
                    // hours past endOfDay, so 33/24 = 1, plus 1 = 2.
                    val endOfDay = calendar.timeInMillis
                    val now = System.currentTimeMillis()
                    val duration = now - fakeWriteTime
                    val sinceEndOfDay = now - endOfDay
                    val dayMillis = TimeUnit.DAYS.toMillis(1L)
                    val days = if (sinceEndOfDay <= 0L) 0 else (sinceEndOfDay / dayMillis).toInt() + 1
                    event.put(days.toString(), "days_from_group_fake_write")
                    event.put(duration.toString(), "duration_from_group_fake_write")
                }
            }
        }
    }

    /**
     * Resend pending/failed messages for a conversation after it is created.
     *
     * @param cid Conversation ID
     * @return List of completed message send operations with their results
     */
    suspend fun resendPendingMessages(
        cid: String
    ): List<Result<ChatMessage>> {
        session.logger.d(TAG, "Resending pending/failed messages for conversation: $cid")

        // The store query runs on the IO dispatcher; sending is then handed to
        // MessageSender.sendBatch with this class's request dispatcher, session and response
        // handler.
        val messages = withContext(ioDispatcherProvider()) {
            session.messageStore.getPendingAndFailedMessages(cid)
        }

        if (messages.isEmpty()) {
            session.logger.d(TAG, "No pending/failed messages found for conversation: $cid")
            return emptyList()
        }

        session.logger.d(TAG, "Found ${messages.size} messages to resend for conversation: $cid")

        return MessageSender.sendBatch(
            requestDispatcher = client,
            session = session,
            messages = messages,
            messageSender = messageSender,
        )
    }

    /**
     * Check that a conversation exists locally and that a create request is pending for it.
     * A pending request that is found is removed.
     *
     * @param convSortId The conversation sort ID (shortId) to check
     * @param scene Entry point scene string
     * @return true if a pending create request was removed, false otherwise
     */
    suspend fun checkConversationExists(
        convSortId: Long,
        scene: String?,
    ): Boolean {
        // Non-positive ids throw in debug builds and return false otherwise.
        if (convSortId <= 0) {
            if (session.appInfo.debug) {
                throw RuntimeException("convSortId shouldn't <= 0")
            }
            return false
        }

        // A conversation that is missing from the database returns false with no event and no
        // report.
        if (!session.managers.storage.database.conversationDao.conversationExists(convSortId)) return false

        // The key pairs the create command with the short id, the same pair that createGroup
        // passes to sendWithRetry.
        val key = connectionController.buildKey(createConversationType, convSortId.toString())
        val hasPending = connectionController.checkPending(key)
        // When the conversation is present but no request is pending, listeners get a sync event
        // with error -1015, a retry failure is reported, and the id is marked in the prefetch
        // model with true, the flag doCreateConversation uses on failure.
        if (!hasPending) {
            val error = ApiError.newBuilder()
                .code(-1015)
                .statusMsg("request does not exist")
                .build()
            val event = ConversationSyncEvent(
                conversationShortId = convSortId,
                conversation = null,
                error = error,
                sendTiming = null
            )
            session.managers.conversation.listeners.dispatchEvent(event)
            reportCreateResult(
                timing = null,
                sendTiming = null,
                error = error,
                type = ChatTypeConstants.groupChatType,
                shortId = convSortId,
                isRetry = true,
                scene = scene,
            )
            session.managers.conversation.prefetchIdModel.markPrefetch(listOf(convSortId), true)
            return false
        }

        // Returns the removal outcome, and markCreated is called with the scene only when removal
        // succeeded.
        val removed = connectionController.removePending(key)
        if (removed) {
            connectionController.markCreated(scene)
        }
        return removed
    }

    /**
     * Re-sends an already built request as a retry. Short id, type and inbox type are read back
     * from the request, and each missing one returns -1015 with its own message. A conversation no
     * longer in the database returns -1017 without sending.
     */
    suspend fun createConversation(
        scene: String?,
        request: Request
    ): CreateConversationResult {
        val requestShortId = request.body.create_conversation_v2_body?.conversation_short_id
        val requestType = request.body.create_conversation_v2_body?.conversation_type
        val inboxType = request.inbox_type

        if (requestShortId == null) return errorResult("null short id")
        if (requestType == null) return errorResult("invalid conv type")
        if (inboxType == null) return errorResult("invalid inbox type")

        if (!session.managers.storage.database.conversationDao.conversationExists(requestShortId)) {
            val error = ApiError.newBuilder()
                .code(-1017)
                .statusMsg("conv is deleted")
                .build()
            return CreateConversationResult(error = error)
        }

        // isFromRetry is true here, so the reports mark this attempt as a retry.
        return doCreateConversation(
            requestType,
            inboxType,
            request,
            requestShortId,
            true,
            scene
        )
    }

    /**
     * Sends one create request and turns the response into a result. Failures are reported and,
     * unless recoverable, are dispatched to listeners and used to mark prefetch ids. On success
     * the conversation is saved on the IO dispatcher, pending messages are resent, listeners are
     * notified on the main dispatcher and timings are reported.
     */
    suspend fun doCreateConversation(
        type: Int,
        inboxType: Int,
        request: Request,
        shortId: Long?,
        isFromRetry: Boolean,
        scene: String?
    ): CreateConversationResult {
        session.logger.d(TAG, "send create conversation request")
        // CreateTiming uses the uptime clock while the group-only SendTimingHolder uses elapsed
        // realtime, so values from the two are not comparable.
        val timing = CreateTiming().apply {
            start = SystemClock.uptimeMillis()
            this.type = type
        }

        val sendTiming = if (type == ChatTypeConstants.groupChatType) {
            SendTimingHolder(msgType = "imsdk_group_chat_create").apply {
                start = SystemClock.elapsedRealtime()
            }
        } else null

        timing.sent = SystemClock.uptimeMillis()
        val result = sendCreateRequest(request)
        timing.received = SystemClock.uptimeMillis()
        // Network time covers only sendCreateRequest; for example, sent at 1000 and received at
        // 1250 gives 250.
        timing.network = timing.received - timing.sent

        if (sendTiming != null) {
            sendTiming.sent = SystemClock.elapsedRealtime()
        }

        val body = result.body
        // A body without a conversation counts as a failure. When there is no transport error,
        // code -1028 is used and the server's check message is attached.
        if (body == null || body.conversation == null) {
            var error = result.error
            if (error == null) {
                error = ApiError.newBuilder()
                    .code(-1028)
                    .checkMsg(result.body?.check_message)
                    .build()
            }
            session.logger.d(TAG, "create conversation failed, isRecoverableFailure=${result.recoverable}")
            val createResult = CreateConversationResult(error = error, timing = sendTiming)

            reportCreateResult(
                timing = timing,
                sendTiming = sendTiming,
                error = createResult.error,
                type = timing.type,
                shortId = request.body?.create_conversation_v2_body?.conversation_short_id,
                isRetry = isFromRetry,
                scene = scene
            )

            // Recoverable failures return without a listener event and without changing any
            // prefetch marks.
            if (!result.recoverable) {
                val event = ConversationSyncEvent(
                    conversationShortId = shortId,
                    conversation = null,
                    error = error,
                    sendTiming = sendTiming?.toSendTiming()
                )
                session.managers.conversation.listeners.dispatchEvent(event)
                if (shortId != null) {
                    val responseError = result.error
                    // When the server reports the fake conversation missing and prefetch data
                    // exists, every prefetched id is marked with true and the method returns. Any
                    // other error marks only this short id.
                    if (responseError != null && responseError.code == StatusCodes.CHAT_FAKE_CONVERSATION_NOT_EXIST) {
                        // Invalidate every preassigned id
                        val prefetchIdModel = session.managers.conversation.prefetchIdModel
                        val ids = prefetchIdModel.prefetchData()?.ids?.values?.map { it.id }
                        if (ids != null) {
                            prefetchIdModel.markPrefetch(ids, true)
                            return createResult
                        }
                    } else {
                        session.managers.conversation.prefetchIdModel.markPrefetch(listOf(shortId), true)
                    }
                }
            }
            return createResult
        }

        // Save conversation info
        val isExisted = body.is_existed
        // Save cost runs from receipt to this point, which is before the save itself; the save on
        // the IO dispatcher falls into onRunCost, and mainCost is near zero.
        timing.saved = SystemClock.uptimeMillis()
        timing.saveCost = timing.saved - timing.received
        timing.isExisted = isExisted == true

        session.logger.d(TAG, "try save conversationInfo into db")
        val saveResult = withContext(ioDispatcherProvider()) {
            conversationInfoUseCase.saveCreatedConversation(inboxType, result)
        }

        val conversationInfo = saveResult.conversation
        timing.onRun = SystemClock.uptimeMillis()
        timing.onRunCost = timing.onRun - timing.saved
        timing.mainStart = SystemClock.uptimeMillis()
        timing.mainCost = timing.mainStart - timing.onRun
        timing.whole = timing.mainStart - timing.start

        sendTiming?.let {
            it.end = SystemClock.elapsedRealtime()
            // ended is true only when a conversation was saved.
            it.ended = conversationInfo != null
        }

        val createResult: CreateConversationResult
        // A failed save returns the save's own error and is reported through reportCreateResult;
        // whether listeners hear of it depends on the checks below.
        if (conversationInfo == null) {
            createResult = CreateConversationResult(error = saveResult.error, timing = sendTiming)
            reportCreateResult(
                timing = timing,
                sendTiming = sendTiming,
                error = createResult.error,
                type = timing.type,
                shortId = request.body?.create_conversation_v2_body?.conversation_short_id,
                isRetry = isFromRetry,
                scene = scene,
            )
        } else {
            // Resend pending/failed messages after conversation is created
            val cid = conversationInfo.conversationId
            // Resending finishes before listeners are told of the creation; failed resends only
            // affect the logged counts.
            val resendResults = resendPendingMessages(cid)

            val successCount = resendResults.count { it.isSuccess }
            val failCount = resendResults.size - successCount
            if (resendResults.isNotEmpty()) {
                session.logger.d(TAG, "Message resend results: $successCount success, $failCount failed")
            }

            withContext(mainDispatcher) {
                session.managers.conversation.listeners.notifyConversationCreated(shortId, conversationInfo)
            }
            // Success still carries an ApiError, which holds only the server's check message.
            createResult = CreateConversationResult(
                conversation = conversationInfo,
                error = ApiError.newBuilder().checkMsg(body.check_message).build(),
                timing = sendTiming
            )

            val event = EventBuilder(session)
            event.start("imsdk_create_conversation")
            event.put(timing.network, "network_time")
            event.put(timing.saveCost, "sub_ts_time")
            event.put(timing.onRunCost, "on_run_time")
            event.put(timing.mainCost, "main_ts_time")
            event.put(timing.whole, "whole_time")
            event.put(timing.isExisted, "is_existed")
            event.put("0", "is_success")
            addReportFields(
                event,
                scene,
                conversationInfo.conversationShortId,
                timing.type,
                isFromRetry,
                createResult.error
            )
            event.report()
        }

        // Notify listeners and finalize
        if (createResult.isCompleted || type == ChatTypeConstants.oneToOneChatType) {
            val event = ConversationSyncEvent(
                conversationShortId = shortId,
                conversation = createResult.conversation,
                error = createResult.error,
                sendTiming = createResult.timing?.toSendTiming()
            )
            session.managers.conversation.listeners.dispatchEvent(event)
        }

        // The prefetch mark flag is true when no conversation was produced and false on success.
        if (shortId != null && createResult.isCompleted) {
            // Mark prefetch based on success/failure
            session.managers.conversation.prefetchIdModel.markPrefetch(
                listOf(shortId),
                createResult.conversation == null
            )
        }

        session.logger.d(TAG, "create conversation: $createResult")
        return createResult
    }

    companion object {
        private const val TAG = "TAG_CreateConversationUseCase"
        private const val FAKE_WRITE_TAG = "TAG_FakeWriteConversationUseCase"

        /**
         * Every error built here uses code -1015 with the given status message.
         */
        @JvmStatic
        fun errorResult(statusMsg: String): CreateConversationResult =
            CreateConversationResult(
                error = ApiError.newBuilder()
                    .code(-1015)
                    .statusMsg(statusMsg)
                    .build()
            )
    }
}
