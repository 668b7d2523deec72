/*
 * Handles the outcome of a group member role change for a group detail view model, reporting it
 * through GroupRoleChangeTracker under the view model's conversation id. Success reports code 0
 * and then runs the optional callback. Failure reports the resolved status code and passes the
 * error to the IM error utilities when they are available, without running the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupRoleChangeCallback implements GroupResultCallback<GroupMemberInfo> {
   public GroupRoleChangeCallback(GroupDetailViewModel groupDetailViewModel, Function0<Unit> function0) {
      this.viewModel = groupDetailViewModel;
      this.callback = function0;
   }

   @Override
   public final void onSuccess(SuccessResult<GroupMemberInfo> result) {
      SendTiming timing = result.timing;
      GroupRoleChangeTracker.INSTANCE.reportChangeRole(this.viewModel.getConversationId(), timing, 0);
      Function0<Unit> function = this.callback;
      if (function != null) {
         function.invoke();
      }

   }

   @Override
   public final void onError(FailureResult result) {
      SendTiming timing = result.timing;
      ApiError error = result.error;
      GroupRoleChangeTracker.INSTANCE.reportChangeRole(this.viewModel.getConversationId(), timing, ErrorCodeUtils.resolveStatusCode(error));
      IIMErrorUtils errorUtils = IMErrorUtilsProvider.get();
      // Without error utilities, the failure is only tracked.
      if (errorUtils != null) {
         ServiceLocator.instance.ensureContextReady();
         errorUtils.handleError(AppContextProvider.getContext(), error);
      }

   }

   public final GroupDetailViewModel viewModel;
   public final Function0<Unit> callback;
}
