/*
 * Outermost per-conversation wrapper, which MessageModelCreator places under
 * StackingMessageAbility. It forwards nearly every call to the inner model and adds listener
 * bookkeeping on top. At construction it wraps a DefaultConversationListener in a
 * ListenerRegistry12 and registers that holder with the inner model. The listenerEnabled flag
 * decides whether renderers go straight to the inner model or into the holder's own list. A stored
 * ChatGenerateState snapshot is replayed to each new listener, and both removal methods clear it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConversationContext implements MessageAbility {
    public final String conversationId;
    public final MessageAbility inner;
    public final ListenerRegistry12 listenerHolder;
    /**
     * Read once at construction, so a later config change affects only contexts built after it.
     */
    public final boolean listenerEnabled = ((Boolean) ChatConfigHolder.config.getValue()).booleanValue();
    /**
     * Set from sessionParams.preload by MessageModelCreator; when true, the register timing event
     * is never ended here.
     */
    public final boolean local;
    /**
     * Ensures the register timing event is ended at most once, on the first non-local addListener.
     */
    public boolean registered;
    public ChatGenerateState snapshot;

    public ConversationContext(MessageAbility messageAbility, boolean z, String str) {
        this.inner = messageAbility;
        this.local = z;
        this.conversationId = str;
        // The holder is attached to the inner model at once, so it receives events before any
        // renderer is added.
        this.listenerHolder = new ListenerRegistry12(new DefaultConversationListener(this));
        messageAbility.addListener(this.listenerHolder);
    }

    @Override // app.ui.MessageAbility
    public void clearCache() {
        this.inner.clearCache();
    }

    @Override // app.ui.MessageAbility
    public int getPendingCount() {
        return this.inner.getPendingCount();
    }

    @Override // app.ui.MessageAbility
    public void pause() {
        this.inner.pause();
    }

    @Override // app.ui.MessageAbility
    public boolean isInitialized() {
        return this.inner.isInitialized();
    }

    @Override // app.ui.MessageAbility
    public Object load(LoadRequest loadRequest) {
        return this.inner.load(loadRequest);
    }

    @Override // app.ui.MessageAbility
    public void addListener(FeedRenderer feedRenderer) {
        if (this.listenerEnabled) {
            this.inner.addListener(feedRenderer);
        } else {
            ((CopyOnWriteArrayList) this.listenerHolder.listeners).add(feedRenderer);
        }
        // Replay the last query result to the newly added listener.
        ChatGenerateState chatGenerateState = this.snapshot;
        if (chatGenerateState != null) {
            // The renderer receives a new ArrayList built from the inner list rather than the
            // inner list itself.
            feedRenderer.onQueryResult(chatGenerateState.reason, chatGenerateState.status, new ArrayList<>(this.inner.getMessageList()), chatGenerateState.extra);
        }
        // Ends the duration that MessageModelCreator started under the same event name. The first
        // value is "1" when a snapshot already existed, else "0". The second is the unread count,
        // or "null" when the store has no such conversation.
        if (!this.local && !this.registered) {
            this.registered = true;
            String conversationId = getConversationId();
            Conversation3 conversation = ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(conversationId);
            DurationPerfMon.INSTANCE.end(new EventParams2("message_model_refresh2register", conversationId), new ValuePair(this.snapshot != null ? "1" : "0", String.valueOf(conversation != null ? Long.valueOf(conversation.getUnreadCount()) : null)));
        }
    }

    @Override // app.ui.MessageAbility
    public String getConversationId() {
        return this.inner.getConversationId();
    }

    @Override // app.ui.MessageAbility
    public void stop() {
        this.inner.stop();
    }

    @Override // app.ui.MessageAbility
    public void clearListeners() {
        this.snapshot = null;
        if (this.listenerEnabled) {
            // With listenerEnabled the holder itself is registered with the inner model, so
            // removeListener detaches it there. Otherwise only the holder's list is emptied and
            // the holder stays attached.
            removeListener(this.listenerHolder);
        } else {
            ((CopyOnWriteArrayList) this.listenerHolder.listeners).clear();
        }
        // Runs after the local cleanup, so the inner model drops its own listeners as well.
        this.inner.clearListeners();
    }

    @Override // app.ui.MessageAbility
    public Object fetchMessages(SuspendContinuation<? super List<? extends Message2>> continuation) {
        return this.inner.fetchMessages(continuation);
    }

    @Override // app.ui.MessageAbility
    public List<Message2> getMessageList() {
        return this.inner.getMessageList();
    }

    @Override // app.ui.MessageAbility
    public void resume() {
        this.inner.resume();
    }

    @Override // app.ui.MessageAbility
    public Message2 getLastMessage() {
        return this.inner.getLastMessage();
    }

    @Override // app.ui.MessageAbility
    public void refresh() {
        this.inner.refresh();
    }

    @Override // app.ui.MessageAbility
    public void removeListener(FeedRenderer feedRenderer) {
        // When listenerEnabled is off the renderer also sits in the holder's list, so it is
        // removed there; the inner removal runs in both cases.
        this.snapshot = null;
        if (!this.listenerEnabled) {
            ((CopyOnWriteArrayList) this.listenerHolder.listeners).remove(feedRenderer);
        }
        this.inner.removeListener(feedRenderer);
    }

    @Override // app.ui.MessageAbility
    public Message2 getFirstMessage() {
        return this.inner.getFirstMessage();
    }

    @Override // app.ui.MessageAbility
    public void setCursor(long j) {
        this.inner.setCursor(j);
    }

    @Override // app.ui.MessageAbility
    public void setPageSize(int i) {
        this.inner.setPageSize(i);
    }

    @Override // app.ui.MessageAbility
    public boolean isRemoteSource() {
        return this.inner.isRemoteSource();
    }

    @Override // app.ui.MessageAbility
    public boolean hasMore() {
        return this.inner.hasMore();
    }
}
