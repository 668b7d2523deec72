/*
 * Holds the chat state for one current conversation and runs generation requests on a background
 * scope. setDraft switches the conversation: it clears the old subscriptions and makes a new uuid
 * and sender. It then feeds last-message loads, changes and message events into the lazily created
 * view model, and restarts a collector that resets the generation state to Idle when the last
 * message can no longer be reused. sendMessage shares one Deferred for all callers with the same
 * request type and message uuid until it finishes. canRecall and canReuseMessage decide by
 * comparing a message's age with the configured timeout.
 */
package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetErrorCardTemplate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class AiChatGenerateService : AiChatSession {

    private val conversationStore = ConversationStore()

    /**
     * Collector started by setDraft; cancelled at the start of every setDraft call, so at most one
     * runs at a time.
     */
    private var updateJob: Job? = null

    /**
     * Starts as Idle; isGenerating treats Generating, AwaitingGeneration and AwaitingSend as busy,
     * while isPaused is true only for AwaitingSend.
     */
    private val generationStateHolder = MutableStateFlow<GenerationState<ChatMessage>>(Idle)

    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the other requests or the
     * scope.
     */
    private val scope = CoroutineScope(CoroutineDispatchers.defaultDispatcher + SupervisorJob())

    /**
     * Built on the first read of any of its flows or on the first conversation switch.
     */
    private val viewModelHolder: Lazy<AiChatViewModel> = lazy {
        createViewModel()
    }

    private var generationController: GenerationController? = null
    private var conversationListener: ConversationRefreshListener? = null
    private var statusProvider: StatusProvider? = null

    private var syncJob: Job? = null

    private val conversationDisposables = CompositeDisposable()

    /**
     * Read once at construction and turned into milliseconds, e.g. 60 seconds gives 60000.
     */
    private val generationTimeoutMillis = AiChatConfig.config().waitGenerationTimeoutInSeconds * 1000L

    @Volatile
    private var messageSender: ChatServiceSender? = null

    @Volatile
    private var chatServiceProvider: ChatServiceProvider? = null

    override var conversationId: String = ""

    /**
     * In-flight requests; an entry is removed on completion only if it still maps to that same
     * Deferred.
     */
    private val pendingRequests = ConcurrentHashMap<GenerationKey, Deferred<Result<Unit>>>()

    override var uuid: String = ""

    override fun isMessageRead(message: ChatMessage): Boolean {
        var conversation: Conversation? = null
        ConversationStore().forConversation(message.conversationId).fetch { conversation = it }
        // Falls back to 0 when the fetch callback has not set the conversation, so only messages
        // with index 0 or below count as read.
        val readIndex = conversation?.readIndex ?: 0L
        return readIndex >= message.index
    }

    override fun isGenerating(): Boolean {
        return generationStateHolder.value is Generating ||
                generationStateHolder.value is AwaitingGeneration ||
                generationStateHolder.value is AwaitingSend
    }

    override fun getMessageCount(): Int {
        return statusProvider?.count() ?: 0
    }

    override fun isNewVpUser(): Boolean? {
        val value = getStateFlow().value
        if (value is SuccessWithSource<*>) {
            // A loaded state with no last message marks a new user.
            return (value.data as MessageWrapper).message == null
        }

        // Without loaded data the cached string decides: empty gives null (unknown), "true" gives
        // true, any other text gives false.
        val cachedValue = AiChatCacheUtils.commonCacheRepo.getString("is_vp_new_user", "")
        return if (cachedValue.isEmpty()) null else cachedValue.toBoolean()
    }

    override fun getGenerationState(): MutableStateFlow<GenerationState<ChatMessage>> {
        return generationStateHolder
    }

    override fun isLoading(): Boolean {
        // False when no controller has been set through setCallbacks.
        return generationController?.isCanceled() == true
    }

    override fun getStateFlow(): MutableStateFlow<GenericTag> {
        return viewModelHolder.value.lastMessage
    }

    override fun deleteMessage(item: ChatMessage): Flow<Unit> {
        AiChatLogger.log(
            "AiChatGenerateService", "cancelGenerate: ${item.msgId}"
        )
        return sendMessage(ChatMessageRequest.CANCEL_GENERATION, item)
    }

    override suspend fun fetchTitle(): String {
        return withContext(CoroutineDispatchers.defaultDispatcher) {
            createConversationJob(this@AiChatGenerateService).await().orThrow().conversationId
        }
    }

    // Reuses the pending request for the same action and message
    override fun sendMessage(type: ChatMessageRequest, message: ChatMessage): Flow<Unit> {
        // The request type is part of the key, so a cancel and a retry on the same message run
        // separately, while repeats of the same action share one job.
        val key = GenerationKey(type, message.uuid)
        // From API 24, computeIfAbsent on the ConcurrentHashMap creates the job atomically; older
        // versions use a double-checked lock on the map.
        val job = if (Build.VERSION.SDK_INT >= 24) {
            pendingRequests.computeIfAbsent(key, ComputeIfAbsentFunction {
                // async starts at once, so the request runs even if the returned flow is never
                // collected.
                scope.async { sendMessage(generationMessages = generateMessages(type, message), message = message) }
            })
        } else {
            pendingRequests[key] ?: synchronized(pendingRequests) {
                pendingRequests[key] ?: scope.async {
                    sendMessage(
                        generateMessages(
                            type,
                            message
                        ), message
                    )
                }.also {
                    pendingRequests[key] = it
                }
            }
        }
        // Registered on every call; remove(key, job) leaves a newer job stored under the same key
        // untouched.
        job.invokeOnCompletion { pendingRequests.remove(key, job) }
        // Cold flow: each collector awaits the shared Deferred, and getOrThrow rethrows a failed
        // result inside the flow.
        return flow {
            this.emit(job.await().getOrThrow())
        }
    }

    override fun getPendingFlow(): MutableStateFlow<NoDataEvent> {
        return viewModelHolder.value.pendingState
    }

    override fun isPaused(): Boolean {
        return generationStateHolder.value is AwaitingSend
    }

    override fun setDraft(newId: String) {
        // The previous collector is always cancelled, even when the id is unchanged, and a new one
        // is launched below.
        updateJob?.cancel()
        // The same id skips resubscription and only restarts the state collector.
        if (conversationId != newId) {
            conversationDisposables.clear()
            conversationId = newId
            uuid = UUID.randomUUID().toString()
            val sender = ChatSessionFactory.create(conversationId, uuid)
            // The sender is looked up once and cached; the volatile field plus the lock on this
            // make the double check hold across threads.
            if (messageSender == null) {
                synchronized(this) {
                    if (messageSender == null) {
                        messageSender = ServiceLocator.provideChatServiceSender() as ChatServiceSender
                    }
                }
            }
            val messageSource = MessageModelObservable(sender)
            val viewModel = viewModelHolder.value
            val currentConversationId = conversationId
            val lastMessageSource = (getRepository() as ChatServiceProvider).observeLastMessage(conversationId)
            // The view model now gets its session from this conversation's sender.
            viewModel.sessionProvider = { sender }
            val loadDisposable = viewModel.repository.loadLastMessage(currentConversationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { viewModel.onLastMessageLoadFailed(it) },
                    onSuccess = { viewModel.onLastMessageLoaded(it) }
                )
            viewModel.disposables.add(loadDisposable)
            // Tracked in both containers so that clearing conversationDisposables on the next
            // switch disposes these subscriptions.
            conversationDisposables.add(loadDisposable)
            // Without a last-message stream only the initial load and the message events update
            // the view model.
            if (lastMessageSource != null) {
                val lastMessageDisposable = lastMessageSource.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {},
                        onNext = { viewModel.onLastMessageChanged(it) }
                    )
                viewModel.disposables.add(lastMessageDisposable)
                conversationDisposables.add(lastMessageDisposable)
            }
            val eventDisposable = messageSource.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onNext = LastMessageUpdater(viewModel)
                )
            viewModel.disposables.add(eventDisposable)
            conversationDisposables.add(eventDisposable)
            // The listener is told only after all subscriptions for the new conversation exist.
            conversationListener?.onConversationChanged(conversationId, uuid)
        }
        // This collector only ever sets Idle; other states come from updateGenerationState
        // callers.
        updateJob = getStateFlow().onEach { state ->
            val lastMessage = ((state as? SuccessWithSource<*>)?.data as MessageWrapper?)?.message
            if (!canReuseMessage(lastMessage)) {
                updateGenerationState(Idle)
            }
        }.launchIn(scope)
    }

    override fun markAsRead(message: ChatMessage): Flow<Unit> {
        AiChatLogger.log("AiChatGenerateService", "regenerate: ")
        return sendMessage(ChatMessageRequest.RETRY_GENERATION, message)
    }

    override fun setPreviewText(text: String) {
        val value = getStateFlow().value
        if (value is SuccessWithSource<*>) {
            // Does nothing until a last message has been loaded.
            generationController?.updatePreview((value.data as MessageWrapper).message, text)
        }
    }

    override fun getLastMessage(): ChatMessage? {
        return generationStateHolder.value.result()?.message
    }

    override fun canRecall(message: ChatMessage): Boolean {
        // For both card types a retried card stays recallable while less than the timeout has
        // passed since its updateTime, or createdAt when that is null; with a 60000 ms timeout,
        // updateTime 1000000 and now 1050000, 50000 < 60000 gives true.
        if (message.msgType == 1821) {
            val content = TemplateParser.parse(message) as VisualPoetErrorCardTemplate?
            if (content != null && content.retried == true) {
                val updateTime = content.updateTime ?: message.createdAt
                return AiChatClock.currentTimeMillis() - updateTime < generationTimeoutMillis
            }
        }
        if (message.msgType == 1820) {
            val content = TemplateParser.parse(message) as VisualPoetBotCardTemplate?
            if (content != null && content.retried == true) {
                val updateTime = content.updateTime ?: message.createdAt
                return AiChatClock.currentTimeMillis() - updateTime < generationTimeoutMillis
            }
        }
        return false
    }

    override fun getChatFlow(): MutableStateFlow<NoDataEvent> {
        return viewModelHolder.value.events
    }

    fun getRepository(): ConversationClientHolder {
        // Created once under a lock on this and then reused from the volatile field.
        return chatServiceProvider ?: synchronized(this) {
            chatServiceProvider ?: ChatServiceProvider(conversationStore).also {
                chatServiceProvider = it
            }
        }
    }

    fun canReuseMessage(message: ChatMessage?): Boolean {
        if (message == null)
            return false

        val elapsedMillis = AiChatClock.currentTimeMillis() - message.createdAt
        // A self-sent message must have succeeded and be at most the timeout old (inclusive, so
        // exactly 60000 ms still passes). Any other message goes through canRecall's retried-card
        // check.
        if (MessageHelper.isSelfSent(message)) {
            return message.isSuccessStatus && elapsedMillis <= generationTimeoutMillis
        }
        return canRecall(message)
    }

    fun setCallbacks(
        callback: DefaultGenerationController,
        refresher: DefaultConversationRefreshListener,
        provider: DefaultStatusProvider
    ) {
        // These are read by isLoading, getMessageCount, setPreviewText and setDraft; until set,
        // those calls fall back to defaults or do nothing.
        generationController = callback
        conversationListener = refresher
        statusProvider = provider
    }

    fun updateGenerationState(state: GenerationState<ChatMessage>) {
        // Set before logging, so the log shows the new state.
        generationStateHolder.value = state
        AiChatLogger.log(
            "AiChatGenerateService", "updateGenerationState: ${generationStateHolder.value}"
        )
    }
}
