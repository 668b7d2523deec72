/*
 * Turns conversation-list events into GroupListViewModel actions. A changed conversation refreshes
 * the matching group in both the visible and the hidden list. A click removes the group when the
 * profile owner is viewing and otherwise sets its show status to 1, while a selection always
 * removes it. Every other callback does nothing, and the item count is fixed at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel;

import java.util.List;
import java.util.Map;

public final class GroupListActions implements ConversationListCallback {
    public final GroupListViewModel viewModel;

    public GroupListActions(GroupListViewModel groupListViewModel) {
        this.viewModel = groupListViewModel;
    }

    @Override
    public final void onConversationChanged(int i, ImConversation conversation) {
        GroupListViewModel groupListViewModel = this.viewModel;
        // Null conversations and IDs that don't parse as a long are ignored; for example "123"
        // refreshes group 123, while "abc" does nothing.
        if (conversation != null) {
            Long groupId = StringConversions.toLongOrNull(conversation.getConversationId());
            if (groupId != null) {
                long longValue = groupId;
                // State is read once, so both refreshes use the same snapshot's lists.
                GroupAssemState state = (GroupAssemState) groupListViewModel.getState();
                // The same ID and conversation are applied to both lists, with true passed for the
                // visible list and false for the hidden one.
                groupListViewModel.refreshGroupItem(state.visibleListState.items, longValue, conversation, true);
                groupListViewModel.refreshGroupItem(state.hiddenListState.items, longValue, conversation, false);
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onGroupsLoaded(String str, List<ConversationListItem> list) {
    }

    @Override
    public final void onHeaderChanged(ConversationSyncEvent conversationSyncEvent) {
    }

    @Override
    public final void onItemClick(ImConversation conversation) {
        String str;
        // Owners remove the clicked group; other viewers set its show status to 1 instead.
        if (this.viewModel.isProfileOwner()) {
            GroupListViewModel groupListViewModel = this.viewModel;
            if (conversation != null) {
                str = conversation.getConversationId();
            } else {
                // A null conversation still reaches the view model, as a null ID.
                str = null;
            }
            groupListViewModel.removeGroupById(str);
            return;
        }
        GroupListViewModel groupListViewModel2 = this.viewModel;
        if (conversation != null) {
            str = conversation.getConversationId();
        } else {
            str = null;
        }
        // Non-owners reach this call, which passes status 1 with the ID or null.
        groupListViewModel2.setGroupShowStatus(1, str);
    }

    @Override
    public final void onItemLongClick(ImConversation conversation) {
    }

    @Override
    public final void onItemSelected(ImConversation conversation) {
        GroupListViewModel groupListViewModel = this.viewModel;
        String str = null;
        if (conversation != null) {
            str = conversation.getConversationId();
        }
        // Selection removes the group whether or not the viewer owns the profile, passing null
        // when there is no conversation.
        groupListViewModel.removeGroupById(str);
    }

    @Override
    public final void onListRefreshed(List<ConversationListItem> list) {
    }

    @Override
    public final void onListUpdated(List<ConversationListItem> list) {
    }

    @Override
    public final void onMoreLoaded(List<ConversationListItem> list) {
    }

    @Override
    public final void onDataChanged(int i, String str, List list) {
    }

    @Override
    public final void onItemRemoved(ImConversation conversation) {
    }

    @Override
    public final void onMapUpdated(Map<String, ImConversation> map) {
    }

    @Override
    public final int getItemCount() {
        // Always reports zero items, whatever the lists hold.
        return 0;
    }
}
