/*
 * Forwards each ConversationListModel call to the list model of whatever session sessionProvider
 * returns at call time, so callers can keep one object while sessions come and go. Observers, page
 * listeners and the status listener are stored here in thread-safe fields and also registered on
 * the model active at that moment. With no active session, reads fall back to empty lists or maps,
 * null, false or 0L. Asynchronous operations instead log the method name and report a no-session
 * error to their callback, so the caller is always answered.
 */
package app.ui

import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody
import java.util.concurrent.CopyOnWriteArraySet

internal class ConversationListModelProxy(
    private val sessionProvider: () -> SessionClientContext?,
    private val logger: ImLogger
) : ConversationListModel {
    /**
     * A copy-on-write set ignores duplicate adds and can be read during concurrent add or remove
     * calls without a lock. Each write copies the backing array, which suits a set that changes
     * rarely.
     */
    private val observers = CopyOnWriteArraySet<ConvObserver>()
    private val pageObservers = CopyOnWriteArraySet<PageObserver2>()

    /**
     * Volatile so that a listener set on one thread is seen by others. It holds only the latest
     * listener, and each call to setStatusListener replaces the previous one.
     */
    @Volatile
    private var statusListener: ConvPageObserver? = null

    // The list model of the currently active session, or null when no session is active.
    private fun getActiveModel(): ConversationListModel2? {
        // The provider is called on every lookup and its result is never cached, so each call
        // reaches the session active right now. A null at any link of the chain (session,
        // components, manager or model) gives null.
        return sessionProvider.invoke()?.components?.conversationManager?.conversationListModel
    }

    override fun addObserver(observer: ConvObserver) {
        // The observer is recorded even when no session is active, and in that case the local set
        // is the only place it is kept.
        observers.add(observer)
        getActiveModel()?.addObserver(observer)
    }

    override fun removeObserver(observer: ConvObserver) {
        // Removing an observer that was never added is a no-op for the set.
        observers.remove(observer)
        getActiveModel()?.removeObserver(observer)
    }

    override fun addListener(observer: PageObserver2) {
        pageObservers.add(observer)
        getActiveModel()?.addListener(observer)
    }

    override fun removeListener(observer: PageObserver2) {
        pageObservers.remove(observer)
        getActiveModel()?.removeListener(observer)
    }

    override fun setStatusListener(observer: ConvPageObserver) {
        // This is stored before the model lookup, so the listener is kept even when no session
        // exists.
        statusListener = observer
        getActiveModel()?.setStatusListener(observer)
    }

    override fun getConversationSummaries(): List<Conversation3> {
        // An empty list rather than null lets callers iterate without a null check when no session
        // is active.
        return getActiveModel()?.getConversationSummaries() ?: emptyList()
    }

    override fun findConversation(key: String): Conversation3? = getActiveModel()?.findConversation(key)

    override fun getConversationById(id: String): Conversation3? = getActiveModel()?.getConversationById(id)

    override fun findConversationByKey(key: String): Conversation3? = getActiveModel()?.findConversationByKey(key)

    override fun getAllGroupConversations(
        cursor: Long,
        sortField: ConversationSortField,
        roles: Array<out MemberRole2>,
        flag: Boolean?,
        callback: ConversationListCallback
    ) {
        // The model is read once into a local, so the null check and the forwarded call use the
        // same instance even if the session changes between them.
        val model = getActiveModel()
        if (model != null) {
            model.getAllGroupConversations(cursor, sortField, roles, flag, callback)
            return
        }
        logger.log("ConvListModelProxy", "getAllGroupConversations: no active session")
        // Without a session the callback still gets an error status, so a caller waiting on it
        // does not wait forever.
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun getSessionInfo(): ConversationCounts? = getActiveModel()?.getSessionInfo()

    override fun getConversationSnapshots(): List<Conversation3> {
        return getActiveModel()?.getConversationSnapshots() ?: emptyList()
    }

    override fun queryConversations(filter: ConversationQuery): ConversationResult2<ConversationQueryResult> {
        val model = getActiveModel()
        if (model != null) {
            return model.queryConversations(filter)
        }
        // No exception is thrown. The result carries a null value and a SessionException with code
        // -1, so callers must check errorCode before using value.
        return ConversationResult2(
            value = null,
            errorCode = SessionException(-1, "No active session", null, null)
        )
    }

    override fun getConversationList(): List<ConversationMember2> {
        return getActiveModel()?.getConversationList() ?: emptyList()
    }

    override fun updateMessageIndex(id: Long, type: Int, params: ConversationParams?): Boolean {
        // False is returned both when there is no session and when the model itself returns false,
        // and the two cases cannot be told apart here.
        return getActiveModel()?.updateMessageIndex(id, type, params) ?: false
    }

    override fun queryConversationMessages(id: Long, type: Int, params: ConversationParams?): ChatListData? {
        // This forwards to the model's loadConversationMessages, and null is also the answer when
        // no session exists.
        return getActiveModel()?.loadConversationMessages(id, type, params)
    }

    override fun removeConversation(key: String) {
        // With no session the removal is dropped silently. No callback or return value reports it.
        getActiveModel()?.removeConversation(key)
    }

    override fun refresh() {
        getActiveModel()?.refresh()
    }

    override fun createSingleConversation(uid: Long, callback: ContentUpdateCallback<Conversation3>) {
        val model = getActiveModel()
        if (model != null) {
            model.createSingleConversation(uid, callback)
            return
        }
        logger.log("ConvListModelProxy", "createSingleConversationWithTemp: no active session")
        // The same no-session handling as above is used for a one-to-one conversation.
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun getConversationsByUids(uids: List<String>): List<Conversation3> {
        return getActiveModel()?.getConversationsByUids(uids) ?: emptyList()
    }

    override fun createTempConversation(type: Int, uid: Long, callback: ContentUpdateCallback<Conversation3>) {
        val model = getActiveModel()
        if (model != null) {
            model.createTempConversation(type, uid, callback)
            return
        }
        logger.log("ConvListModelProxy", "createSingleConversationWithTemp: no active session")
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun getConversationsByIds(ids: List<String>): List<Conversation3> {
        return getActiveModel()?.getConversationsByIds(ids) ?: emptyList()
    }

    /**
     * False is also the result when no session exists, alongside a false from the model.
     */
    override fun updateExtensions(ext: Map<String, String>?): Boolean {
        return getActiveModel()?.updateExtensions(ext) ?: false
    }

    override fun updateLocalStatus(id: Long, status: String?) {
        getActiveModel()?.updateLocalStatus(id, status)
    }

    override fun resetConversation(conversationId: String) {
        getActiveModel()?.resetConversation(conversationId)
    }

    override fun batchUpdateLocalExt(localExt: Map<String?, String?>?, callback: ConversationCallback) {
        val model = getActiveModel()
        if (model != null) {
            model.batchUpdateLocalExt(localExt, callback)
            return
        }
        logger.log("ConvListModelProxy", "batchUpdateLocalExt: no active session")
        // The callback gets the no-session status. Neither the map nor its null keys or values are
        // checked here.
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun batchSetFakeUnreadCount(conversationIds: List<String?>?, callback: ConversationCallback2) {
        val model = getActiveModel()
        if (model != null) {
            model.batchSetFakeUnreadCount(conversationIds, callback)
            return
        }
        logger.log("ConvListModelProxy", "batchSetFakeUnreadCount: no active session")
        // The ids pass through unchecked, including a null list or null entries. The only local
        // case is the missing session.
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun deleteConversation(conversationId: String, callback: ContentUpdateCallback<String>) {
        val model = getActiveModel()
        if (model != null) {
            model.deleteConversation(conversationId, callback)
            return
        }
        logger.log("ConvListModelProxy", "deleteConversation: no active session")
        // Delete reports a missing session through onError, the same way as the other
        // callback-based operations.
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun batchMarkRead(conversationIds: MutableList<String>, callback: ConversationCallback3) {
        val model = getActiveModel()
        if (model != null) {
            model.batchMarkRead(conversationIds, callback)
            return
        }
        logger.log("ConvListModelProxy", "batchMarkRead: no active session")
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun clearUnread(conversationId: String) {
        // Unread clearing, like the other fire-and-forget updates, does nothing when no session is
        // active.
        getActiveModel()?.clearUnread(conversationId)
    }

    override fun getConversationMap(): Map<String, Conversation3> {
        // This reads the model's conversationMap property and falls back to an immutable empty
        // map.
        return getActiveModel()?.conversationMap ?: emptyMap()
    }

    override fun batchDeleteConversations(conversations: MutableList<Conversation3>, flag: Boolean?, callback: ContentUpdateCallback<List<String>>) {
        val model = getActiveModel()
        if (model != null) {
            model.batchDeleteConversations(conversations, flag, callback)
            return
        }
        logger.log("ConvListModelProxy", "batchDeleteConversations: no active session")
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun batchChangeMute(conversationIds: MutableList<String?>?, mute: Boolean?, ext: Map<String?, String?>?, callback: ConversationCallback2) {
        val model = getActiveModel()
        if (model != null) {
            model.batchChangeMute(conversationIds, mute, ext, callback)
            return
        }
        logger.log("ConvListModelProxy", "batchChangeMute: no active session")
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun updateConversationStatus(id: Long, status: String) {
        getActiveModel()?.updateConversationStatus(id, status)
    }

    override fun clearConversations(conversationIds: MutableList<String>) {
        getActiveModel()?.clearConversations(conversationIds)
    }

    override fun getLastSyncTime(): Long {
        // 0L stands for "no sync time" when no session is active.
        return getActiveModel()?.getLastSyncTime() ?: 0L
    }

    override fun createGroupConversation(
        type: Int,
        memberIds: MutableList<String>,
        name: String,
        ext: Map<String, String>,
        avatarUrl: String,
        description: String,
        notice: String,
        bizType: String,
        extra: String,
        flag: Boolean?,
        callback: GroupCreateCallback
    ) {
        val model = getActiveModel()
        if (model != null) {
            model.createGroupConversation(type, memberIds, name, ext, avatarUrl, description, notice, bizType, extra, flag, callback)
            return
        }
        logger.log("ConvListModelProxy", "createGroupConversation: no active session")
        // GroupCreateCallback has a single onResult entry point, so failure is reported as the
        // no-session status with a null result instead of through onError.
        callback.onResult(ErrorResponses.buildNoSessionStatus(), null)
    }

    override fun getConversationAsync(conversationId: String, callback: ContentUpdateCallback<Conversation3>) {
        val model = getActiveModel()
        if (model != null) {
            model.getConversationAsync(conversationId, callback)
            return
        }
        logger.log("ConvListModelProxy", "getConversation(async): no active session")
        callback.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun getConversationInfo(
        conversationId: String,
        shortId: Long,
        type: Int,
        callback: ContentUpdateCallback<Conversation3>?
    ) {
        val model = getActiveModel()
        if (model != null) {
            model.getConversationInfo(conversationId, shortId, type, callback)
            return
        }
        logger.log("ConvListModelProxy", "getConversationInfo: no active session")
        // The callback is nullable here. With a null callback and no session, the log line is the
        // only trace of the call.
        callback?.onError(ErrorResponses.buildNoSessionStatus())
    }

    override fun batchChangeConversationTags(
        conversations: MutableList<Conversation3>,
        addTags: List<String?>?,
        removeTags: List<String?>?,
        flag: Boolean?,
        callback: ContentUpdateCallback<List<SetConversationSettingInfoResponseBody>>?
    ) {
        val model = getActiveModel()
        if (model != null) {
            model.batchChangeConversationTags(conversations, addTags, removeTags, flag, callback)
            return
        }
        logger.log("ConvListModelProxy", "batchChangeConversationTags: no active session")
        // Tag changes follow the same nullable-callback pattern: the error is delivered only when
        // a callback was given.
        callback?.onError(ErrorResponses.buildNoSessionStatus())
    }
}
