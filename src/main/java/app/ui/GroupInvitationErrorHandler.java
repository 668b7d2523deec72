/*
 * Join-result callback bound to a GroupInvitationVM: success schedules a view model refresh, and a
 * join error becomes a message pushed into the verify state.
 */
package app.ui;

import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class GroupInvitationErrorHandler implements InvitationResultCallback {
    public final GroupInvitationVM viewModel;

    @Override
    public final void onSuccess() {
        GroupInvitationVM.scheduleRefresh(this.viewModel);
    }

    public GroupInvitationErrorHandler(GroupInvitationVM groupInvitationVM) {
        this.viewModel = groupInvitationVM;
    }

    @Override
    public final void showJoinError(Exception exc) {
        String str;
        ApiServerException serverException;
        // Prefer the server's error message, otherwise fall back to a generic string.
        if (!(exc instanceof ApiServerException) || (serverException = (ApiServerException) exc) == null || (str = serverException.getErrorMsg()) == null) {
            // R.string.jaf is resolved through AppContextHolder's context for non-server
            // exceptions and for server errors whose message is null.
            str = AppContextHolder.getContext().getString(R.string.jaf);
        }
        // Every message, server-sent or fallback, is passed with false.
        this.viewModel.updateVerifyState(str, false);
    }
}
