/*
 * Supplies a chat-hint accessory text for chat list items and keeps per-page hint state.
 * onConversationRemoved builds an observer for a page, posts its observeForever registration on
 * chatHintInfo to the main-thread handler and records it in observersLazy. onConversationAdded and
 * clearCaches post the matching removeObserver calls and drop the page's stored states.
 * mergeItemState answers only the CharSequenceItem field: group items read a value from the page's
 * state map, and single items get a colored bracketed label. onMessageResult evicts one
 * conversation's cached value, and listeners gathered by addListeners stay until onBatchCompleted.
 */
package app.ui

import Y.AObserverS178S0200000_14
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Updates additional accessory information for chat list items.
 */
class ChatListHintUpdater : ConversationActionHandler {
    override val tag: String = "ChatListChatHintUpdater"
    override val handlerName: String = "chat_hint_updater"
    override val scene: BulletinMarker = NoOpMarker
    /**
     * Created on the first read of updaterConfig, not at construction.
     */
    val hintViewModel: DeferredValue2<ChatListUpdaterConfig> =
        LazyFactory2.createLazy { ChatListUpdaterConfig() }
    override val updaterConfig: ChatListUpdaterConfig
        get() = hintViewModel.value

    override val isBatchMode: Boolean = true
    override fun init() {
        // no-op
    }

    override val pendingRequests: MutableList<TypedItem2<*>> by LazyFactory2.createLazy { mutableListOf() }
    /**
     * Observers are read and their removals queued before the map is cleared; each posted runnable
     * captures its own observer.
     */
    override fun clearCaches() {
        itemStatesLazy.value.clear()
        observersLazy.value.values.forEach { observer ->
            ViewUtils5.postRunnable(handler, Runnable {
                ChatSceneHelper.messageCounterViewModel?.chatHintInfo?.removeObserver(observer)
            })
        }
        observersLazy.value.clear()
    }

    /**
     * Copy-on-write, so the list can be iterated while addListeners appends to it.
     */
    val listeners: CopyOnWriteArrayList<ContentDispatcher> by LazyFactory2.createLazy { CopyOnWriteArrayList() }
    override fun onConversationAdded(q: ChatPageContext) {
        // remove returns the stored observer, so a page without a registration posts nothing.
        val observer = observersLazy.value.remove(q)
        if (observer != null) {
            ViewUtils5.postRunnable(handler, Runnable {
                ChatSceneHelper.messageCounterViewModel?.chatHintInfo?.removeObserver(observer)
            })
        }
        itemStatesLazy.value.remove(q)
    }

    override fun onBatchCompleted() {
        listeners.clear()
    }

    override fun addListeners(list: List<ContentDispatcher>) {
        listeners.addAll(list)
    }

    /**
     * Outer map is keyed by page and is concurrent; each inner map goes from a conversation key to
     * its stored hint value.
     */
    val itemStatesLazy: DeferredValue2<ConcurrentHashMap<ChatPageContext, MutableMap<SerializableMarker, Any?>>> =
        LazyFactory2.createLazy { ConcurrentHashMap() }
    val observersLazy: DeferredValue2<ConcurrentHashMap<ChatPageContext, Observer<Any?>>> =
        LazyFactory2.createLazy { ConcurrentHashMap() }
    /**
     * Bound to the main looper, so chatHintInfo registrations and removals run on the main thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    override fun onConversationRemoved(q: ChatPageContext) {
        buildString { append("bindPage key=").append(q) }
        ChatListRevampLog.log(tag)
        // Observe chat hints for the conversation and update the list item state.
        val safeObserver = AObserverS178S0200000_14(q, this, 8)
        ViewUtils5.postRunnable(handler, Runnable {
            ChatSceneHelper.messageCounterViewModel?.chatHintInfo?.observeForever(safeObserver)
        })
        // Stored at once, before the posted registration runs, so a later removal for this page
        // can already find the observer.
        observersLazy.value[q] = safeObserver
    }

    override fun onRefresh() {
        // no-op
    }

    override fun onItemsChanged(
        q: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>,
        reason: String,
        isInsert: Boolean
    ) {
        // no-op
    }

    override fun onSelectionChanged(
        q: ChatPageContext,
        selection: Collection<ChatListDataWrapper<*>>
    ) {
        // no-op
    }

    /**
     * Only a ConversationKey session id evicts an entry; any other id, or a page with no state
     * map, leaves the state unchanged.
     */
    override fun onMessageResult(
        q: ChatPageContext,
        sessionId: SerializableMarker,
        message: String
    ) {
        (sessionId as? ConversationKey)?.let { contactKey ->
            itemStatesLazy.value[q]?.let { states ->
                states.remove(contactKey)
            }
        }
    }

    override fun onBatchResult(
        q: ChatPageContext,
        items: Collection<ChatListDataWrapper<*>>,
        sessionIds: Collection<SerializableMarker>,
        message: String
    ) {
        // no-op
    }

    override fun onItemAttached(
        vbh: ChatListDataWrapper<*>,
        q: ChatPageContext
    ) {
        super.onItemAttached(vbh, q)
    }

    override fun onItemUpdated(
        q: ChatPageContext,
        vbh: ChatListDataWrapper<*>,
        f: ConditionCheck2
    ) {
        super.onItemUpdated(q, vbh, f)
    }

    override fun onCollectionChanged(
        q: ChatPageContext,
        selection: Collection<ChatListDataWrapper<*>>
    ) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun mergeItemState(
        page: ChatPageContext,
        vbh: ChatListDataWrapper<*>,
        field: TypedItem2<*>,
        existing: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // Only the CharSequenceItem field is handled; any other field gets null.
        if (field != CharSequenceItem) {
            return null
        }
        when (vbh.type) {
            ChatModeGroup -> {
                val contactKey = vbh.typeInfo as? ConversationKey ?: return null
                // Always ends with the map stored for the page. If none exists, putIfAbsent
                // returns null, orEmpty gives an empty map, and ifEmpty then fetches the map just
                // inserted. If another thread won the race with a non-empty map, that map is used
                // directly.
                val value = itemStatesLazy.value[page]
                    ?: itemStatesLazy.value.putIfAbsent(page, mutableMapOf()).orEmpty()
                        .ifEmpty { itemStatesLazy.value.getValue(page) }
                // No value stored for this conversation means no accessory.
                val resolved = value[contactKey] ?: return null
                // An existing accessory is updated in place and returned; a new one is created
                // only when none was passed in.
                return (existing as ChatListDataAccessory<Any?>?)?.apply {
                    accessory = resolved
                } ?: ChatListDataAccessory(CharSequenceItem, resolved)
            }
            ChatModeSingle -> {
                (vbh.data as? Conversation3)?.takeIf { ConversationHelper.hasChatHint(it) } ?: return null
                val id = R.string.dyk
                // Builds text of the form "[label] " with a trailing space, where label is the
                // string resource's value.
                val text = buildString { append('[').append(ViewHelper3.getString(id)).append("] ") }
                val spannable = SpannableString(text)
                val color = ViewHelper3.getAttrColor(R.attr.zd)
                try {
                    // The color span covers the whole text, brackets and space included.
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (ignored: Throwable) {
                }
                return (existing as ChatListDataAccessory<Any?>?)?.apply {
                    accessory = spannable
                } ?: ChatListDataAccessory(CharSequenceItem, spannable)
            }
            else -> return null
        }
    }

    override fun mergeItemStateRaw(
        q: ChatPageContext,
        vbh: ChatListDataWrapper<*>?,
        field: TypedItem2<*>?,
        vrj: ChatListDataAccessory<*>?
    ): ChatListDataAccessory<*>? {
        // no-op
        return null
    }
}
