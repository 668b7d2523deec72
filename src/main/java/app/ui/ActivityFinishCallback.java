/*
 * Handles the outcome of a request to leave a group conversation. Both outcomes report the leave
 * through GroupLeaveTracker with the request timing. Success reports code 0, sets a result on the
 * supplied activity, finishes it and posts ConversationExitEvent. Failure posts
 * InviteEvent(false), reports the resolved status code and passes the error to the IM error
 * utilities when they are available.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

public final class ActivityFinishCallback implements GroupResultCallback<String> {
   public ActivityFinishCallback(Conversation conversation, Activity activity) {
      this.conversation = conversation;
      this.activity = activity;
   }

   @Override
   public final void onSuccess(SuccessResult<String> result) {
      SendTiming timing = result.timing;
      GroupLeaveTracker.INSTANCE.reportLeave(this.conversation, timing, 0);
      Activity activity = this.activity;
      // A null activity skips only the result and the finish; the exit event below is still
      // posted.
      if (activity != null) {
         ActivityResultUtils.setActivityResult(activity, 2097, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYovK2SZ1Ov9PAxMHavLl9kHqqqQyXibIdNQBMtbS4OCaxpNdOWQDCnm/TJaw/GsPnM4=", null));
         activity.finish();
      }

      EventBusHelper.post(new ConversationExitEvent());
   }

   @Override
   public final void onError(FailureResult result) {
      SendTiming timing = result.timing;
      ApiError error = result.error;
      EventBusHelper.post(new InviteEvent(false));
      GroupLeaveTracker.INSTANCE.reportLeave(this.conversation, timing, ErrorCodeUtils.resolveStatusCode(error));
      IIMErrorUtils errorUtils = IMErrorUtilsProvider.get();
      if (errorUtils == null) {
         return;
      }

      ServiceLocator.instance.ensureContextReady();
      errorUtils.handleError(AppContextProvider.getContext(), error);
   }

   public final Conversation conversation;
   public final Activity activity;
}
