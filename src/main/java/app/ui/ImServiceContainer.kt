package app.ui

import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS555S0100000_28

class ImServiceContainer(
    session: ConversationSession,
    val sessionManager: IMSessionManager,
    imLog: ImLogger
) : ConversationLoader2(session) {
    private val protocolLambda: AwS555S0100000_28 = AwS555S0100000_28(this, 1428)

    private val messageRequestManager = MessageRequestManagerProxy(protocolLambda, imLog)
    private val unreadCountHelper = UnreadCountHelperProxy(protocolLambda, imLog)
    private val mediaStore = ConversationListModelProxy(protocolLambda, imLog)
    private val eventHub = ObserverUtilsProxy(protocolLambda, imLog)
    private val sessionCache = HandlerCenterProxy(sessionManager)
    private val displayTypeStore = ConversationKvModelProxy(sessionManager, AFwS264S0000000_28.`get$arr$`(388))
    private val urlStore = ConversationKvModelProxy(sessionManager, AFwS264S0000000_28.`get$arr$`(387))

    private val cacheStore = MsgKvProxy(sessionManager)
    private val syncStore = MessageOperatorModelProxy(sessionManager)
    private val uploadStore = MsgPropertyProxy(sessionManager)
    private val downloadStore = ConvPrefetchIdProxy(sessionManager)
    private val reactionStore = ValidConvCheckerProxy(sessionManager)

    init {
        // Constructed for its side effects only; the instance is not kept.
        SessionWarmer(sessionManager)
    }

    private val contactStore = DebugToolProxy(sessionManager)
    private val groupStore = DbMigrationProxy(sessionManager)
    private val typingStore = UseCaseCenterProxy(sessionManager)
    private val groupSettingsStore = NotifyStoreProxy(sessionManager)
    private val readStore = RemoteFetcherProxy(sessionManager)

    override fun getMessageStore(): MessageRequestDataSource2 = messageRequestManager

    override fun getConversationStore(): UnreadCountSource = unreadCountHelper

    override fun getMediaStore(): ConversationListModel = mediaStore

    override fun getEventHub(): InboxManagerApi = eventHub

    override fun getDisplayTypeStore(): ImSettingsStore = displayTypeStore

    override fun getUrlStore(): ImSettingsStore = urlStore

    override fun getCacheStore(): ImportantMsgStore = cacheStore

    override fun getSyncStore(): MessageStore = syncStore

    override fun getUploadStore(): UploadStore = uploadStore

    override fun getDownloadStore(): DownloadStore = downloadStore

    override fun getReactionStore(): ReactionStore = reactionStore

    override fun getSessionCache(): MessageExtStore = sessionCache

    override fun getContactStore(): ExtraParamsProvider4 = contactStore

    override fun getGroupStore(): MigrationHelper2 = groupStore

    override fun getNotifyStore(): ConversationDataSource5 = typingStore

    override fun getBridgeStore(): BridgeStore = groupSettingsStore

    override fun getReadStore(): LinkContext = readStore

    override fun createSyncTask(
        conversationId: String,
        serverMsgIds: IntArray,
        conversationType: Int,
        members: List<out Message2>
    ): MessageListCallback = SyncTaskImpl(sessionManager, conversationId, serverMsgIds, conversationType, members)

    override fun createUploadTask(
        conversationId: String,
        uploadToTos: Boolean,
        isEncrypted: Boolean
    ): UploadTask = UploadTaskImpl(sessionManager, conversationId, uploadToTos, isEncrypted)

    override fun createTask(callback: MessageRequestDataSource): MessageRequestModel = MessageRequestConvModelProxy(sessionManager, callback)

    override fun createConversation(conversationId: String): ChatConversationManager = ConversationModelProxy(sessionManager, conversationId)

    override fun addListener(receiptListener: ReceiptEventListener) {
        val hub = eventHub
        hub.receiptListeners.add(receiptListener)
        val observer = hub.currentObserver()
        if (observer != null) {
            observer.receiptListeners.add(receiptListener)
        }
    }

    override fun sendTypingHint(conversationId: String) {
        val session = sessionManager.findSession("ServiceProviderProxy") ?: return
        session.pullScheduler.sendTypingHint(conversationId)
    }

    override fun clearTyping(conversationId: String) {
        val session = sessionManager.findSession("ServiceProviderProxy") ?: return
        session.pullScheduler.clearTyping(conversationId)
    }
}
