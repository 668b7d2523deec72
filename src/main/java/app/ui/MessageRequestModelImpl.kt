/*
 * Backs the message request inbox: list queries, key lookups and persistence are forwarded to
 * context.repository, while single accepts, batch accepts and auto-accepts run as tasks on a
 * coroutine scope. The object registers itself as a repository listener and a network observer on
 * construction, so repository updates arrive in onMessageUpdate and a reconnect triggers a
 * throttled reload. onMessageUpdate auto-accepts new request ids when the inbox type is the
 * business inbox, then passes the update on to the observers held in listeners.
 * postChatStrangeUnlimit2 sends the unlimit request, singly or in a batch, and pushes the ids that
 * succeeded to the repository, the callback and the observers.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.common.model.BatchStrangerUnlimitResponse
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch

class MessageRequestModelImpl(
    private val context: ConversationRepository,
) : MessageRequestService,
    MessageRequestDataObserver,
    MessageRequestRepository {

    /**
     * Observers for update and id-change events; the copy-on-write set lets the notify loops run
     * while observers are added or removed, and adding the same observer twice keeps one entry.
     */
    private val listeners: Lazy<CopyOnWriteArraySet<MessageRequestDataObserver>> =
        lazy { CopyOnWriteArraySet<MessageRequestDataObserver>() }

    /**
     * Uptime of the last refresh that passed the throttle; starting at -1 makes the first interval
     * large enough that the first refresh is never throttled.
     */
    private var lastRefreshTime: Long = -1L

    private val scope = createScope(defaultDispatcher + createJob())

    /**
     * Request ids already handed to an auto-accept task; only onMessageUpdate adds to it and
     * nothing in this class removes ids, so each id is auto-accepted at most once per instance.
     */
    private val acceptedIds = CopyOnWriteArraySet<String>()

    /**
     * Registering here lets repository updates and network changes reach this object from
     * construction on.
     */
    init {
        context.repository.addListener(this)
        ImSdk.network.register(this)
    }

    override fun isMessageRequest(chatMessage: ChatMessage4): Boolean =
        context.repository.isMessageRequest(chatMessage)

    override fun queryList(
        feed: ChatListFeed,
        query: MessageRequestQuery?,
    ): List<MessageRequestSimConvInfo> =
        context.repository.queryList(feed, query)

    override fun listByType(feed: ChatListFeed): List<MessageRequestSimConvInfo> =
        context.repository.getAggregations(feed)

    override fun refresh() {
        ImSdk.logger.i("MessageRequestModelImpl", "refreshStrangerBox")
        // Runs on a newly created scope, not the scope field; the refresh still passes through the
        // throttle and login checks.
        createScope(defaultDispatcher).launch {
            refreshStrangerBoxInternal(1)
        }
    }

    override fun getKeys(): List<String> =
        context.repository.getKeys()

    override fun updateInfo(pair: Pair<Long, String>, category: ConversationCategory?, callback: ChatActionCallback?) {
        scope.launch {
            AcceptStrangerTask(
                this@MessageRequestModelImpl,
                pair,
                category,
                callback,
            ).execute()
        }
    }

    override fun batchAccept(list: List<Pair<Long, String>>, category: ConversationCategory?, batchAcceptCallback: MessageRequestService.BatchAcceptCallback?) {
        scope.launch {
            BatchAcceptStrangersTask(
                this@MessageRequestModelImpl,
                list,
                category,
                batchAcceptCallback,
            ).execute()
        }
    }

    override fun addListener(observer: MessageRequestDataObserver) {
        listeners.value.add(observer)
    }

    override fun removeListener(observer: ChatListObserver) {
        // When logged out the call does nothing, so no repository listener is removed.
        if (context.userState.isLogin()) {
            context.repository.removeListener(
                observer,
                true,
            )
        }
    }

    override fun removeObserver(observer: MessageRequestDataObserver) {
        listeners.value.remove(observer)
    }

    override fun saveList(list: List<MessageRequestSimConvInfo>) {
        // When logged out the list is not persisted and is dropped.
        if (context.userState.isLogin()) {
            context.repository.persistList(list)
        }
    }

    override fun onMessageUpdate(data: MessageRequestData) {
        val businessInbox = NoticeFeature.getFeature()

        if (businessInbox?.getInboxType() == InboxType.BUSINESS_INBOX) {
            // The lock makes the key read, the subtraction and the add to acceptedIds one step, so
            // two concurrent updates cannot both launch a task for the same id.
            synchronized(this) {
                val remainedMessageRequestIdList = context.repository.getKeys()
                toText(newBuilder().append("autoAcceptForBusinessInbox, remainedMessageRequestIdList size: ${remainedMessageRequestIdList.size}}"))
                if (remainedMessageRequestIdList.isNotEmpty()) {
                    // Example: keys a, b, c with a already accepted give b, c; both are marked
                    // accepted before the task starts, so a later update with the same keys
                    // launches nothing.
                    val unAcceptedIdList = remainedMessageRequestIdList
                        .subtract(acceptedIds)

                    if (unAcceptedIdList.isNotEmpty()) {
                        acceptedIds.addAll(unAcceptedIdList)
                        val items: List<Pair<Long, String>> = unAcceptedIdList.map { item: String ->
                            val longValue: Long = getSettingLong(item)
                            longValue to item
                        }
                        scope.launch {
                            AutoAcceptInboxTask(
                                items,
                                this@MessageRequestModelImpl,
                            ).execute()
                        }
                    }
                }
            }
        }
        // Observers are notified on every update, whether or not the business inbox branch ran.
        for (listener in listeners.value) {
            listener.onMessageUpdate(data)
        }
    }

    override fun onRequestIdListChanged(list: List<String>) {
    }

    suspend fun postChatStrangeUnlimit2(
        idList: List<Pair<Long, String>>,
        category: ConversationCategory?,
        contentUpdateCallback: ContentUpdateCallback<List<String>>?,
        pushMode: PushMode,
    ) {
        // An empty list makes no request and calls neither callback.
        if (idList.isEmpty()) return
        try {
            var sentIds = idList
            val resp: BaseResponse? = run {
                // Batch request when switching to the business inbox, or when the feature is on and there are several ids
                if ((pushMode == PushMode.SWITCH_BIZ_INBOX_MODE) ||
                    ((NoticeFeature.getFeature()?.isEnabled() ?: false) && idList.size > 1)
                ) {
                    val checkBannerEnabled = PrivacySettingsDelegate().shouldShowBanner(false)
                    val conversationCategory = category?.value
                    return@run AwemeDetailRepository.batchPostChatStrangeUnlimit(
                        idList,
                        conversationCategory,
                        pushMode,
                        checkBannerEnabled,
                    )
                } else {
                    // Only the first id is sent, and sentIds is narrowed to match so the success
                    // path reports just that id; example: three ids with the feature off and
                    // another push mode send and report only the first.
                    sentIds = idList.subList(0, 1)
                    val toUid = idList.get(0).first
                    val conversationId = idList.get(0).second
                    val conversationCategory = category?.value
                    return@run AwemeDetailRepository.getApi()
                        .postChatStrangeUnlimit(
                            toUid,
                            conversationId,
                            conversationCategory,
                        )
                }
            }
            // A null response or any nonzero status_code goes to onError without updating the
            // repository or notifying observers.
            if (resp != null && resp.status_code == 0) {
                val totalIds = sentIds.map { it.second }
                // Only a batch response carries failed ids. A single response casts to null, so
                // every sent id counts as updated. Example: ids a, b, c with b failed give a, c.
                val batchResponse = resp as? BatchStrangerUnlimitResponse
                val failedIds = batchResponse?.failedConversationIds?.takeIf { it.isNotEmpty() }
                val updatedIds = if (failedIds != null) {
                    totalIds.filterNot { it in failedIds }
                } else {
                    totalIds
                }
                context.repository.updateRequestIds(
                    requestIds = updatedIds,
                    pushMode = pushMode,
                    callback = null,
                )
                contentUpdateCallback?.onSuccess(updatedIds)
                for (listener in listeners.value) {
                    listener.onRequestIdListChanged(updatedIds)
                }
            } else {
                toText(
                    newBuilder().append("postChatStrangeUnLimit status_code: ${resp?.status_code}"),
                )
                contentUpdateCallback?.onError(null)
            }
        } catch (e: Exception) {
            // Any exception from either request or from the success handling is logged and
            // reported as onError(null).
            toText(newBuilder().append("postChatStrangeUnLimit error $e"))
            contentUpdateCallback?.onError(null)
        }
    }

    /**
     * Reloads the stranger box from the repository at most once per THROTTLE_INTERVAL_MS of uptime
     * and only for a logged-in user; delayTime is only logged.
     */
    fun refreshStrangerBoxInternal(delayTime: Int) {
        val currentTime = SystemClock.uptimeMillis()
        val intervalTime = (currentTime - lastRefreshTime)

        val logger = ImSdk.logger
        val refreshLog = toText(
            newBuilder()
                .append("refreshStrangerBoxInternal: $delayTime, $intervalTime, ${context.userState.isLogin()}"),
        )
        logger.i("MessageRequestModelImpl", refreshLog)

        val connected = ImSdk.network.isConnected()
        // Example: last refresh at uptime 20000 and a call at 25000 give an interval of 5000,
        // below 10000, so the call returns and lastRefreshTime stays unchanged.
        if (intervalTime < THROTTLE_INTERVAL_MS || !context.userState.isLogin()) {
            return
        }
        // The timestamp is set before the connectivity check, so an offline attempt also starts a
        // new throttle window.
        lastRefreshTime = SystemClock.uptimeMillis()
        if (!connected) {
            // A later reconnect reaches onNetworkStateChanged, which retries the reload under the
            // same throttle.
            context.repository.removeListener(InboxRefreshEvent, true)
            return
        }
        context.repository.reload()
    }

    override fun onNetworkStateChanged() {
        val isConnected = ImSdk.network.isConnected()
        ImSdk.logger.i("MessageRequestModelImpl", "onNetworkStateChanged: $isConnected")
        if (isConnected) {
            refreshStrangerBoxInternal(1)
        }
    }

    companion object {
        const val INITIAL_LABEL = 0
        private const val THROTTLE_INTERVAL_MS = 10000L
    }
}
