package app.ui

import android.os.SystemClock
import android.util.SparseArray
import com.bytedance.im.core.proto.ReferenceInfo
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS104S0400000_14
import kotlin.jvm.internal.AwS117S0400000_28
import kotlin.jvm.internal.AwS30S0600000_28
import kotlin.random.Random
import okio.ByteString
import Y.ListenerRunnable

class MessageTask(val taskId: Int, val conversationInfo: ConversationInfo2, val messageRepository: ImMessageRepository, val conversationStore: ConversationStore2) : MessageTaskMarker {

    var sourceTag: String? = null
    val bizType: ImBizType = ImBizType.TIKTOK_SOCIAL_IM

    val contents: MutableList<BaseMarker> = mutableListOf()
    val templates: MutableList<BaseTemplate> = mutableListOf()
    @JvmField
    val messages: MutableList<ChatMessage4> = mutableListOf()

    var extensionBytes: ByteString? = null
    var extraBytes: ByteString? = null
    var extraParams: Map<String, String>? = null
    var localExtras: Map<String, String>? = null
    var mentions: List<Attachment>? = null
    var attributes: SparseArray<Any>? = null
    var referenceInfo: ReferenceInfo? = null

    var bizTag: String = ""
    var bizSubTag: String = ""

    var sendCallback: SendCallbackHolder? = null
    var listener: SendListener? = null

    var deferred: Boolean = false
    var batchSend: Boolean = false
    var sendDirectly: Boolean = false  // 是否直接发送，不进入会话队列

    val metrics: SendMetrics

    var sendStage = -1

    var pendingMessages: List<ChatMessage4> = emptyList()

    fun getMessages(): List<ChatMessage4> {
        if (pendingMessages.isEmpty()) {
            pendingMessages = messageRepository.listMessages(this)
        }
        return pendingMessages
    }

    companion object {

        @Volatile
        var nextTaskSequence: Int = 0

        val randomSource = Random(System.currentTimeMillis())

        fun describeConversation(conversation: Conversation3): String {
            val builder = StringBuilder()
            builder.append("Conversation{")
            builder.append(conversation.conversationId)
            builder.append(", ")
            builder.append(conversation.isTemp)
            builder.append('}')
            return builder.toString()
        }
    }

    init {
        var allowDebug =
            randomSource.nextInt(1, 10001) == 1 || ServiceLocator15.instance.getRuntimeMode().isDebug() || ServiceLocator15.instance.getRuntimeMode().channel() == "local_test"

        val metricsEpoch = SystemClock.uptimeMillis()
        if (SendMetrics.enabledOverride == null) {
            SendMetrics.enabledOverride = allowDebug
        }
        metrics = SendMetrics(SendMetrics.enabledOverride ?: allowDebug, metricsEpoch, MetricsListener(this))
    }

    fun checkCompletion(
        conversation: Conversation3, allMessages: List<ChatMessage4>,
        remainingMessages: List<ChatMessage4>,
        completedMessages: Map<ChatMessage4, ApiError2>
    ) {
        if (remainingMessages.size + completedMessages.size != allMessages.size) {
            return
        }
        this.sendStage = if (remainingMessages.isNotEmpty()) 2 else 3

        currentListener()?.onFailed(conversation, remainingMessages)
    }

    fun currentListener(): SendListener? {
        val listener = this.listener
        return if (listener is SendListener) listener else null
    }

    fun applyCustomization() {
        if (ChatCustomizeHelperHolder.getHelper()?.isEnabled() ?: false) {
            extensionBytes = ChatCustomizeHelperHolder.getHelper()?.transform(extensionBytes, false)
            for (msg in messages) {
                msg.persistentExtra =
                    ChatCustomizeHelperHolder.getHelper()?.transform(msg.persistentExtra, false)
            }
        }
    }

    fun hasContent(): Boolean {
        return (ConversationIdUtils.isValidId(sourceTag) && (ConversationIdUtils.containsItems(
            contents
        ) || templates.isNotEmpty())) || messages.isNotEmpty()
    }

    fun onConversationReady(param: Conversation, conversation: Conversation3) {
        ConfigInitializer.logger().i(
            "MsgSender_Task",
            "onConversationReady: ${describeConversation(conversation)}, $this"
        )
        SystemClock.uptimeMillis()

        if (sendStage >= 1) {
            return
        }

        sendStage = 1

        val messages = this.getMessages()
        val listener = currentListener()

        val messageRepository = this.messageRepository

        val mutableMessages = ListUtils17.toMutable(messages)
        if (!batchSend || mutableMessages.size <= 1) {
            val failures = mutableListOf<ChatMessage4>()
            val successes = mutableMapOf<ChatMessage4, ApiError2>()
            for (msg in messages) {
                metrics.report(
                    parametersOf(
                        "stage" to "message_task",
                        "step" to "on_conversation_ready",
                        "time" to metrics.currentTime()
                    )
                )

                msg.uuid
                val debug = SendMetrics.enabledOverride == true

                currentListener()?.onMessageStart(conversation, msg)

                messageRepository.reportFailure(
                    param,
                    msg,
                    SendResultCallback(
                        AwS30S0600000_28(this, conversation, msg, failures, messages, successes, 0),
                        AwS30S0600000_28(this, conversation, msg, messages, failures, successes, 1),
                        0
                    ),
                )
            }
            return
        }
        val completedCount = AtomicInteger(0)
        if (listener != null) {
            val firstMessage = ListProtector.get(mutableMessages, 0)
            listener.onMessageStart(conversation, firstMessage)
        }
        for (msg in mutableMessages) {
            msg.msgStatus = 1
            messageRepository.loadNextPage(msg, ConversationIdUtils.asList(AFwS240S0000000_14.`get$arr$`(20)))
        }
        messageRepository.updateStatus(
            SendResultCallback(
                AwS117S0400000_28(listener, conversation, mutableMessages, completedCount, 1),
                AwS104S0400000_14(listener, conversation, mutableMessages, completedCount, 1),
                0
            ),
            mutableMessages,
        )
    }

    fun onConversationTemp(conversation: Conversation3) {
        ConfigInitializer.logger().i(
            "MsgSender_Task",
            "onConversationTemp: ${describeConversation(conversation)}, $this"
        )

        if (sendStage >= 0) {
            return
        }
        sendStage = 0

        val messages = this.getMessages()
        for (msg in messages) {
            msg.msgStatus = 0
            messageRepository.loadNextPage(msg, ConversationIdUtils.asList(AFwS264S0000000_28.`get$arr$`(14)))

            listener?.onMessageTemp(conversation, msg)
        }

        listener?.onTempComplete()
    }

    fun reportConversationCheck(exists: Boolean) {
        metrics.report(
            parametersOf(
                "stage" to "message_task_queue",
                "step" to "check_conversation_exist",
                "result" to if (exists) "1" else "0",
                "time" to metrics.currentTime()
            )
        )
    }

    fun sendMessages(listener: SendListener?) {
        if (!this.hasContent()) {
            MainThreadRunner2.post(ListenerRunnable(listener, 6))
            return
        }

        val callback: SendCallbacks?
        if (listener != null) {
            val onMessageAdded = { it: ChatMessage4 ->
                listener.onMessageAdded(it)
            }
            val onMessageComplete = { it: ChatMessage4 ->
                listener.onMessageComplete(it)
            }
            callback = SendCallbacks(
                /* onMessageAdded = */onMessageAdded,
                /* onMessageComplete = */onMessageComplete,
                /* onFailure = */listener::onMessageAddFailed,
                /* onProgress = */listener::onMessageContentReady
            )
        } else {
            callback = null
        }

        var isDebug =
            ConfigInitializer.runtimeMode().isDebug() || ConfigInitializer.runtimeMode().isLocalTest()

        val params = mutableListOf<MessageContent3>()

        // 模板卡片
        for (card in templates) {
            params.add(
                NewMsgSource(
                    SendMsgParams(
                        sourceTag ?: "",
                        card.messageType,
                        PbContentUpdate(card.encode()),
                        bizTag,
                        bizSubTag,
                        !isDebug,
                        extensionBytes,
                        extraBytes,
                        extraParams,
                        localExtras,
                        (attributes?.clone() ?: SparseArray<Any>()).also { attributes ->
                            attributes.put(2004, card)
                        },
                        mentions,
                        referenceInfo
                    )
                )
            )
        }

        // 普通内容
        for (content in contents) {
            // 先序列化为json字符串
            val json = GsonProtectorUtils.toJson(GsonUtils6.GSON, content)
            if (json == null) {
                continue
            }
            params.add(
                NewMsgSource(
                    SendMsgParams(
                        sourceTag ?: "",
                        ConfigInitializer.sdkFor(bizType).encodeMarker(content),
                        LegacyContentUpdate(json),
                        bizTag,
                        bizSubTag,
                        false,
                        extensionBytes,
                        extraBytes,
                        extraParams,
                        localExtras,
                        (attributes?.clone() ?: SparseArray<Any>()).also { attributes ->
                            attributes.put(2004, content)
                        },
                        mentions,
                        referenceInfo
                    )
                )
            )
        }

        // 已有的消息
        for (msg in messages) {
            params.add(ExistingMsgSource(msg))
        }

        if (batchSend) {
            messageRepository.onConversationChanged(OrderedPipelineParams(params, callback, Conversation("MessageTask"), false))
        } else {
            for (param in params) {
                messageRepository.onConversationChanged(SinglePipelineParams(param, callback, Conversation("MessageTask"), false))
            }
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("MessageTask{")
        builder.append(sourceTag)
        builder.append(", ")
        builder.append(taskId)
        builder.append(", ")
        builder.append(contents.size)
        builder.append(", ")
        builder.append(false)
        builder.append(", ")
        builder.append(sendStage)
        builder.append('}')
        return builder.toString()
    }


}
