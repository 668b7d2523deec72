/*
 * Tracks which members of a group conversation have stories and reports one combined status for
 * that conversation to a session manager and to a bind callback. Binding keeps only member uids
 * other than the current user that have a positive story count, and only when the store reports
 * the conversation as syncable. It records a MemberStatus for each such uid, subscribes to
 * per-member sync updates, and reports what resolveStatus computes. Later, onConversationEvent
 * changes one member's status and reports again, and block or unblock events for a member ask the
 * session manager to resume binding. The bound id, member list, callback and lifecycle observer
 * are shared state that release resets, and release also unregisters from EventBus.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.ss.android.ugc.aweme.avatar.group.LifecycleStatusObserver
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class GroupChatStatusListener(
    val hostActivity: HostActivity,
    val owner: androidx.lifecycle.LifecycleOwner?,
    val contentType: ContentType4,
    val entryType: InboxEntryType
) : KeyedListStore, ImConversationListener {

    companion object {

        // Status 1 wins over status 2; 0 when no member has either.
        @JvmStatic
        fun resolveStatus(members: List<MemberStatus>): Int {
            val grouped = MemberStatusMapper.map(ConversationSequence(members))
            return if ((grouped[1] ?: 0) > 0) {
                1
            } else if ((grouped[2] ?: 0) > 0) {
                2
            } else {
                0
            }
        }
    }

    /**
     * An empty string means nothing is bound; storeList and bindUserInternal compare incoming ids
     * against this value.
     */
    var boundConversationId: String = ""
    var bindCallback: ChatEventListener? = null
    /**
     * One entry per tracked uid. A successful bind replaces the whole list, and
     * onConversationEvent edits it in place.
     */
    var memberStatuses: ArrayList<MemberStatus> = ArrayList()
    var observer: androidx.lifecycle.LifecycleObserver? = null
    /**
     * Built on the first getSessionManager call and may yield null, so every caller goes through a
     * safe call.
     */
    val sessionManagerHolder = LazyFactory2.lazy { ChatListCallback3.of(hostActivity) }

    override fun storeList(conversationId: String, list: List<String>) {
        // If the id is not the bound conversation, the session manager unbinds it and nothing is
        // rebound. Otherwise the last callback is reused with forceResume false, so resumeBinding
        // is never triggered from here.
        if (boundConversationId != conversationId) {
            getSessionManager()?.unbindConversation(conversationId)
            return
        }
        bindCallback?.let { callback ->
            bindUserInternal(conversationId, list, callback, false)
        }
    }

    override fun bindUser(conversationId: String, list: List<String>, callback: ChatEventListener): Int {
        return bindUserInternal(conversationId, list, callback, true)
    }

    fun bindUserInternal(conversationId: String, list: List<String>, callback: ChatEventListener, forceResume: Boolean): Int {
        // With a destroyed owner, all state is released and -1 is returned, so no subscriptions
        // are made against a dead lifecycle.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            release()
            return -1
        }
        
        val store = ServiceRegistry5.getService1()
        val conversation = ConversationStoreFactory
            .getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(conversationId)
            // Example: list [me, a, b], where a has 2 stories and b has 0, gives [a]. An
            // unsyncable conversation gives an empty list and ends in the -1 path below.
            val targetList = if (store.isSyncable(conversation)) {
                val currentStoryUid = currentUser()?.uid ?: ""
                list.filter { uid ->
                    uid != currentStoryUid &&
                        StoryRepository.getStoryCount(ContentType4.STORY, uid) > 0
                }
            } else {
                emptyList()
            }

        // Member lists are compared only when the same conversation is bound again, and sorting
        // makes order irrelevant. Current [b, a] against target [a, b] counts as unchanged.
        val shouldUpdateList = if (boundConversationId != conversationId) {
            false
        } else {
            val currentList = getCurrentMemberIds()
            targetList.size != currentList.size || targetList.sorted() != currentList.sorted()
        }
        
        if (boundConversationId == conversationId && !shouldUpdateList) {
            // Nothing changed, so the cached snapshot status is returned without reporting, or -1
            // when there is no snapshot.
            return getSessionManager()?.getSnapshot(conversationId)?.status ?: -1
        }
        
        // Status 0 is reported through whatever callback is still held before release clears it,
        // and then -1 is returned.
        if (targetList.isEmpty()) {
            reportBindResult(0, conversationId, StringBuilderPool.release(StringBuilderPool.obtain().append(entryType.name).append("-bindUser")))
            release()
            return -1
        }
        
        // resumeBinding runs only for explicit bindUser calls that change the membership of the
        // already bound conversation.
        if (shouldUpdateList && forceResume) {
            getSessionManager()?.resumeBinding(conversationId)
        }
        
        // This walks the previous memberStatuses, because the new list is assigned only after
        // reporting.
        subscribeMemberStatus()
        // The callback is set before reportBindResult so that it receives this bind's result.
        bindCallback = callback
        
        val eventBus = EventBus.getDefault()
        // greenrobot EventBus throws when a subscriber registers twice, so repeated binds check
        // first.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        
        val lifecycleOwner = owner
        val statuses = ArrayList<MemberStatus>()

        for (uid in targetList) {
            val count = StoryRepository.getStoryCount(ContentType4.STORY, uid)
            statuses.add(MemberStatus(uid, count))
            if (lifecycleOwner != null) {
                StoryCache.memberSync.subscribe(lifecycleOwner, contentType, null, uid, this)
            }
        }
        
        val result = resolveStatus(statuses)
        reportBindResult(result, conversationId, StringBuilderPool.release(StringBuilderPool.obtain().append(entryType.name).append("-bindUser")))
        
        memberStatuses = statuses
        boundConversationId = conversationId
        
        getSessionManager()?.bindConversation(conversationId, this)
        
        // Any earlier observer is removed before a new one is added, so at most one
        // LifecycleStatusObserver from this listener sits on the owner.
        if (FeatureFlags3.groupStatusEnabled.value && lifecycleOwner != null) {
            val existing = observer
            if (existing != null) {
                lifecycleOwner.lifecycle.removeObserver(existing)
            }
            val newObserver = LifecycleStatusObserver(this)
            lifecycleOwner.lifecycle.addObserver(newObserver)
            observer = newObserver
        }
        
        return result
    }

    fun getSessionManager(): ChatListCallback3? {
        return sessionManagerHolder.value
    }

    fun getCurrentMemberIds(): List<String> {
        return memberStatuses.map { it.uid }
    }

    /**
     * The session manager is updated only when its snapshot status differs, and a missing snapshot
     * counts as different. The callback is notified on every call.
     */
    fun reportBindResult(status: Int, conversationId: String, reason: String) {
        val sessionManager = getSessionManager()
        if (sessionManager?.getSnapshot(conversationId)?.status != status) {
            sessionManager?.updateStatus(status, conversationId, false)
        }
        bindCallback?.onEvent(status, boundConversationId, reason)
    }

    fun subscribeMemberStatus() {
        val uids = getCurrentMemberIds()
        for (uid in uids) {
            owner?.let { o ->
                StoryCache.memberSync.subscribe(o, contentType, uid, null, this)
            }
        }
    }

    /**
     * Null or untracked uids are ignored. Example: [a:0, b:3] with a changed to 2 becomes [b:3,
     * a:2], because remove then add appends, and the status is then recomputed.
     */
    override fun onConversationEvent(uid: String?, status: Int, source: Int?, event: ImMessageStatus) {
        val targetUid = uid ?: return
        val existing = memberStatuses.find { it.uid == targetUid } ?: return
        val updated = MemberStatus(existing.uid, status)
        memberStatuses.remove(existing)
        memberStatuses.add(updated)
        reportBindResult(resolveStatus(memberStatuses), boundConversationId, "onUserStatusChanged")
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(ab: BlockUserEvent) {
        val blockedUser = ab.user ?: return
        val uid = blockedUser.uid ?: return
        
        val conversation = ConversationStoreFactory
            .getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(boundConversationId) ?: return
        
        val members = conversation.memberIds
        // The uid is parsed to Long to match memberIds, and a non-numeric uid becomes null.
        val containsUid = if (members == null) false else members.contains(uid.toLongOrNull())
        if (!containsUid) return

        val lifecycleOwner = owner ?: return
        // withResumed waits until the owner is at least RESUMED, and lifecycleScope cancels the
        // wait on destroy. boundConversationId is read when the block runs, not when it was
        // checked.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.withResumed {
                getSessionManager()?.resumeBinding(boundConversationId)
            }
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onUnBlockUserEvent(aa: BadgeRef) {
        val unblockedUser = aa.user ?: return
        val uid = unblockedUser.uid ?: return
        
        val conversation = ConversationStoreFactory
            .getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(boundConversationId) ?: return
        
        val members = conversation.memberIds
        // This uses the same membership test and deferred resume as the block handler.
        val containsUid = if (members == null) false else members.contains(uid.toLongOrNull())
        if (!containsUid) return

        val lifecycleOwner = owner ?: return
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.withResumed {
                getSessionManager()?.resumeBinding(boundConversationId)
            }
        }
    }

    override fun release() {
        subscribeMemberStatus()
        // The unbind must use the bound id before the next line clears it.
        getSessionManager()?.unbindConversation(boundConversationId)
        boundConversationId = ""
        memberStatuses.clear()
        bindCallback = null
        
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        
        // The same flag guards adding the observer in bindUserInternal, so removal mirrors
        // registration.
        if (FeatureFlags3.groupStatusEnabled.value) {
            val existing = observer
            if (existing != null) {
                owner?.lifecycle?.removeObserver(existing)
                observer = null
            }
        }
    }
}
