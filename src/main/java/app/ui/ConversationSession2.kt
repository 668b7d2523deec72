package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleKt
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19

class ConversationSession2(
    val conversationId: String,
    val botId: Long,
    val botSource: Int,
    lifecycle: Lifecycle?
) {
    companion object {
        @Volatile var cachedEntries = ConcurrentHashMap<String, MessageConfig2>()
        @Volatile var storedItems = ConcurrentHashMap<String, MessageListUpdate>()
        @Volatile var sentFlags = ConcurrentHashMap<String, ValueHolder7<Boolean>>()
        @Volatile var receivedFlags = ConcurrentHashMap<String, ValueHolder7<Boolean>>()
        @Volatile var enabledFlags = ConcurrentHashMap<String, Boolean>()
        @Volatile var pendingMessages = ConcurrentHashMap<String, DeferredValue<MessageListUpdate>>()
        @Volatile var pendingConfigs = ConcurrentHashMap<String, DeferredValue<MessageStatusUpdate>>()
        val keyHelper = ConversationKeys3()
        val pendingMessageList = mutableListOf<String>()

        var lastMessage: Message? = null
    }

    val sessionId = UUID.randomUUID().toString()
    val createdAt = System.currentTimeMillis()
    val messageOperator = ChatSession4(botSource, botId)
    var active = true

    init {
        ConversationDispatcher.setFlag(AFwS196S0000000_19.`get$arr$`(654), false)
    }

    val sendDispatcher = ChannelFactory2.create(20, 20)
    val messageChannel = messageOperator.eventChannel

    // Falls back to the shared scope when there is no lifecycle or it yields no scope
    val coroutineScope = (if (lifecycle != null) {
        LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle)
    } else null)
        ?: EmptyCoroutineScope

    suspend fun sendMessages(
        msg: Message,
        extraMsgs: List<Message>
    ) {
        val messages = if (extraMsgs.isEmpty()) {
            java.util.Collections.singletonList(msg)
        } else {
            extraMsgs
        }
        val action = MessageAction2(
            type = 2,
            sentMessage = msg,
            messageOperator = this,
            messageList = messages
        )
        messageOperator.send(action)
    }

    suspend fun loadAndStore(action: Int, shouldStore: Boolean, includeLatest: Boolean) {
            val messageConfig = messageOperator.getConversationOrEmit()
            val key = ConversationKeys3.buildKey(messageConfig.botSource, messageConfig.botId)
            cachedEntries[key] = messageConfig

            if (shouldStore) {
                val msgAction = DispatchActionFactory.newAction(action, this, null, AFwS248S0000000_19.`get$arr$`(959))
                messageOperator.send(msgAction)
            }
        }

}
