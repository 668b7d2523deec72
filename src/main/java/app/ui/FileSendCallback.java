/*
 * Handles the result of adding the given ids to a conversation from a
 * CreateGroupRecommendPresenter. Each callback passes the conversation id, the timing and a status
 * code to the group chat config's showDialog. When timing is present, it also hands the config an
 * AddMemberResultParams with the request and result counts and two durations. Errors go to the
 * registered error utils, and a success without an error shows a plural toast. Both callbacks end
 * by creating an AddMemberReporter on the presenter's chat context, with the id list on success
 * and null on failure.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class FileSendCallback implements ListCallback {

  public final String conversationId;
  public final CreateGroupRecommendPresenter presenter;
  /**
   * The requested ids; only their count is used, as the first AddMemberResultParams value.
   */
  public final List<Long> ids;

  public FileSendCallback(final String conversationId, final CreateGroupRecommendPresenter presenter, final List<Long> ids) {
    this.conversationId = conversationId;
    this.presenter = presenter;
    this.ids = ids;
  }

  @Override
  public final void onSuccess(final SuccessResult16 success) {
    SendTiming timing = success.timing;
    List<String> chatIdList = (List) success.result;
    ApiError error = success.error;
    SelectorView selectorView = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
    selectorView.showDialog(conversationId, timing, error != null ? Integer.valueOf(error.getCode()) : null);

    if (timing != null) {
      // The two durations split the timing at its middle mark: start 100, middle 250 and end 400
      // give 150 and 150. The status is fixed to SUCCESS here even when an error is present, while
      // the status code is still resolved from the error.
      AddMemberResultParams addMemberResultParams = new AddMemberResultParams(ids.size(), ((timing.middle - timing.start)), ((timing.end - timing.middle)), IntUnboxing.unboxIntOrZero((chatIdList != null) ? chatIdList.size() : 0), ResultStatus6.SUCCESS, DisplayUtils3.resolveStatusCode(error), "non_muf");
      SelectorView selectorView1 = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
      selectorView1.setListener(addMemberResultParams);
    }
    if (error != null) {
      IIMErrorUtils.Companion.getClass();
      IIMErrorUtils errorUtils = ErrorUtilsHolder.getErrorUtils();
      if (errorUtils != null) {
        ServiceLocator5.instance.initHostService();
        Context context = AppContext.getContext();
        errorUtils.handleError(context, error);
      }
    } else {
      ServiceLocator5.instance.initHostService();
      Context context = AppContext.getContext();
      Resources res = context.getResources();
      // The plural quantity and the format argument are both the returned id count, so two ids
      // give quantity 2 and the text "2".
      String successMessage = res.getQuantityString(R.plurals.dy, chatIdList.size(), String.valueOf(chatIdList.size()));
      CreateGroupRecommendPresenter basePresenter = presenter;
      ChatInfo chatInfo = basePresenter.pendingActions.chatInfo;
      HostActivity activity;
      ToastBuilder3 toastBuilder;
      if (chatInfo != null) {
        activity = chatInfo.getActivity();
        if (activity != null) {
          toastBuilder = new ToastBuilder3(activity);
          // Unlike the other toasts, the flag comes from the chat context's config instead of
          // being set to true.
          toastBuilder.setFlag(basePresenter.chatContext.factory().getConfig().isEnabled());
          toastBuilder.setMessage(successMessage);
          toastBuilder.show();
        }
      }
    }

    AddMemberReporter reporter = new AddMemberReporter(presenter.chatContext);
    reporter.report(chatIdList, conversationId, null, null, null);
  }

  @Override
  public final void onFailure(final FailureResult2 failure) {
    SendTiming timing = failure.timing;
    ApiError error = failure.error;
    SelectorView selectorView = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
    selectorView.showDialog(conversationId, timing, DisplayUtils3.resolveStatusCode(error));

    if (timing != null) {
      // On failure the result count is 0 and the status is resolved from the error, not fixed to
      // SUCCESS.
      AddMemberResultParams addMemberResultParams = new AddMemberResultParams(ids.size(), ((timing.middle - timing.start)), ((timing.end - timing.middle)), 0, DisplayUtils3.resolveResultStatus(error), DisplayUtils3.resolveStatusCode(error), "non_muf");
      SelectorView selectorView1 = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
      selectorView1.setListener(addMemberResultParams);
    }

    IIMErrorUtils.Companion.getClass();
    IIMErrorUtils errorUtils = ErrorUtilsHolder.getErrorUtils();
    if (errorUtils != null) {
      ServiceLocator5.instance.initHostService();
      Context context = AppContext.getContext();
      errorUtils.handleError(context, error);
    }

    AddMemberReporter reporter = new AddMemberReporter(presenter.chatContext);
    // Failure reports a null id list with the same conversation id.
    reporter.report(null, conversationId, null, null, null);
  }
}
