/*
 * Conversation listener that mirrors two kinds of change into a FanGroupListViewModel. An updated
 * conversation is either removed from the list or has its status set to 1, depending on the view
 * model's isEligible; a removed conversation is always removed. Every other callback is empty, and
 * the listener reports priority 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.fangroup.viewmodel.FanGroupListViewModel;

import java.util.List;
import java.util.Map;

public final class FanGroupListCallback implements ConversationListCallback {
    public final FanGroupListViewModel viewModel;

    public FanGroupListCallback(FanGroupListViewModel fanGroupListViewModel) {
        this.viewModel = fanGroupListViewModel;
    }

    @Override
    public final void onConversationUpdated(Conversation3 conversation3) {
        // str stays null when the conversation is null, so the view model then receives a null id
        // in either branch.
        String str = null;
        // When isEligible holds, the updated group leaves the list and the method returns early;
        // otherwise the group stays and is marked with status 1.
        if (this.viewModel.isEligible()) {
            FanGroupListViewModel viewModel2 = this.viewModel;
            if (conversation3 != null) {
                str = conversation3.getConversationId();
            }
            viewModel2.removeGroup(str);
            return;
        }
        FanGroupListViewModel viewModel3 = this.viewModel;
        if (conversation3 != null) {
            str = conversation3.getConversationId();
        }
        viewModel3.updateGroupStatus(1, str);
    }

    @Override
    public final void onConversationRemoved(Conversation3 conversation3) {
        FanGroupListViewModel viewModel2 = this.viewModel;
        // A null conversation yields a null id, which is passed to removeGroup unchanged.
        String conversationId = conversation3 != null ? conversation3.getConversationId() : null;
        viewModel2.removeGroup(conversationId);
    }

    /**
     * Creation, sync, load, status, membership, inactive info and dissolve events are ignored; the
     * list only reacts to updates and removals.
     */
    @Override
    public final void onConversationCreated(Conversation3 conversation) {
    }

    @Override
    public final void onSyncEvent(ConversationSyncEvent conversationSyncEvent) {
    }

    @Override
    public final void onConversationsLoaded(Map<String, Conversation3> map) {
    }

    @Override
    public final void onConversationStatusChanged(int i, Conversation3 conversation) {
    }

    @Override
    public final void onMembersLoaded(String str, List<ConversationMember2> list) {
    }

    @Override
    public final void onStatusCode(int i, String str) {
    }

    @Override
    public final void onMembersAdded(List<ConversationMember2> list) {
    }

    @Override
    public final void onMembersRemoved(List<ConversationMember2> list) {
    }

    @Override
    public final void onInactiveCoreInfoUpdated(int i, String str, List list) {
    }

    @Override
    public final void onConversationDissolved(Conversation3 conversation) {
    }

    @Override
    public final void onMembersUpdated(List<ConversationMember2> list) {
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
