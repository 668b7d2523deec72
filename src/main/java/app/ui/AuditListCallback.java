/*
 * Conversation-list listener that acts on only three events: updated, changed and status-changed
 * each pass their conversation to the audit list helper's clearUnreadIfVisible. Creation, sync,
 * loading, removal, errors and every member event have empty bodies, so they cause no work here.
 * The helper is supplied at construction and shared by all three handlers.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class AuditListCallback implements ConversationListCallback {
    public final GroupAuditListUtil auditListUtil;

    public AuditListCallback(GroupAuditListUtil auditListUtil) {
        this.auditListUtil = auditListUtil;
    }

    @Override
    public void onConversationCreated(Conversation3 conversation) {
    }

    @Override
    public void onConversationSync(ConversationSyncEvent syncEvent) {
    }

    @Override
    public void onConversationUpdated(Conversation3 conversation) {
        this.auditListUtil.clearUnreadIfVisible(conversation);
    }

    @Override
    public void onConversationsLoaded(Map<String, Conversation3> conversations) {
    }

    /**
     * The index argument is not read; only the conversation is forwarded.
     */
    @Override
    public void onConversationChanged(int i, Conversation3 conversation) {
        this.auditListUtil.clearUnreadIfVisible(conversation);
    }


    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    /**
     * Always reports listener type 0 to whoever dispatches events to it.
     */
    @Override
    public int getListenerType() {
        return 0;
    }

    @Override
    public void onMembersAdded(java.util.List<ConversationMember2> member) {
    }


    @Override
    public void onConversationRemoved(Conversation3 conversation) {
    }

    @Override
    public void onConversationStatusChanged(Conversation3 conversation) {
        this.auditListUtil.clearUnreadIfVisible(conversation);
    }

    @Override
    public void onMembersChanged(String conversationId, java.util.List<ConversationMember2> members) {
    }

    @Override
    public void onMemberListChanged(int type, String conversationId, java.util.List members) {
    }

    @Override
    public void onMembersRemoved(java.util.List<ConversationMember2> member) {

    }

    @Override
    public void onMembersUpdated(java.util.List<ConversationMember2> member) {

    }
}
