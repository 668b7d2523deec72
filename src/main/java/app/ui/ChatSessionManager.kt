/*
 * Creates and caches one message model per conversation id, always built through the same factory
 * from session parameters. Each entry point first calls ensureInit, which runs the service init
 * hook with the login callback exactly once, even with concurrent callers. Models for the search
 * history tab are built fresh each time and never cached. Other callers choose caching through
 * shouldCache, while ensureSession always stores the model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class ChatSessionManager {
    companion object {
        /**
         * A process-wide instance, created on first access.
         */
        val instance by lazy { ChatSessionManager() }
    }

    private val onInit: (callback: AccountResultListener9) -> Unit = ServiceSystem3::onInit
    private val abilityFactory: (SessionParams) -> MessageModel = MessageModelCreator(Companion)
    private val cache = ConcurrentHashMap<String, MessageModel>()
    private val initialized = AtomicBoolean(false)

    fun getOrCreateSession(info: SessionInfo, shouldCache: Boolean): MessageModel {
        ensureInit()
        if (info.isFromSearch) {
            val tabName = info.inboxSearchTabName
            // History-tab search sessions skip the cache both ways: there is no lookup and no
            // store.
            if (tabName == "history") {
                val params = SessionParams(info)
                return abilityFactory(params)
            }
        }
        var model = cache[info.conversationId]
        if (model == null) {
            val params = SessionParams(info)
            model = abilityFactory(params)
            // When shouldCache is false, the model is returned but not stored, so the next call
            // builds another one.
            if (shouldCache) cache[info.conversationId] = model
        }
        return model
    }

    fun getOrCreateSessionById(
        sessionId: String, chatType: Int,
        reportPage: Boolean,
        searchTargetIndex: Long?,
        shouldCache: Boolean
    ): MessageModel {
        ensureInit()
        var model = cache[sessionId]
        if (model == null) {
            // Chat type 3 is treated as a group chat.
            val isGroup = chatType == 3
            val keywordBlocked =
                IMAIServiceAPI.instance().replyService.isKeywordBlocked(sessionId)
            val params = SessionParams(
                sessionId,
                isGroup,
                reportPage,
                searchTargetIndex,
                false,
                "",
                keywordBlocked
            )
            model = abilityFactory(params)
            if (shouldCache) cache[sessionId] = model
        }
        return model
    }

    fun ensureSession(params: EnterChatParams) {
        ensureInit()
        // A null session id does nothing.
        params.sessionId?.let { sessionId ->
            if (cache[sessionId] == null) {
                val isGroup = params.chatType == 3
                val reportPage = params.isReportPage
                val searchTargetIndex = params.searchTargetIndex
                // Entrance type 2 sets the session-from flag that is passed to the model.
                val sessionFrom = params.entranceType == 2
                val fastMsgUuid = params.uuid
                val filterKeywordBox = IMAIServiceAPI.instance().replyService
                val blocked = filterKeywordBox.isKeywordBlocked(params.sessionId.orEmpty())
                // putIfAbsent keeps any model another thread stored after the null check; in that
                // case the freshly built model is dropped.
                cache.putIfAbsent(
                    sessionId,
                    abilityFactory(
                        SessionParams(
                            params.sessionId.orEmpty(),
                            isGroup,
                            reportPage,
                            searchTargetIndex,
                            sessionFrom,
                            fastMsgUuid,
                            blocked
                        )
                    )
                )
            }
        }
    }

    fun ensureInit() {
        // compareAndSet lets only the first caller run onInit, and every later or concurrent call
        // skips it.
        if (initialized.compareAndSet(false, true)) {
            onInit.invoke(loginCallback)
        }
    }

    private val loginCallback = AccountLoginCallback(this)
}
