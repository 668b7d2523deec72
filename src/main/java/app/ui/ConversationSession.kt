/*
 * Binds one conversation id to a lazily built ChatConversationManager and forwards most group-chat
 * operations to it, parsing string ids into longs first. Drafts move between the conversation's
 * draftContent plus its localExt entries and MessageDraft. toDraft reads them back. updateInfo
 * writes them and then launches a save coroutine on the session's main-dispatcher scope.
 * currentState reads the store directly instead of going through the manager.
 */
package app.ui

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.IDmHelper
import lambdas.CallbackRunnable

class ConversationSession(
    val conversationId: String,
    val repo: ConversationRepository,
    val store: ConversationStore2,
) : GroupChatActions(){

    /**
     * The scope runs on the main dispatcher with its own job; updateInfo launches draft saves in
     * it.
     */
    private val scope: ScopeHolder = CoroutineScopeFactory2.create(FamiliarRecyclerView7.mainDispatcher + JobFactory.create())
    /**
     * The manager is created on first access through getViewModel, and it receives this session.
     */
    private val viewModel: DeferredValue2<ChatConversationManager> = LazyFactory2.create(ConversationInitializer(this))

    override fun currentTitle(): String {
        return conversationId
    }

    override fun loadTitle(v4h: ResultCallback36<String>) {
        getViewModel().loadCoreInfo(v4h)
    }

    /**
     * Falls back to an all-null draft when the manager holds no conversation.
     */
    override fun currentInfo(): MessageDraft {
        return getViewModel().getConversation()?.let { toDraft(it) } ?: MessageDraft(null, null, null, null)
    }

    override fun updateInfo(oyx: MessageDraft) {
        val i1 = oyx.draftContent
        // Nothing to save when neither the draft text nor the quoted message changed
        if (TextUtils.equals(getViewModel().getConversation()?.draftContent ?: "", i1 ?: "")) {
            // The draft text is equal, so skip when neither side has a quoted id (stored key
            // missing or empty, and new id null).
            if (getViewModel().getConversation()?.localExt?.get("local_ext_key_draft_quoted_msg_id").isNullOrEmpty() && oyx.quotedMessageId == null) {
                return
            }
            // Also skip when the stored quoted id equals the new one as text, e.g. stored "42" and
            // quotedMessageId 42.
            if (getViewModel().getConversation()?.localExt?.get("local_ext_key_draft_quoted_msg_id") == "${oyx.quotedMessageId}") {
                return
            }
        }
        getViewModel().loadState(oyx.draftContent)
        getViewModel().getConversation()?.localExt?.let {
            // A null quoted id is written as an empty string, which the isNullOrEmpty check above
            // treats as no quote.
            it.put("local_ext_key_draft_quoted_msg_id", oyx.quotedMessageId?.toString() ?: "")
            if (oyx.richTextInfoList != null) {
                // With no rich text list the key is removed, so toDraft finds no entry and returns
                // a null list.
                it["rich_text_draft"] = GsonUtils6.toJson(oyx.richTextInfoList, false)
            } else {
                it.remove("rich_text_draft")
            }
            val dv5 = it
            // The save runs only when localExt exists, and it gets the map just mutated; without
            // it only loadState has run.
            CoroutineLauncher.launch(scope, null, null, SaveDraftCoroutine(this@ConversationSession, dv5, null), 3)
        }
    }

    fun updateDraftQuote(l: Long?) {
        // A null id clears the stored quote and notifies the IDmHelper plugin, if one is
        // available; otherwise the quote is set.
        if (l == null) {
            repo.getQuoteStore().clearQuote(conversationId)
            pluggableSpiForReal(IDmHelper::class.java)
                ?.onQuoteCleared(conversationId)
            return
        }
        repo.getQuoteStore().setQuote(l, conversationId)
    }

    fun updateLocalExt(
        map: Map<String, String>,
        ua: ContentUpdateCallback<Conversation3>
    ) {
        getViewModel().loadSettings(map, ua)
    }

    fun updateLocalExtAsync(
        map: Map<String, String>,
        ua: ContentUpdateCallback<Conversation3>
    ) {
        // This is the asynchronous variant: the callback is wrapped in a CallbackRunnable and
        // handed to runTask.
        getViewModel().runTask(map, CallbackRunnable(ua, this, 36))
    }

    override fun addListener(r: ConversationObserver) {
        getViewModel().addListener(r)
    }

    override fun removeListener(r: ConversationObserver) {
        getViewModel().removeListener(r)
    }

    override fun reset() {
        getViewModel().refresh()
    }

    override fun syncState(value: Boolean, uww: DissolveGroupCallback) {
        getViewModel().syncState(value, uww)
    }

    override fun setEnabled(value: Boolean, lg: ContentUpdateCallback<Conversation3>) {
        getViewModel().loadConversations(value, lg)
    }

    override fun updateTags(
        list: List<ConversationTag>,
        list1: List<ConversationTag>,
        b: Boolean?,
        ua: ContentUpdateCallback<Conversation3>?
    ) {
        // A call that adds no tags, removes no tags and leaves the flag null is reported as an
        // error without reaching the manager.
        if (list.isEmpty() && list1.isEmpty() && b == null) {
            ua?.onError(ApiError2.newBuilder().instance.apply {
                statusMsg = "nothing to change"
            })
            return
        }
        val listOfStrings = list.map { it.value }
        val listOfStrings1 = list1.map { it.value }
        getViewModel().loadFilteredConversations(listOfStrings, listOfStrings1, b, ua)
    }

    override fun toggleVisibility(value: Boolean, lg: ContentUpdateCallback<Conversation3>) {
        getViewModel().loadMoreConversations(value, lg)
    }

    override fun setListener(listener: ListResultCallback<*>) {
        getViewModel().setPolicy(listener)
    }

    /**
     * Reads the store, so this does not force the manager to be created.
     */
    override fun currentState(): Conversation3? {
        return store.getConversation(conversationId)
    }

    override fun fetchGroup(
        s: String,
        i: Int,
        map: Map<String, String>,
        v4h: ResultCallback36<ConversationMember2>
    ) {

        val long = s.parseIdOrZero()
        // Any id that parses to zero or below fails with status -100000 before the manager is
        // called.
        if (long <= 0) {
            v4h.onFailure(FailureResult2(ApiError2.newBuilder().instance.apply {
                status = -100000
                statusMsg = "uid invalid: $s"
            }, null))
            return
        }
        getViewModel().queryMessages(long, i, map, v4h)
    }

    override fun queryGroups(
        list: List<String>,
        map: Map<String, String>,
        v4h: ResultCallback36<List<ConversationMember2>>
    ) {
        // Unlike fetchGroup, these ids are not checked for positivity here.
        val listOfLong = list.parseIdList()
        getViewModel().fetchMessagesByIds(listOfLong, map, v4h)
    }

    override fun bindGroup(s: String, kx: ViewModelCallback<*>) {
        getViewModel().loadUser(s, kx)
    }

    override fun applyMembers(list: List<String>, i: Int, map: Map<String, String>, o: AdminAddCallback) {
        val array = list.parseIdList()
        getViewModel().batchProcess(array, i, map, o)
    }

    override fun loadMembers(
        ua: ContentUpdateCallback<List<ConversationMember2>>
    ) {
        getViewModel().loadMembers(conversationId, ua)
    }

    override fun dispatchMessage(z1: BottomDrawerObserver) {
        getViewModel().dispatchMessage(z1)
    }

    /**
     * The first call builds the manager, so every forwarding method can trigger that creation.
     */
    fun getViewModel() = viewModel.value

    fun toDraft(i: Conversation3): MessageDraft {
        // A conversation with another id yields an empty draft.
        if (i.conversationId != conversationId) return MessageDraft(null, null, null, null)
        val str = i.draftContent
        val j = i.draftTime
        val ext = i.localExt
        val s = ext?.get("local_ext_key_draft_quoted_msg_id")
        // A non-numeric stored quoted id, such as "abc", becomes null.
        val mb = if (ext == null || s == null) null else s.toLongOrNull()
        // Malformed rich text JSON yields a null list instead of throwing.
        val list = try {
            val richTextDraft = ext?.get("rich_text_draft")
            GsonUtils6.GSON.fromJson<List<RichTextInfo3>?>(richTextDraft, object :
                TypeToken<List<RichTextInfo3?>?>() {}.type)
        } catch (e: Throwable) {
            null
        }
        return MessageDraft(str, mb, list, j)
    }
}
