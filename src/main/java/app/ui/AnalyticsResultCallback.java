/*
 * Reports the outcome of an invite request under the tracker's inviteId, passing the request
 * timing and an error code to the group chat API reporter.
 */
package app.ui;

public final class AnalyticsResultCallback implements GroupResultCallback {
   public AnalyticsResultCallback(InviteUserCacheWrapper tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onSuccess(SuccessResult result) {
      Integer code = null;
      SendTiming timing = result.timing;
      ApiError error = result.error;
      // A success result can still carry an error, and then its code is reported; otherwise the
      // code stays null.
      if (error != null) {
         code = error.getCode();
      }

      GroupChatServiceFactory.getGroupChatApi().getReporter().reportInvite(this.tracker.inviteId, timing, code);
   }

   @Override
   public final void onError(FailureResult result) {
      SendTiming timing = result.timing;
      ApiError error = result.error;
      GroupChatServiceFactory.getGroupChatApi().getReporter().reportInvite(this.tracker.inviteId, timing, ErrorCodeUtils.resolveStatusCode(error));
   }

   public final InviteUserCacheWrapper tracker;
}
