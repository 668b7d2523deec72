/*
 * Handles the add-member result for an InviteMembersPresenter's group. Both callbacks first send
 * the group id, the timing and a status code to the group chat config. When timing is present,
 * they also send an AddMemberResultParams tagged with the stored origin. If reportToast is false
 * they stop there. Otherwise they handle the error or show a count toast, call FakeWriteReporter
 * with the presenter's current state, close the screen and report through the presenter's
 * AddMemberReporter with the stored maps. Failure closes the screen only when the error still
 * resolves to a SUCCESS status, and it also passes the error to setBridge.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class GroupSendCallbackA implements ListCallback {

  public final InviteMembersPresenter chatRef;
  /**
   * When false, each callback returns right after the metrics, so no toast, error handling, close
   * or report happens.
   */
  public final boolean reportToast;
  public final Map<String, String> extraParams;
  public final Map<String, String> extraContext;
  public final List<String> userIds;
  public final String origin;
  /**
   * Optional; when null, the presenter's titleBuilder builds the toast text from the returned
   * count.
   */
  public final Function1<Integer, String> toastMessageBuilder;

  public GroupSendCallbackA(final InviteMembersPresenter chatRef, final boolean reportToast, final Map<String, String> extraParams, final Map<String, String> extraContext, final List<String> userIds, final String origin, final Function1<? super Integer, String> toastMessageBuilder) {
    this.chatRef = chatRef;
    this.reportToast = reportToast;
    this.extraParams = extraParams;
    this.extraContext = extraContext;
    this.userIds = userIds;
    this.origin = origin;
    this.toastMessageBuilder = (Function1) toastMessageBuilder;
  }

  @Override
  public final void onSuccess(final SuccessResult16 success) {
    SendTiming timing = success.timing;
    List<String> chatIdList = (List) success.result;
    ApiError error = success.error;
    SelectorView selectorView = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
    selectorView.showDialog(((InviteMembersPresenter) this.chatRef).getGroupId(), timing, error != null ? Integer.valueOf(error.getCode()) : null);
    if (timing != null) {
      // The durations are middle minus start and end minus middle of the timing; a null id list
      // counts as 0 through IntUnboxing.unboxIntOrZero.
      AddMemberResultParams addMemberResultParams = new AddMemberResultParams(userIds.size(), ((timing.middle - timing.start)), ((timing.end - timing.middle)), IntUnboxing.unboxIntOrZero((chatIdList != null) ? chatIdList.size() : 0), ResultStatus6.SUCCESS, DisplayUtils3.resolveStatusCode(error), origin);
      SelectorView selectorView1 = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
      selectorView1.setListener(addMemberResultParams);
    }
    if (!reportToast) {
      return;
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
      // The caller's builder takes priority; for example, with two returned ids it is invoked with
      // 2 and its string becomes the toast text.
      Function1<Integer, String> builder = toastMessageBuilder;
      if (builder != null) {
        String successMessage = builder.invoke(chatIdList.size());
        ChatInfo chatInfo = ((InviteMembersPresenter) this.chatRef).pendingActions.chatInfo;
        HostActivity activity;
        ToastBuilder3 toastBuilder;
        if (chatInfo != null) {
          activity = chatInfo.getActivity();
          if (activity != null) {
            toastBuilder = new ToastBuilder3(activity);
            toastBuilder.setFlag(true);
            toastBuilder.setMessage(successMessage);
            toastBuilder.show();
          }
        }
      } else {
        // The fallback title function is read from the presenter's titleBuilder value and called
        // with the returned count.
        Function1 titleFunction = (Function1) ((InviteMembersPresenter) this.chatRef).titleBuilder.getValue();
        BaseCreateGroupPresenter basePresenter = (BaseCreateGroupPresenter) this.chatRef;
        String title = (String) titleFunction.invoke(chatIdList.size());
        ChatInfo chatInfo = basePresenter.pendingActions.chatInfo;
        HostActivity activity;
        ToastBuilder3 toastBuilder;
        if (chatInfo != null) {
          activity = chatInfo.getActivity();
          if (activity != null) {
            toastBuilder = new ToastBuilder3(activity);
            toastBuilder.setFlag(true);
            toastBuilder.setMessage(title);
            toastBuilder.show();
          }
        }
      }
    }

    InviteMembersPresenter chat = (InviteMembersPresenter) this.chatRef;
    FakeWriteReporter.report(chat.chatContext, chat.currentState, false);

    // Closing uses CloseAction2 and is skipped when the presenter has no pending chat info.
    ChatInfo chatInfo = ((InviteMembersPresenter) this.chatRef).pendingActions.chatInfo;
    if (chatInfo != null) {
      chatInfo.navigateTo(CloseAction2.INSTANCE, null);
    }

    AddMemberReporter addMemberReport = (AddMemberReporter) ((InviteMembersPresenter) this.chatRef).addMemberReport.getValue();
    // The fourth report argument is null here, and extraContext goes in the fifth position.
    addMemberReport.report(chatIdList, ((InviteMembersPresenter) this.chatRef).getGroupId(), extraParams, (Map)null, extraContext);

  }

  @Override
  public final void onFailure(final FailureResult2 failure) {
    SendTiming timing = failure.timing;
    ApiError error = failure.error;
    SelectorView selectorView = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
    selectorView.showDialog(((InviteMembersPresenter) this.chatRef).getGroupId(), timing, DisplayUtils3.resolveStatusCode(error));
    if (timing != null) {
      // No ids were returned, so the result count is 0 and the status is resolved from the error.
      AddMemberResultParams addMemberResultParams = new AddMemberResultParams(userIds.size(), ((timing.middle - timing.start)), ((timing.end - timing.middle)), 0, DisplayUtils3.resolveResultStatus(error), DisplayUtils3.resolveStatusCode(error), origin);
      SelectorView selectorView1 = GroupChatServiceFactory.getGroupChatApi().getGroupChatConfig();
      selectorView1.setListener(addMemberResultParams);
    }
    if (!reportToast) {
      return;
    }
    IIMErrorUtils.Companion.getClass();
    IIMErrorUtils errorUtils = ErrorUtilsHolder.getErrorUtils();
    if (errorUtils != null) {
      ServiceLocator5.instance.initHostService();
      Context context = AppContext.getContext();
      errorUtils.handleError(context, error);
    }
    InviteMembersPresenter chat = (InviteMembersPresenter) this.chatRef;
    FakeWriteReporter.report(chat.chatContext, chat.currentState, false);

    // The screen closes on failure only when DisplayUtils3 still maps the error to a SUCCESS
    // status.
    if (DisplayUtils3.resolveResultStatus(error) == ResultStatus6.SUCCESS) {
      ChatInfo chatInfo = ((InviteMembersPresenter) this.chatRef).pendingActions.chatInfo;
      if (chatInfo != null) {
        chatInfo.navigateTo(CloseAction2.INSTANCE, null);
      }
    }

    // The error is handed to the group chat api's setBridge before the report is sent.
    GroupChatServiceFactory.getGroupChatApi().setBridge(error);
    AddMemberReporter addMemberReport = (AddMemberReporter) ((InviteMembersPresenter) this.chatRef).addMemberReport.getValue();
    // Failure reports the same group id and maps with a null id list.
    addMemberReport.report((List)null, ((InviteMembersPresenter) this.chatRef).getGroupId(), extraParams, (Map)null, extraContext);

  }
}
