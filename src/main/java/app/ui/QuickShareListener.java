/*
 * Conversation list callback bound to a QuickShareButtonAssem. Only conversation creation and
 * update are forwarded, both to handleConversation. Every other callback, including deletion,
 * errors and member changes, does nothing, and the priority is a fixed 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

import java.util.List;
import java.util.Map;

public final class QuickShareListener implements ConversationListCallback {

    /**
     * Assem that receives created and updated conversations; the reference is held for this
     * listener's whole lifetime.
     */
    public final QuickShareButtonAssem assem;

    public QuickShareListener(QuickShareButtonAssem quickShareButtonAssem) {
        this.assem = quickShareButtonAssem;
    }

    /**
     * Deleted and left conversations are not forwarded, so the assem is not told when a
     * conversation goes away.
     */
    @Override
    public final void onConversationDeleted(Conversation3 conversation) {
    }

    @Override
    public final void onSyncEvent(ConversationSyncEvent conversationSyncEvent) {
    }

    /**
     * Created and updated conversations take the same path, so handleConversation must cope with
     * both new and changed conversations.
     */
    @Override
    public final void onConversationUpdated(Conversation3 conversation) {
        this.assem.handleConversation(conversation);
    }

    /**
     * Bulk loads are ignored; the assem only sees conversations one at a time through the two
     * forwarding callbacks.
     */
    @Override
    public final void onConversationsLoaded(Map<String, Conversation3> map) {
    }

    @Override
    public final void onConversationChanged(int i, Conversation3 conversation) {
    }

    @Override
    public final void onMembersChanged(String str, List<ConversationMember2> list) {
    }

    /**
     * Errors are dropped without logging or forwarding.
     */
    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onMembersAdded(List<ConversationMember2> list) {
    }

    @Override
    public final void onMembersRemoved(List<ConversationMember2> list) {
    }

    @Override
    public final void onResult(int i, String str, List list) {
    }

    @Override
    public final void onConversationCreated(Conversation3 conversation) {
        this.assem.handleConversation(conversation);
    }

    @Override
    public final void onMembersUpdated(List<ConversationMember2> list) {
    }

    @Override
    public final void onConversationLeft(Conversation3 conversation) {
    }

    /**
     * Returns a fixed priority of 0 regardless of state.
     */
    @Override
    public final int getPriority() {
        return 0;
    }
}
