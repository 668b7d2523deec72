package app.ui

import android.os.SystemClock
import com.bytedance.im.core.proto.MessageBody
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS5S0201100_28
import kotlin.text.a0

class MessageRequestManager(
	val context: DelegatingImContext,
) : MessageRequestManager3, MessageRequestDataSource2 {

	val imComponent: ImComponent2
	
	val conversationComponent: ConversationComponent
	
	val conversationCache: ConversationLruCache<String, Conversation3>
	
	val pendingConvIds: MutableSet<String>
	
	val requestModels: MutableSet<MessageRequestConversationModel2>
	
	val convCacheLazy: DeferredValue2<NoticeIndex>
	
	var loadForColdStart: Boolean = false
	
	var dataObserver: MessageRequestDataObserver? = null
	
	val localStrangerFlags: MutableMap<String, Boolean>

	val managerJob: CoroutineContextHolder2
	
	val managerScope: ScopeHolder
	
	
	val convMapLazy: DeferredValue2<NoticeIndex> = LazyFactory2.lazyValue(AwS548S0100000_21(this, 667))

	init {
		this.conversationComponent = this.context.syncState
		this.imComponent = this.conversationComponent.imComponent
		this.conversationCache = ConversationLruCache(this.context.featureConfig.cacheSize)
		this.pendingConvIds = CopyOnWriteArraySet()
		this.requestModels = CopyOnWriteArraySet()
		this.convCacheLazy = LazyFactory2.lazyValue(AwS548S0100000_21(this, 666))
		this.localStrangerFlags = ConcurrentHashMap()
		this.managerJob = JobFactory.create()
		val backgroundDispatcher = if (this.context.featureConfig.abrReady.useCustomDispatcher) {
			val executor = ViewUtils5.newExecutor()
			ExecutorDispatcher3(executor)
		} else {
			CoroutineDispatchers.defaultDispatcher
		}
		this.managerScope = CoroutineScopeFactory2.create(backgroundDispatcher + this.managerJob)
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "init, start observe conversation list model"
		)
	}

	override fun setInitialized(notifyDataChange: Boolean) {
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "reset， notifyDataChange: $notifyDataChange"
		)
		JobCanceller2.cancel(this.managerJob)
		this.pendingConvIds.clear()
		this.conversationCache.trimTo(-1)
		val convCache = getConvCache()
		convCache.byId.clear()
		if (convCache.isPartitioned) {
			for (partition in convCache.partitions.values) {
				partition.clear()
			}
		}
		this.localStrangerFlags.clear()
		this.loadForColdStart = false
		if (notifyDataChange) {
			scheduleNotify()
		}
	}

	override fun getConversation(conversationId: String?): Conversation3? {
		if (conversationId.isNullOrEmpty()) {
			return null
		}
		this.conversationCache.get(conversationId)?.let {
			return it
		}
		for (model in this.requestModels) {
			val conv = model.convMap[conversationId]
			if (conv != null) {
				ImLogger3.log(
					model.context.logger, "MessageRequestConversationModel",
					"getConversation id = ${conversationId}, res = $conv"
				)
				this.conversationCache.put(conversationId, conv)
				return conv
			}
		}
		return null
	}

	override fun isStrangerMessage(message: ChatMessage4?): Boolean {
		return message?.let { chatMessage ->
			val uidString: String = this.context.uid.toString()

			uidString == chatMessage.ext?.get("stranger") ||
				uidString == chatMessage.ext?.get("filtered")
		} ?: false
	}

	override fun queryMessageRequests(
		convListType: ChatListFeed,
		query: MessageRequestQuery
	): List<Conversation3> {
		return context.syncState.imComponent.messageModel.conversationRepo.queryMessageRequests(
			1000,
			convListType,
			query
		)
	}

	override fun onConversationUpdated(conversation: Conversation3) {
		onUpdateConversation(conversation)
		scheduleNotify()
	}

	override fun registerDataObserver(observer: MessageRequestDataObserver) {
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "registerMessageRequestDataObserver observer = $observer"
		)
		this.dataObserver = observer
	}

	override fun refreshLocalStranger(event: ChatListObserver, forceRefresh: Boolean) {
		if (this.context.featureConfig.abrReady.useCustomDispatcher && event is BlockedStatusChanged) {
			val oldKeys = mutableListOf<String>()
			val keys = this.localStrangerFlags.keys
			keys.forEach { key ->
				if (a0.LJJIIJZLJL(key, event.prefix, false)) {
					oldKeys.add(key)
				}
			}
			oldKeys.forEach { oldKey ->
				localStrangerFlags[oldKey] = event.isBlocked
			}
		}
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "in refreshLocalStranger, loadForColdStart = $loadForColdStart"
		)
		if (!this.loadForColdStart) {
			refreshWhenColdStart()
		} else if (forceRefresh) {
			scheduleNotify()
		}
	}

	override fun refreshWhenColdStart() {
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "refreshWhenColdStart reason = 0"
		)
		if (this.loadForColdStart) {
			ImLogger3.log(
				context.logger,
				"MessageRequestManager", "loadForColdStart = true, just return"
			)
			return
		}
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "loadAllConvs"
		)
		CoroutineLauncher6.launch(this.managerScope, null, null,
			LoadAllConversations(this, null), 3
		)
	}

	override fun deleteByIds(deletedIds: List<String>) {
		if (deletedIds.isEmpty()) {
			return
		}
		for (deletedConvId in deletedIds) {
			this.conversationCache.remove(deletedConvId)
			this.pendingConvIds.remove(deletedConvId)
			this.convCacheLazy.value.removeById(deletedConvId)
			ImLogger3.log(
				context.logger,
				"MessageRequestManager", "onBatchDeleteConversations: convId = $deletedConvId"
			)
		}
		for (model in this.requestModels) {
			for (deletedConvId in deletedIds) {
				ImLogger3.log(
					model.context.logger,
					"MessageRequestConversationModel",
					"onBatchDeleteConversations: type = ${model.type}, convId = $deletedConvId"
				)
				model.convMap.remove(deletedConvId)
			}
			for (manager in model.observers) {
				manager.updateSelection(deletedIds, false)
			}
		}
		scheduleNotify()
	}

	override fun getConversationCount(): Int {
		return this.convCacheLazy.value.byId.size
	}

	override fun getConversationIds(): List<String> {
		return ListUtils17.toList(this.convCacheLazy.value.byId.keys)
	}

	override fun onNewMessage(
		messageType: Int,
		messageBody: MessageBody
	) {
		ImLogger3.log(
			context.logger, "MessageRequestManager",
			"handleStrangerTransfer, inbox = $messageType, " +
				"convId = ${messageBody.conversation_id}, " +
				"convShortId = ${messageBody.conversation_short_id}, " +
				"convType = ${messageBody.conversation_type}"
		)
		val conversationId = messageBody.conversation_id
		val conversationShortId = messageBody.conversation_short_id
		val conversationType = messageBody.conversation_type
		if (conversationId == null || conversationShortId == null || conversationType == null) {
			ImLogger3.log(
				context.logger, "MessageRequestManager",
				"handleStrangerTransfer, " +
					"some required data is null for the messageBody, " +
					"conversation_id is null: ${messageBody.conversation_id == null}, " +
					"conversation_short_id is null: ${messageBody.conversation_short_id == null}, " +
					"conversation_type is null: ${messageBody.conversation_type == null},"
			)
			return
		}
		val nnMessageAttr = conversationShortId to conversationType
		val arguments = mapOf(conversationId to nnMessageAttr)
		fetchConversations(arguments, null)
	}

	override fun updateConversations(conversations: List<Conversation3>) {
		for (conversation in conversations) {
			onUpdateConversation(conversation)
		}
		scheduleNotify()
	}

	override fun handleMessage(message: MessageBody?): Boolean {
		return if (message != null &&
			message.message_type == MessageType.MESSAGE_TYPE_MODE_CHANGE.value
		) {
			true
		} else {
			false
		}
	}

	override fun containsConversation(conversation: Conversation3): Boolean {
		return if (conversation.isStranger &&
			!context.featureConfig.messageRequestConfig.isStrangerFilterEnabled()
		) {
			true
		} else
			conversation.isRisky && context.featureConfig.messageRequestConfig.isFinished()
	}

	override fun notifyConversationsChanged(conversations: List<Conversation3>) {
		for (model in this.requestModels) {
			for (manager in model.observers) {
				manager.onConversationsChanged(
					conversations
				)
			}
		}
	}

	override fun loadMoreConversation(
		messageType: Int,
		conversation: Conversation3,
		callback: AwS5S0201100_28?
	) {
		val conversationId = conversation.conversationId
		if (conversationId == null) {
			return
		}
		val nnMessageAttr =
			conversation.conversationShortId to conversation.conversationType
		val arguments = mapOf(conversationId to nnMessageAttr)
		fetchConversations(arguments, callback)
	}

	override fun updateMemoryConversation(conversation: Conversation3) {
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "updateMemoryConversation, convId = ${conversation.conversationId}"
		)
		onConversationUpdated(conversation)
	}

	override fun addObserver(model: MessageRequestConversationModel2) {
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "registerMessageRequestModel: ${model.type}"
		)
		this.requestModels.add(model)
	}

	override fun getMessageRequests(convListType: ChatListFeed): List<MessageRequestSimConvInfo> {
		return ListUtils17.toList(
			getConvMap(convListType).values
		)
	}

	override fun refreshConversations(
		convInfos: List<String>,
		pushMode: PushMode,
		callback: ((MessageSendReporter3) -> Unit)?
	) {
		val conversations = mutableListOf<Pair<String, Pair<Long, Int>>>()
		convInfos.forEach {
			this.convCacheLazy.value.byId[it]?.let { conv ->
				conversations.add(it to (conv.sortIndex to conv.priority))
			}
		}
		fetchConversations(conversations.toMap(), callback)
	}

	override fun removeObserver(model: MessageRequestConversationModel2) {
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "unregisterMessageRequestModel: ${model.type}"
		)
		this.requestModels.remove(model)
	}

	fun getConvMap(type: ChatListFeed): Map<String, MessageRequestSimConvInfo> {
		val convMap: NoticeIndex = getConvCache()
		if (convMap.isPartitioned) {
			return convMap.partitions[type] ?: emptyMap()
		} else {
			val map = mutableMapOf<String, MessageRequestSimConvInfo>()
			convMap.byId.iterator().forEach {
				if (it.value.matchesRiskLevel(type)) {
					map[it.key] = it.value
				}
			}
			return map
		}
	}

	fun getConvCache(): NoticeIndex {
		return convCacheLazy.value
	}

	suspend fun filterNewConversations(
		input: Map<String, MessageRequestSimConvInfo>,
		cache: MutableMap<String, Boolean>
	): List<MessageRequestSimConvInfo> {
		// Only conversations without a cached status are queried, 500 ids per request
		val needFetchMap = input.filter { cache[it.value.conversationId] == null }

		val feedUids = ListUtils17.toList(needFetchMap.keys)
		val feedChunks = feedUids.chunked(500)

		val feedStatusChunks: List<Map<String, Boolean>> = feedChunks.map { chunk ->
			context.featureConfig.messageRequestConfig.fetch(chunk)
		}
		val merged = LinkedHashMap<String, Boolean>()
		for (chunk in feedStatusChunks) {
			merged.putAll(chunk)
		}
		merged.entries.forEach { cache[it.key] = it.value == true }

		return input.values.filter {
			!it.isMute && cache[it.conversationId] != true
		}
	}

	suspend fun filterConversations(input: Map<String, MessageRequestSimConvInfo>): List<MessageRequestSimConvInfo> {
		val feedUids = ListUtils17.toList(input.keys)
		val feedStatus = context.featureConfig.messageRequestConfig.fetch(feedUids)

		val stickedConvList = mutableListOf<MessageRequestSimConvInfo>()
		for (msg in input.values) {
			if (!msg.isMute && feedStatus[msg.conversationId] != true) {
				stickedConvList.add(msg)
			}
		}
		return stickedConvList
	}

	suspend fun notifyDataUpdate() {
		val startTime = SystemClock.uptimeMillis()
		val info = provideMessageRequestData()
		ImLogger3.log(
			context.logger,
			"MessageRequestManager", "notifyMessageRequestDataUpdate\n messageRequestData = $info notify update"
		)
		val observer = this.dataObserver
		observer?.onMessageRequestDataUpdated(info)
		if (context.syncState.monitor.eventTracker.shouldSample(0.01f)) {
			EventBuilder19(this.context).apply {
				event("new_message_request_update_conversation_cost")
				param(this@MessageRequestManager.getConvCache().byId.size, "message_request_count")
				param(SystemClock.uptimeMillis() - startTime, "cost_time")
			}.emit()
		}
	}

	fun fetchConversations(
		conversations: Map<String, Pair<Long, Int>>,
		callback: ((MessageSendReporter3) -> Unit)?
	) {
		synchronized(this) {
			val isRequest = AFwS264S0000000_28.`get$arr$`(291)

			val conversationMap = mutableMapOf<String, Conversation3?>()
			val attrToFetch = mutableMapOf<String, Pair<Long, Int>>()
			conversations.forEach {
				var conversation = this.conversationComponent.database.store.find(it.key)
				if (conversation == null) {
					conversation =
						imComponent.messageModel.conversationRepo
							.fetchConversation(it.key, true)
				}

				conversationMap[it.key] = conversation
				// Unknown conversations, request conversations and already tracked ones are transferred
				if (conversation == null || isRequest(conversation) ||
					this.convCacheLazy.value.byId.containsKey(it.key)
				) {
					attrToFetch[it.key] = it.value
				}
			}

			if (attrToFetch.isEmpty()) {
				callback?.invoke(MessageSendReporter3(null))
				return
			}
			context.conversationCache.enqueue(
				MessageRequestTransfer(
					startKeyInfos = attrToFetch,
					messageRequestManager = this,
					conversationMap = conversationMap,
					isRequest = isRequest,
					callback = callback
				),
				MessageLoadCallback2(this, 9),
				false,
				context.config.executor
			)
		}
	}

	suspend fun provideMessageRequestData(): MessageRequestData {
		ImLogger3.log(
			context.logger,
			"MessageRequestManager",
			"provideMessageRequestData, " +
				"convMap.size = ${getConvCache().byId.size}\n" +
				ChatListFeed.values().fold("") { result, type ->
					result + "    type = $type mapSize = ${getMessageRequests(type).size}\n"
				}
		)
		if (context.featureConfig.messageRequestConfig.isFinished()) {
			ImLogger3.log(
				context.logger, "MessageRequestManager",
				"filtered request enable is true"
			)
			var lastMsg: ChatMessage4? = null
			val statMap1 = mutableMapOf<ChatListFeed, CountInfo>()
			val filteredMap = mutableMapOf<ChatListFeed, List<MessageRequestSimConvInfo>>()
			ChatListFeed.values().forEach { type ->
				val convMap = getConvMap(type)
				filteredMap[type] = if (context.featureConfig.abrReady.useCustomDispatcher) {
					filterNewConversations(convMap, localStrangerFlags)
				} else {
					filterConversations(convMap)
				}

				statMap1[type] = CountInfo(
					convMap.size,
					convMap.values
						.filter { conv ->
							conv.unreadCount > 0
						}
						.map { conv ->
							conv.lastUpdateTime
						},
					filteredMap[type]
						?.filter { conv ->
							conv.unreadCount > 0
						}
						?.map { conv ->
							conv.lastUpdateTime
						} ?: emptyList()
				)
				for (value in convMap.values) {
					val msg = value.lastShowMsg ?: continue
					if (msg.createdAt > (lastMsg?.createdAt ?: 0L)) {
						lastMsg = msg
					}
				}
			}
			val notFilteredMaxTime =
				getConvMap(ChatListFeed.STRANGER_NOT_RISKY).values
					.maxOfOrNull { it.lastUpdateTime } ?: -1L
			val filteredMaxTime =
				filteredMap[ChatListFeed.STRANGER_NOT_RISKY]
					?.maxOfOrNull { it.lastUpdateTime } ?: -1L

			return MessageRequestData(
				statMap1,
				notFilteredMaxTime,
				filteredMaxTime,
				lastMsg
			)
		}

		val allConvMap = getConvMap(ChatListFeed.ALL_STRANGER)
		val allFilteredData = if (context.featureConfig.abrReady.useCustomDispatcher) {
			filterNewConversations(allConvMap, localStrangerFlags)
		} else {
			filterConversations(allConvMap)
		}
		val allUnreadInfo = allConvMap.values
			.filter { conv ->
				conv.unreadCount > 0
			}
			.map { conv ->
				conv.lastUpdateTime
			}
		val filteredUnreadInfo = allFilteredData
			.filter { conv ->
				conv.unreadCount > 0
			}
			.map { conv ->
				conv.lastUpdateTime
			}
		val allStat = CountInfo(allConvMap.size, allUnreadInfo, filteredUnreadInfo)
		// Without filtered requests the stranger views share one statistic
		val statMap2 = mutableMapOf(
			ChatListFeed.STRANGER_NOT_RISKY to allStat,
			ChatListFeed.ALL_STRANGER to allStat,
			ChatListFeed.ALL_RISKY to CountInfo(0)
		)
		var lastMsg: ChatMessage4? = null
		for (value in allConvMap.values) {
			val msg = value.lastShowMsg ?: continue
			if (msg.createdAt > (lastMsg?.createdAt ?: 0L)) {
				lastMsg = msg
			}
		}
		val allMaxTime = allConvMap.values.maxOfOrNull { it.lastUpdateTime } ?: -1L
		val filteredMaxTime = allFilteredData.maxOfOrNull { it.lastUpdateTime } ?: -1L

		return MessageRequestData(
			statMap2,
			allMaxTime,
			filteredMaxTime,
			lastMsg
		)
	}

	fun scheduleNotify() {
		CoroutineLauncher6.launch(this.managerScope, null, null,
			ProvideMessageRequestCoroutine(this, null), 3
		)
	}

	fun onUpdateConversation(conversation: Conversation3) {
		val cache = ConversationSnapshotMapper.toSnapshot(conversation)
		ImLogger3.log(
			context.logger,
			"MessageRequestManager",
			"onUpdateConversation: convId = ${conversation.conversationId} convInfo = $cache"
		)
		val localExt = conversation.localExt
		if (localExt != null &&
			localExt.containsKey("s:conv_wait_info")
		) {
			ImLogger3.log(
				context.logger,
				"MessageRequestManager", "onUpdateConversation conv is waiting info, just return"
			)
			return
		}
		if (!containsConversation(conversation)) {
			ImLogger3.log(
				context.logger,
				"MessageRequestManager", "not message request, just return"
			)
			this.convCacheLazy.value.removeById(conversation.conversationId)
			return
		}
		this.context.syncState
			.database.conversationDao.isValidConversation(
				false,
				conversation.conversationId,
				conversation.lastShowMessage,
				conversation.minIndex
			).takeIf {
				!it
			}?.let {
				ImLogger3.log(
					context.logger,
					"MessageRequestManager", "conversation is invalid, just return"
				)
				return
			}
		this.conversationCache.put(conversation.conversationId, conversation)
		for (model in this.requestModels) {
			ImLogger3.log(
				model.context.logger,
				"MessageRequestConversationModel",
				"onUpdateConversation, type = ${model.type} " +
					"lastMsg = ${conversation.lastShowMessage?.content} " +
					"convId = ${conversation.conversationId} convShortId = ${conversation.conversationShortId}"
			)
			if (conversation.filterConversation(
					model.type,
					model.context
				) == null
			) {
				if (model.convMap.containsKey(conversation.conversationId)) {
					ImLogger3.log(
						model.context.logger,
						"MessageRequestConversationModel", "not this type, return"
					)
					model.convMap.remove(conversation.conversationId)
					for (observer in model.observers) {
						observer.updateSelection(
							Collections.singletonList(
								conversation.conversationId
							), false
						)
					}
				}
				continue
			}
			model.convMap[conversation.conversationId] = conversation
			for (observer in model.observers) {
				observer.onConversationChanged(
					conversation
				)
			}
		}
		this.convCacheLazy.value.put8(conversation.conversationId, cache)
	}

}
