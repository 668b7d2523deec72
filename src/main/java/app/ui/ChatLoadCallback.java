/*
 * Handles the outcome of a list request for the chat held by a SendInvitePresenter. Both callbacks
 * send the presenter's session id, the timing and an error code to GroupRemoveMemberTracker, then
 * call FakeWriteReporter with ListKind.MAIN and false. Only a success without an error shows a
 * count toast and closes the screen through the presenter's pending chat info. A failure goes to
 * the error utils when ErrorUtilsHolder returns one.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ChatLoadCallback implements ListCallback {

  public final SendInvitePresenter chatRef;

  public ChatLoadCallback(final SendInvitePresenter chatRef) {
    this.chatRef = chatRef;
  }


  @Override
  public final void onSuccess(final SuccessResult16 success) {
    SendTiming timing = success.timing;
    List<String> chatIdList = (List) success.result;
    ApiError error = success.error;

    GroupRemoveMemberTracker tracker = GroupRemoveMemberTracker.INSTANCE;
    // The code argument is the boxed ApiError code, or null when there is no error, so a success
    // that carries an error still reports its code.
    tracker.reportRemoveMember((String)((SendInvitePresenter) this.chatRef).sessionId.getValue(), timing, error != null ? Integer.valueOf(error.getCode()) : null);

    FakeWriteReporter.report(((SendInvitePresenter)this.chatRef).chatContext, ListKind.MAIN, false);
    if (error == null) {
      // A null id list counts as zero; for example three ids give quantity 3 and the format
      // argument "3".
      int size = chatIdList != null ? chatIdList.size() : 0;
      String resources = ResourceUtils5.getQuantityTextFormatted(R.plurals.dz, size, String.valueOf(size));
      // The toast needs both the pending chat info and its activity, and is skipped if either is
      // null; when only the activity is null, the close below can still run.
      ChatInfo chatInfo = ((SendInvitePresenter) this.chatRef).pendingActions.chatInfo;
      HostActivity activity;
      ToastBuilder3 toastBuilder;
      if (chatInfo != null) {
        activity = chatInfo.getActivity();
        if (activity != null) {
          toastBuilder = new ToastBuilder3(activity);
          toastBuilder.setFlag(true);
          toastBuilder.setMessage(resources);
          toastBuilder.show();
        }
      }
      ChatInfo chatInfo1 = ((SendInvitePresenter) this.chatRef).pendingActions.chatInfo;
      if (chatInfo1 != null) {
        chatInfo1.navigateTo(CloseAction2.INSTANCE, null);
      }
    }

  }

  @Override
  public final void onFailure(final FailureResult2 failure) {
    SendTiming timing = failure.timing;
    ApiError error = failure.error;

    GroupRemoveMemberTracker tracker = GroupRemoveMemberTracker.INSTANCE;
    // The code here comes from DisplayUtils3.resolveStatusCode instead of being read directly from
    // the error.
    tracker.reportRemoveMember((String)((SendInvitePresenter) this.chatRef).sessionId.getValue(), timing, DisplayUtils3.resolveStatusCode(error));

    IIMErrorUtils.Companion.getClass();
    IIMErrorUtils errorUtils = ErrorUtilsHolder.getErrorUtils();
    if (errorUtils != null) {
      ServiceLocator5.instance.initHostService();
      Context context = AppContext.getContext();
      errorUtils.handleError(context, error);
    }

    FakeWriteReporter.report(((SendInvitePresenter)this.chatRef).chatContext, ListKind.MAIN, false);
  }
}
