/*
 * Turns a join status change into a GroupJoinResult for the campus group's conversation and posts
 * it to the view model's joinResult; errors and selections are ignored.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.CampusGroup;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.button.JoinGroupViewModel;

public final class JoinGroupCallback implements ConversationSelectionListener {
    public final CampusGroup group;
    public final JoinGroupViewModel viewModel;

    public JoinGroupCallback(JoinGroupViewModel viewModel, CampusGroup group) {
        this.viewModel = viewModel;
        this.group = group;
    }

    @Override
    public final void onStatusChanged(JoinStatus status) {
        // Each call posts a fresh result pairing the status value with the group's conversation
        // id, so repeated changes each produce their own result.
        viewModel.joinResult.postValue(new GroupJoinResult(status.getValue(), group.getConversationId()));
    }

    @Override
    public final void onResult(ApiError2 error) {
    }

    @Override
    public final void onConversationSelected(String conversationId) {
    }

}
