package app.ui

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import com.ss.android.ugc.aweme.tako.ccl.model.BotDoc
import com.ss.android.ugc.aweme.tako.ccl.model.EntryDoc
import com.ss.android.ugc.aweme.tako.ccl.model.NovelStatus
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.EntityIntro
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.UpdateUserSettings
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationOtherInfo
import com.ss.android.ugc.aweme.tako.ccl.net.FetchSubConversationListResponse
import com.ss.android.ugc.aweme.tako.ccl.net.GetUserSettingSwitchStatusResponse
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS196S0000000_19
import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.MessageConfig2
import unnamed.MessageUpdate

class ConversationRepository2(
    context: Context,
    val entryDocProvider: () -> EntryDoc,
    var actionDocProvider: () -> ActionDoc,
    val scene: String,
    val bizType: String,
    val sessionKey: String,
    val entityId: Long,
    val entityType: Int,
    val sourceType: Int,
    val pageType: Int,
    val isGroup: Boolean,
    val botName: String,
    val entryPoint: String,
    val entranceInfo: SubConversationEntranceInfo?,
    lifecycle: Lifecycle?
) : MessageFactory {

    val createdAt: Long = System.currentTimeMillis()

    val repository: MessageOperatorHandler = MessageOperatorHandler(
        appContext = context,
        entryId = entryDocProvider().entryId,
        entryDocProvider = entryDocProvider,
        entityId = entityId,
        entityType = entityType,
        entryPoint = entryPoint
    )

    var initialized: Boolean = true

    init {
        TakoLogger.log(AFwS196S0000000_19.`get$arr$`(705), false)
    }

    var eventChannel: EventFlow2<Any?> = ChannelFactory2.create<Any?>(
        capacity = 20,
        overflow = 20
    )

    val conversationResult: DeferredValue<MessageConfig2> = repository.conversationDeferred
    val messageChannel: EventFlow2<Message> = repository.messageFlow

    val scope: CoroutineScope2 = lifecycle?.coroutineScope ?: EmptyCoroutineScope.INSTANCE

    var pendingCount: Int? = 0

    var hasPendingChanges: Boolean = false

    var isSyncing: Boolean = false

    var pageOffset: Int = 0

    var pageSize: Int = 0

    companion object {
        @Volatile
        var pendingMessageResults: ConcurrentHashMap<String, DeferredValue<BotSessionRecord>> = ConcurrentHashMap()
        @Volatile
        var pendingSendResults: ConcurrentHashMap<String, DeferredValue<MessageUpdate>> = ConcurrentHashMap()
        @Volatile
        var pendingReadFlags: ConcurrentHashMap<String, BooleanDeferred<Boolean>> = ConcurrentHashMap()
        @Volatile
        var pendingRecallFlags: ConcurrentHashMap<String, BooleanDeferred<Boolean>> = ConcurrentHashMap()
        @Volatile
        var conversationFlags: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

        @Volatile
        var messageCache: ConcurrentHashMap<String, BotSessionRecord> = ConcurrentHashMap()

        @Volatile
        var conversationCache: ConcurrentHashMap<String, MessageConfig2> = ConcurrentHashMap()

        @Volatile
        var participantIds: ConcurrentHashMap<String, Set<String>> = ConcurrentHashMap()

        val cacheKeys: TakoCacheStore = TakoCacheStore()

        val pendingKeys: MutableList<String> = mutableListOf()

        var cachedMessage: Message? = null
        var cachedReplyMessage: Message? = null
        var cachedConversationId: String? = null

        suspend fun sendMessageWithDefaults(
            x: ConversationRepository2,
            listType: Int = TakoPerfMessageCountHolder.DEFAULT_LIST_TYPE,
            onSending: Function1<BotSessionRecord, Unit>,
            callback: TakoSendResultCallback? = null
        ) {
            x.repository.pushRequest(
                TakoMessageFactory.createFunctionRequest(listType, x, null, onSending, callback)
            )
        }
    }

    suspend fun fetchConversation(): MessageConfig2 {
        return repository.loadConfig()
    }

    fun findLatestMessage(query: String): Message? {
        val messages = repository.dbHolder.get().queryByConversation(query)
        return if (messages.isEmpty()) {
            null
        } else {
            MessageRecordMapper.toMessage(ListProtector.get(messages, 0))
        }
    }

    suspend fun fetchSwitchStatus(): GetUserSettingSwitchStatusResponse {
        val config = fetchConversation()
        val resp = TakoRepository.fetchUserSettingSwitch(0, config.conversationId)
        resp.switchStatus?.let { if (SwitchStatusUtils.isValid(it)) repository.updateSwitchStatus(0, 0, it) }
        return resp
    }

    suspend fun syncMessages(z: CarryCardBuilderState) {
        val request = TakoMessageFactory.buildCarryRequest(z, this)
        repository.pushRequest(request)
    }

    suspend fun sendMessage(ref: Message, results: List<Message>) {
        val request = TakoMessageFactory.createListRequest(
            ref = ref,
            currentService = this,
            results = results
        )
        repository.pushRequest(request)
    }

    override fun createMessage(
        content: String,
        aweme: Aweme?,
        results: List<TakoVideoItem>?,
        reasoningContent: String,
        currentService: ConversationRepository2,
        stream: Boolean,
        extraParams: Map<String, String>,
        replyToMessageId: String?,
        actionDoc: ActionDoc
    ): MessageActionImpl {
        return TakoMessageFactory.createAwemeRequest(
            content = content,
            aweme = aweme,
            results = results,
            reasoningContent = reasoningContent,
            currentService = currentService,
            stream = stream,
            extraParams = extraParams,
            replyToMessageId = replyToMessageId,
            actionDoc = actionDoc
        )
    }

    override fun createFunctionRequest(
        listType: Int,
        currentService: ConversationRepository2,
        contextMessage: Message?,
        resultCallback: Function1<BotSessionRecord, Unit>,
        completionCallback: TakoSendResultCallback?
    ): MessageActionImpl {
        return TakoMessageFactory.createFunctionRequest(
            listType = listType,
            currentService = currentService,
            contextMessage = contextMessage,
            resultCallback = resultCallback,
            completionCallback = completionCallback
        )
    }

    suspend fun updateNovelStatus(
        s: NovelStatus,
        t: BotDoc,
        onResult: NovelStatusCallback?
    ) {
        val operation = MessageActionImpl(
            actionType = 15,
            currentService = this,
            botDoc = t,
            novelStatus = s,
            novelCallback = onResult
        )
        repository.pushRequest(operation)
    }

    suspend fun markConversationRead(
        switchValue: Int,
        version: Int,
        updateSource: String,
        callbackId: String
    ) {
        repository.updateSwitchStatus(switchValue, version, updateSource)
        val conversationId = fetchConversation().conversationId
        TakoRepository.updateUserSetting(switchValue, version, conversationId, callbackId)
    }

    suspend fun sendAction(z: CarryCardBuilderState, s: String, s1: String, z1: Boolean, doc: ActionDoc) {
        hasPendingChanges = true

        val request = TakoMessageFactory.buildActionUpSyncRequest(this, z, s, s1, z1, doc)
        repository.pushRequest(request)
    }

    suspend fun searchSuggestions(
        query: String,
        onReasoning: Boolean,
        onContent: Boolean,
        extraParams: Map<String, String>,
        allowFallback: Boolean,
        onResult: Function1<TakoSug, Unit>
    ) {
        val cardParams = mutableMapOf("expected_card_type" to query)
        val operation = MessageActionImpl(
            actionType = 5,
            onSuggestionsResult = onResult,
            currentService = this,
            requestParams = cardParams,
            onComplete = onContent,
            extraParams = extraParams,
            onDelta = onReasoning,
            stream = allowFallback
        )
        repository.pushRequest(operation)
    }

    suspend fun fetchSubConversations(pageSize: Int, offset: Long): FetchSubConversationListResponse {
        val cache = fetchConversation()
        val response = TakoRepository.fetchSubConversationList(cache.conversationId, offset, pageSize)
        val total = response.subConversations?.size ?: 0
        val mergedList = ArrayList<ConversationInfo>()
        if (offset <= 0L) {
            val localEntities = repository.dbHolder.get().querySubConversations(cache.conversationId)
            val localItems = localEntities.map { entity ->
                val videoJson = entity.relatedVideoJson
                val video: BaseVideo? = if (videoJson != null) {
                    try {
                        if (!TextUtils.isEmpty(videoJson)) {
                            JsonConverter10.get().fromJson(videoJson, BaseVideo::class.java)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                ConversationInfo(
                    entity.conversationId, 0L, null, 0L, ConversationOtherInfo(0, 0L, false),
                    UpdateUserSettings(false, false, 0, false, false, false, "", false),
                    cache.botSource, cache.botId, entity.subConversationId, entity.conversationTitle,
                    entity.unreadCount, entity.latestMessageTime, video
                )
            }
            mergedList += localItems
        }
        response.subConversations?.forEach { it.botId = cache.botId; it.botSource = cache.botSource }
        response.subConversations?.forEach { item ->
            var relatedVideoJson: String? = ""
            try {
                relatedVideoJson = item.relatedVideo?.let { JsonConverter10.get().toJson(it) }
            } catch (e: Exception) {
                // an unserializable video is stored as an empty string
            }
            repository.dbHolder.get().upsert(SubConversationEntity2(conversationId = item.conversationId, subConversationId = item.subConversationId.orEmpty(), readTime = item.readCursor, latestMessageTime = item.latestMessageTime, unreadCount = item.unreadCount, relatedVideoJson = relatedVideoJson, conversationTitle = item.conversationTitle, readCursor = item.readCursor))
        }
        return FetchSubConversationListResponse(
            ListUtils17.mergeLists(response.subConversations.orEmpty(), mergedList),
            response.hasMore,
            response.totalUnreadCount,
            total
        )
    }

    suspend fun sendEntityReply(
        recommendationStyle: Long,
        behaviorScore: String,
        entityId: String,
        onWarm: Function1<TakoSug, Unit>,
        onCold: Function1<EntityIntro, Unit>,
        traceIdOverride: Int?
    ) {
        val entityParams = mutableMapOf(
            "server_seq" to recommendationStyle.toString(),
            "entity_word" to behaviorScore,
            "reply_msg_id" to entityId
        )

        val replyAction = MessageActionImpl(
            actionType = 14,
            callback2 = onWarm,
            callback = onCold,
            logId = traceIdOverride,
            currentService = this,
            requestParams = entityParams
        )
        repository.pushRequest(replyAction)
    }

    suspend fun sendTextMessage(
        text: String,
        begin: String,
        extraParams: String?,
        messageId: String,
        replyToMessageId: String,
        clientIdOverride: String
    ) {
        hasPendingChanges = true
        if (extraParams.isNullOrEmpty()) {
            MessageOperatorHandler.TAG
            TakoLogger.log(AFwS196S0000000_19.`get$arr$`(706), false)
            return
        }
        val request = TakoMessageFactory.createActionRequest(begin, text, this, extraParams, messageId, replyToMessageId, clientIdOverride, ActionDoc(0L, ""), 220)
        repository.pushRequest(request)
    }

    suspend fun sendVideoMessage(
        entityId: Aweme?,
        results: List<TakoVideoItem>?,
        videoId: String,
        content: String,
        stream: Boolean,
        extraParams: Map<String, String>,
        replyToMessageId: String
    ) {
        hasPendingChanges = true
        if (entityId == null && results.isNullOrEmpty()) return
        val request = createMessage(videoId, entityId, results, content, this, stream, extraParams, replyToMessageId, ActionDoc(0L, ""))
        repository.pushRequest(request)
    }

    suspend fun initConversation(
        listType: Int = TakoPerfMessageCountHolder.DEFAULT_LIST_TYPE,
        requestFunctions: Boolean = true,
        syncState: Boolean = false,
        forceRefresh: Boolean = false,
        readCursor: Int = 0,
        filter: (String) -> Boolean = { true },
        keepRecord: Boolean = false,
        callback: TakoSendResultCallback? = null
    ): Boolean {
        val config = repository.prepareConversation(filter, forceRefresh)
        repository.attachService(this)
        conversationCache[TakoCacheStore.buildKey(config.botSource, config.botId, null)] = config
        if (requestFunctions) {
            val request = createFunctionRequest(
                listType,
                this,
                null,
                { record -> if (keepRecord) messageCache[sessionKey] = record },
                callback
            )
            repository.pushRequest(request)
        }
        if (!syncState) {
            return config.created
        }
        repository.pushRequest(TakoMessageFactory.createStateRequest(this, true, readCursor, LinkedHashMap()))
        repository.pushRequest(TakoMessageFactory.createRefreshRequest(this))
        return config.created
    }

    override fun createStateRequest(
        currentService: ConversationRepository2,
        includeVariables: Boolean,
        readCursor: Int,
        extraParams: Map<String, String>
    ): MessageActionImpl = TakoMessageFactory.createStateRequest(currentService, includeVariables, readCursor, extraParams)

    override fun createServerStatusRequest(
        ref: Message,
        currentService: ConversationRepository2,
        needAck: Boolean,
        onResult: Map<String, String>,
        callback: String,
        onError: ActionDoc
    ): MessageActionImpl = TakoMessageFactory.createServerStatusRequest(ref, currentService, needAck, onResult, callback)

}
