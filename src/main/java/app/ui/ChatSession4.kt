/*
 * Drives one chat conversation. It holds the current MessageConfig2 and turns each MessageAction2
 * into message field updates and background jobs, then starts the share flow. processRequest is
 * the entry point. It first suspends in getConversation until the config is ready, then branches
 * on request.op. It stamps fields and status codes through the companion helpers before giving
 * duplicated messages to MessageJobFactory in IMMEDIATE or QUEUE mode. Failures caught there
 * rewrite the message status and route it through handleFailure and dispatchToQueue. The config,
 * coroutineScope and sendQueue are shared between these paths and the jobs that receive this
 * instance.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.MessageSender
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.Extra
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 对话逻辑类，提供内置对话 config、输入处理等逻辑
 */
class ChatSession4 @JvmOverloads constructor(
    val limit: Int,
    val interval: Long
) {
    /**
     * 当前对话 config
     */
    var config = MessageConfig2()
        /**
         * Because the setter is private, only code in this class assigns config; loadConversation,
         * loadConversationSafely and getConversation all read or replace this one field.
         */
        private set


    /**
     * Replaces config with one whose conversationId is empty before scheduling
     * InitCommerceAgentCollector, and returns whatever config holds once createJob returns.
     */
    fun loadConversation(): MessageConfig2 {
        ConversationDispatcher.dispatch({ "load conversation" }, false)
        config = MessageConfig2(conversationId = "")
        MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
            InitCommerceAgentCollector(this@ChatSession4).invoke()
        }
        ConversationDispatcher.dispatch({ "load conversating success" }, false)
        return config
    }

    /**
     * An Exception from loadConversation is not rethrown: config is reset to a default
     * MessageConfig2, and that same object is both emitted on eventChannel and returned.
     */
    suspend fun loadConversationSafely(): MessageConfig2 {
        try {
            return loadConversation()
        } catch (e: Exception) {
            // 加载失败时重置 config 并通知
            config = MessageConfig2()
            eventChannel.emit(config)
            return config
        }
    }

    suspend fun getConversation(): MessageConfig2 = suspendCancellableCoroutine { dm ->
        // 如果没有初始化商业智能体，会等待初始化完毕
        if (config.commerceAgentInitialized || !TextUtils.isEmpty(config.resultInfo)) {
            ConversationDispatcher.dispatch(
                {
                    this@ChatSession4.toString()
                }, true
            )
            dm.resume(config)
        } else {
            ConversationDispatcher.dispatch({ "wait for agent init" }, true)
            // The caller stays suspended until dm, handed to CommerceAgentConfigContinuation here,
            // is resumed or the coroutine is cancelled; processRequest waits on this before it
            // touches any message.
            MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
                CommerceAgentConfigContinuation(this@ChatSession4, dm).invoke()
            }
        }
    }

    /**
     * Queues a MessageReceiveAction in QUEUE mode with message.duplicate() instead of the caller's
     * reference; the shadowing val leaves the original parameter unreachable for the rest of the
     * method.
     */
    fun sendToQueue(
        message: Message,
        request: MessageAction2,
        index: Int,
        callback: CommonInfo
    ) {
        val message = message.duplicate()
        ConversationDispatcher.dispatch(
            {
                "send to queue $message"
            }, false
        )
        MessageJobFactory.createJob(ExecMode.QUEUE) {
            MessageReceiveAction(request, message, index, callback).invoke()
        }
    }

    /**
     * Schedules a MessageUpdateAction in IMMEDIATE mode for a duplicate of message. type, reason,
     * extra and callback default to 0, an empty string, null and request.buildCommonInfo(), so a
     * bare call such as dispatchToQueue(request.message, request) still carries the request's
     * common info.
     */
    fun dispatchToQueue(
        message: Message,
        request: MessageAction2,
        type: Int = 0,
        reason: String = "",
        callback: CommonInfo = request.buildCommonInfo(),
        extra: Extra? = null
    ) {
        val message = message.duplicate()
        MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
            MessageUpdateAction(request, message, type, reason, extra, callback).invoke()
        }
    }

    /**
     * Builds the common info once, duplicates every message and gives the list to
     * HandleMessageDeleteLambda in IMMEDIATE mode. The op 2 branch of processRequest calls this
     * after setting each status to 8, so the duplicates carry that status.
     */
    fun sendMessagesBatch(
        messageList: List<Message>,
        request: MessageAction2
    ) {
        val callback = request.buildCommonInfo()
        val copiedMessageList = messageList.map { it.duplicate() }
        MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
            HandleMessageDeleteLambda(
                copiedMessageList,
                request,
                callback
            ).invoke()
        }
    }

    /**
     * Logs one dispatch per message, then queues a single HandleMessageLoadedLambda in QUEUE mode
     * over duplicates of the whole list. It passes syncNow through and false as the fourth
     * argument. An empty list logs nothing but still queues the job.
     */
    fun sendMessages(
        messageList: List<Message>,
        request: MessageAction2,
        syncNow: Boolean = true,
        callback: CommonInfo = request.buildCommonInfo()
    ) {
        messageList.forEach { message ->
            ConversationDispatcher.dispatch(
                {
                    "generate local message $message"
                },
                true
            )
        }
        val copiedMessageList = messageList.map { it.duplicate() }
        MessageJobFactory.createJob(ExecMode.QUEUE) {
            HandleMessageLoadedLambda(
                request,
                copiedMessageList,
                syncNow,
                false,
                callback
            ).invoke()
        }
    }

    /**
     * Resets sendQueue before launching ShareTask on this session's coroutineScope; the ValueBox
     * gives ShareTask a holder for the request alongside the request itself.
     */
    fun startShare(request: MessageAction2) {
        val requestRef = ValueBox<MessageAction2>()
        requestRef.element = request
        sendQueue.reset()
        coroutineScope.launch {
            ShareTask(this@ChatSession4, request, requestRef).invoke()
        }
    }

    /**
     * isInterval is called twice with the same maxSize and timestamp. A null result or a value
     * other than true takes the limit branch and returns false. When it is true, the method
     * suspends on awaitFirst, unless the second call yields null, and then returns true.
     */
    suspend fun isWithinLimit(request: ConversationSession2): Boolean {
        if (ConversationSession2.isInterval(
                request.maxSize,
                request.timestamp
            )?.value == true
        ) {
            ConversationSession2.isInterval(
                request.maxSize,
                request.timestamp
            )?.let {
                ReplyWaitFlow(WaitReplyCommerce(), it).awaitFirst()
            }
            return true
        } else {
            ConversationDispatcher.dispatch({ "CONVERSATION_ERROR_REQUEST_LIMIT" }, false)
            return false
        }
    }

    /**
     * Awaits getConversation first, so no branch runs before the config is ready; ops other than
     * 1, 2, 6, 16, 1001 and 1003 do nothing beyond that and the log line.
     */
    suspend fun processRequest(request: MessageAction2) {
        val config = getConversation()
        ConversationDispatcher.dispatch({ "processRequest $request" }, false)
        try {
            when (request.op) {
                1 -> {
                    retryIfNeeded(request)
                    // Read before fillMessageDefaults, which always sets status to 1. Checked
                    // afterwards it would never see 3, so a resent message with status 3 would be
                    // inserted instead of updated.
                    val isFailedRetry = request.message.status == 3
                    fillMessageDefaults(request, config)
                    if (isFailedRetry) {
                        dispatchToQueue(request.message, request)
                    } else {
                        val message = request.message
                        val callback = request.buildCommonInfo()
                        val copiedMessage = message.duplicate()
                        MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
                            InsertLocalMessageAction(request, copiedMessage, callback).invoke()
                        }
                    }
                    // preMessage is null and curMessage is request.message itself, so for msgType
                    // 6 the uuid check in logShareMessage always matches and lastMessage becomes
                    // this message.
                    logShareMessage(request, null, request.message)
                    request.queueMode = ExecMode.IMMEDIATE
                    startShare(request)
                }

                2 -> {
                    // Each message is changed in place to status 8 and one more retry, e.g.
                    // retryCount 2 becomes 3, before sendMessagesBatch duplicates them.
                    request.batchDeleteList.forEach {
                        it.status = 8
                        it.retryCount += 1
                    }
                    sendMessagesBatch(request.batchDeleteList, request)
                    // Runs after sendMessagesBatch, so status 9 lands only on the caller's
                    // objects; the batch job was already given duplicates at status 8.
                    markUnsentMessages(request)
                    // Re-enters processRequest with op 1005 for the first message only. 1005
                    // matches none of these branches, so that nested call just awaits the config
                    // and logs. An empty list skips it.
                    request.batchDeleteList.firstOrNull()
                        ?.let {
                            MessageAction2(
                                op = 1005,
                                message = it,
                                baseConversationModel = request.conversationModel
                            ).let { processRequest(it) }
                        }
                }

                6 -> {
                    retryIfNeeded(request)
                    startShare(request)
                }
                16 -> {
                    retryIfNeeded(request)
                    startShare(request)
                }

                1001 -> {
                    request.queueMode = ExecMode.IMMEDIATE
                    // Unlike the other branches, this job is created with request.callback, and
                    // the session itself is passed to SendTaskLambda.
                    MessageJobFactory.createJob(request.queueMode, request.callback) {
                        SendTaskLambda(request, this@ChatSession4).invoke()
                    }
                }

                1003 -> {
                    request.queueMode = ExecMode.QUEUE
                    dispatchToQueue(request.message, request)
                    ConversationRegistry.updateConversationInfo(request.conversationModel)
                }
            }
        } catch (e: Exception) {
            // Status is rewritten only for requests flagged isSendFailed. Op 16 is forced to 3
            // whatever its status, while other ops only move 1 to 3. The message then goes through
            // handleFailure and dispatchToQueue either way.
            if (request.isSendFailed) {
                if (request.op == 16) {
                    request.message.status = 3
                } else if (request.message.status == 1) {
                    request.message.status = 3
                }
            }
            handleFailure(request)
            dispatchToQueue(request.message, request)
        }
    }

    /**
     * Shares its condition with retryIfNeeded: only a failed send or op 6 schedules
     * BotNotPausableHandler and then BotRepliedAction, both in IMMEDIATE mode.
     */
    fun handleFailure(request: MessageAction2) {
        if (request.isSendFailed || request.op == 6) {
            MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
                BotNotPausableHandler(this@ChatSession4).invoke()
            }
            MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
                BotRepliedAction(request).invoke()
            }
        }
    }

    /**
     * Applies the same status rule as the catch block in processRequest, but dispatches only when
     * the send failed or op is 12; a non-failed op 1 request leaves both message and queue
     * untouched.
     */
    fun reportError(request: MessageAction2, type: Int, msg: String, callback: CommonInfo) {
        if (request.isSendFailed) {
            if (request.op == 16) {
                request.message.status = 3
            } else if (request.message.status == 1) {
                request.message.status = 3
            }
        }

        if (request.isSendFailed || listOf(12).contains(
                request.op
            )
        ) {
            dispatchToQueue(
                request.message,
                request,
                type,
                msg,
                callback
            )
        }
    }

    /**
     * Sets status 6, then adjusts it. A createTime of 0 is stamped with the current time and
     * retryCount cleared, and serverStatus 2 overrides the status with 9. Example: createTime 0
     * with serverStatus 2 ends as createTime now, status 9, retryCount 0. updateTime is stamped on
     * every call.
     */
    fun markSent(message: Message) {
        message.status = 6
        if (message.createTime == 0L) {
            message.let {
                it.createTime = System.currentTimeMillis()
                it.retryCount = 0
            }
        }
        if (message.serverStatus == 2) {
            message.let {
                it.status = 9
                it.retryCount = 0
            }
        }
        message.updateTime = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val LOCK_NAME: () -> Unit = {}

        @JvmStatic
        fun retryIfNeeded(request: MessageAction2) {
            if (request.isSendFailed || request.op == 6) {
                MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
                    BotWaitingAction(request).invoke()
                }
            }
        }

        // 标记尚未拿到服务端 msgId 的消息
        @JvmStatic
        fun markUnsentMessages(request: MessageAction2) {
            // A msgId of "0" counts as unsent just like an empty one; messages with any other
            // msgId keep their current status.
            val messagesToUpdate = request.batchDeleteList.filter {
                TextUtils.isEmpty(it.msgId) || it.msgId == 0L.toString()
            }
            messagesToUpdate.forEach { it.status = 9 }
        }

        @JvmStatic
        fun fillConversationDefaults(message: Message, config: MessageConfig2) {
            message.status = 7
            if (message.conversationId.length == 0) {
                message.conversationId = config.conversationId
            }
            if (message.createTime == 0L) {
                message.createTime = System.currentTimeMillis()
            }
        }

        @JvmStatic
        fun fillMessageDefaults(request: MessageAction2, config: MessageConfig2) {
            if (request.message.msgType <= 0) {
                request.message.msgType = 1
            }
            request.message.sender = MessageSender(1, 0L, 0L, true, "")
            val message = request.message
            val conversationModel = request.conversationModel
            message.status = 1
            if (message.conversationId.length == 0) {
                message.conversationId = config.conversationId
            }
            if (TextUtils.isEmpty(message.sessionId)) {
                message.sessionId = conversationModel.sessionId
            }
            if (TextUtils.isEmpty(message.uuid)) {
                message.uuid = UUID.randomUUID().toString()
            }
            if (message.createTime == 0L) {
                message.createTime = System.currentTimeMillis()
            }
        }

        @JvmStatic
        fun logShareMessage(request: MessageAction2, preMessage: Message?, curMessage: Message?) {
            // 日志内容只拼接，不输出
            "handleShareMessage receivingMessage${preMessage?.uuid} ${preMessage?.status} "
            // Only msgType 6 launches ShareLogTask on the app scope's IO dispatcher; lastMessage
            // is set only when curMessage's uuid equals the request message's, so a null
            // curMessage never sets it.
            if (request.message.msgType == 6) {
                EmptyCoroutineScope.appScope.launch(CoroutineDispatchers.ioDispatcher) {
                    ShareLogTask(request).invoke()
                }
                if (request.message.uuid == curMessage?.uuid) {
                    ConversationSession2.lastMessage = curMessage
                }
            }
        }
    }

    /**
     * Used by startShare and by sendQueue; it combines the IO dispatcher with a new job from
     * JobFactory.
     */
    val coroutineScope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher + JobFactory.newJob())
    val eventChannel = ChannelFactory2.create(1, 1)

    /**
     * Built on coroutineScope; startShare resets it before each ShareTask launch.
     */
    val sendQueue = TypewriterQueue(coroutineScope)
}
