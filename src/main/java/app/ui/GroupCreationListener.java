/*
 * Watches conversation events for a group creation screen and forwards three kinds, updates,
 * additions and status changes, to it as MergedRunnable tasks posted through AvatarThreadUtil.
 * Each task carries the assem, the conversation and a selector number, 9, 8 or 10, that picks the
 * update to run. Removals, hides, changes, member events and request failures are all ignored, so
 * nothing here reacts to them.
 */
package app.ui;

import runnables.MergedRunnable;

import com.ss.android.ugc.aweme.msg.GroupCreationAssem;

import java.util.List;

public final class GroupCreationListener implements ConversationObserver {
    public final GroupCreationAssem assem;

    public GroupCreationListener(GroupCreationAssem assem) {
        this.assem = assem;
    }

    @Override
    public final int getPriority() {
        // Reports a fixed priority of 0 for every event; how observers are ordered by it is up to
        // the caller.
        return 0;
    }

    // The last argument of MergedRunnable selects which update it runs on the assem.
    @Override
    public final void onConversationUpdated(ConversationSyncEvent event) {
        Conversation3 conversation;
        // A null event, or one without a conversation, posts nothing; the assignment inside the
        // test keeps the conversation for the task.
        if (event != null && (conversation = event.conversation) != null) {
            final GroupCreationAssem groupCreationAssem = this.assem;
            AvatarThreadUtil.post(new MergedRunnable(groupCreationAssem, conversation, 9));
        }
    }

    @Override
    public final void onConversationAdded(final Conversation3 conver) {
        // Unlike updates, the added conversation is posted without a null check, so a null
        // conversation still reaches the task.
        AvatarThreadUtil.post(new MergedRunnable(this.assem, conver, 8));
    }

    @Override
    public final void onConversationRemoved(Conversation3 conversation) {
    }

    @Override
    public final void onConversationStatusChanged(int status, final Conversation3 conver) {
        // Status 10 is dropped; any other status, for example 3, posts a task with selector 10.
        if (status == 10) {
            return;
        }
        AvatarThreadUtil.post(new MergedRunnable(this.assem, conver, 10));
    }

    @Override
    public final void onConversationHidden(Conversation3 conversation) {
    }

    @Override
    public final void onConversationChanged(Conversation3 conversation) {
    }

    @Override
    public final void onMemberError(int errorCode, String errorTitle) {
    }

    @Override
    public final void onMembersAdded(List<ConversationMember2> list) {
    }

    @Override
    public final void onMembersRemoved(List<ConversationMember2> list) {
    }

    @Override
    public final void onMembersLoaded(List<ConversationMember2> list) {
    }

    @Override
    public final void onMembersChanged(String str, List<ConversationMember2> list) {
    }

    @Override
    public final void onRequestFailed(int i, String reqError, List list) {
    }
}
