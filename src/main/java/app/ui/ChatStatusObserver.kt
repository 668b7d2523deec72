/*
 * Picks activity-status messages out of IM message callbacks and passes those still within the
 * expiry window to an update task. At construction it registers itself with the TikTok social IM
 * message proxy, if the plugin lookup yields one, and sets itself as listener on that proxy's max
 * privacy restriction. New and pulled messages are filtered to ACTIVITY_STATUS messages in the
 * RELATION_ACTIVITY_NOTIFICATION chat, converted, and handed to filterRecent, while chat status
 * changes start a ChatStatusTask. All work is launched in one main-dispatcher scope owned by the
 * observer, and the remaining callbacks do nothing.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature

class ChatStatusObserver: ActivityStatusListener, ChatObserver, ConvMsgObserver {
    val enabled: Boolean = true
    val chatName = ChatType5.COMPENSATION.value
    /**
     * filterRecent takes duration as the exclusive upper bound, in milliseconds, on a message's
     * age.
     */
    val expiryPolicy: ExpiryPolicy = DefaultExpiryPolicy
    /**
     * Only onNewMessages marks this tracer.
     */
    private val tracer = PerfTracer("ActivityStatusObservableImpl")
    private val messageFlow: MessageStream<List<ActivityStatusResponse>> = DeferredValue<List<ActivityStatusResponse>>()
    override fun getMessageFlow(): MessageStream<List<ActivityStatusResponse>> = messageFlow
    /**
     * This scope is declared before the init block, so it already exists if the proxy delivers a
     * callback during registration, and every launch in this class runs on the main dispatcher.
     */
    private val scope: CoroutineScope2 = CoroutineScopeFactory2.create(
        CoroutineContexts.create(
            JobFactory.create(),
            CoroutineDispatchers.MAIN
        )
    )
    init {
        // If the plugin service or its message proxy is null, nothing is registered and this
        // observer receives no callbacks from it.
        val messageProxy = pluggableSpi(IIMCoreProxyService::class.java)?.getMessageProxy(ImBizType.TIKTOK_SOCIAL_IM)
        if (messageProxy != null) {
            with(messageProxy) {
                register(this@ChatStatusObserver)
                privacySettings.getMaxRestriction().setListener(this@ChatStatusObserver)
            }
        }
    }

    override fun onMessageRecalled(message: ChatMessage4?) {}

    override fun onMessageBatch(code: Int, extra: String?, items: List<*>?, id: Long?) {}

    override fun onMessageExtChanged(type: Int, metaInfo: BulletinMetaInfo?, message: ChatMessage4?) {}

    override fun onMessageDeleted(message: ChatMessage4?) {}

    override fun onPullMessages(
        conversation: Conversation?,
        message: ChatMessage4?,
        properties: MutableMap<String, MutableList<PropertyItem3>>?,
        oldProperties: MutableMap<String, MutableList<PropertyItem3>>?,
        start: Long?,
        end: Long?,
    ) {
        // A null message or a missing start or end bound returns before any coroutine is launched.
        if (message == null) return
        if (start == null || end == null) return
        scope.launch {
            filterRecent(
                MessageLoadTask(messages = listOf(message), start = start, end = end).execute().filter {
                    it.msgType == MessageType.ACTIVITY_STATUS && it.getChatType() == ChatType.RELATION_ACTIVITY_NOTIFICATION
                }.mapNotNull { it.toActivityStatus() }
            )
        }
    }

    override fun onSessionChanged(sessionId: String?) {

    }

    override fun onMessageCached(conversation: Conversation?, reason: Int, changeType: ChangeType5?) {

    }

    /**
     * A null list becomes empty through orEmpty, so filterRecent receives nothing and returns
     * early.
     */
    override fun onNewMessages(messages: MutableList<ChatMessage4>?, msgSource: Int, callback: AiReplyCallback?) {
        // The text is built but not passed to the tracer.
        val logMessage = "onGetMessage size ${messages?.size} msgSource $msgSource"
        tracer.mark()
        scope.launch {
            filterRecent(
                messages.orEmpty().filter {
                    it.msgType == MessageType.ACTIVITY_STATUS && it.getChatType() == ChatType.RELATION_ACTIVITY_NOTIFICATION
                }.mapNotNull { it.toActivityStatus() }
            )
        }
    }

    override fun onMessagesRefreshed(messages: MutableList<ChatMessage4>?, flag: Boolean) {

    }

    override fun getName(): String = chatName

    override fun onMessagesMoved(
        oldMessages: MutableList<ChatMessage4>?,
        newMessages: MutableList<ChatMessage4>?,
    ) {

    }

    override fun onMessageReadChanged(message: ChatMessage4?, isRead: Boolean) {

    }

    override fun onMessageStatusChanged(message: ChatMessage4?, status: Int) {

    }

    override fun onMessageReceived(message: ChatMessage4?) {

    }

    override fun onMessageListChanged(
        messages: MutableList<ChatMessage4>?,
        changeInfo: ChangeInfo2?,
    ) {

    }

    override fun onMessagesDeleted(messages: MutableList<ChatMessage4>?) {
        
    }
    
    override fun addListener(listener: ChatObserver?) {
    }


    override fun removeListener(listener: ChatObserver?) {
    }

    override fun onMessageUpdated(
        conversation: Conversation?,
        messages: MutableList<ChatMessage4>?,
        extras: MutableMap<String, Map<String, String?>>?,
        source: Int,
    ) {

    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * The timestamp is in seconds and is scaled to milliseconds, then kept only if its age is at
     * least 1 and below duration; with duration 60000 and current 1000000000000, timestamp
     * 999999970 gives an age of 30000 and is kept, while a future or equal timestamp is dropped.
     */
    fun filterRecent(list: List<ActivityStatusResponse>) {
        val current = System.currentTimeMillis()
        val recents = list.filter { v ->
            val msgTime = v.timestamp * 1000L
            current - msgTime in 1 until expiryPolicy.duration
        }
        // An empty result launches nothing.
        if (recents.isEmpty()) return
        // This starts a separate coroutine, so a caller already running inside a launch does not
        // wait for the update.
        scope.launch {
            ActivityStatusUpdateContinuation(recents).execute()
        }
    }

    override fun onChatStatusChanged(
        conversationId: String?,
        status: Int,
        start: Long?,
        end: Long?,
        extra: Long?,
        eventInfo: ChatEventInfo?,
    ) {
        // Both bounds are required, and conversationId, status, extra and eventInfo are not passed
        // to the task.
        if (start == null || end == null) return
        scope.launch {
            ChatStatusTask(start, end).execute()
        }
    }

    companion object {
        // True when the contact's relation status for this uid is 2.
        @JvmStatic
        fun hasRelationStatusTwo(uid: Long): Boolean {
            // The uid is looked up as a string, and a missing ContactFeature or unknown user
            // returns false before any status check.
            val user: IMUser = ContactFeature.get()?.getUser(uid.toString()) ?: return false
            return ContactFeature.get()?.getRelationStatus(user) == 2
        }
    }
}
