/*
 * Handles the add-member result for a GroupMemberAddPresenter, using the group name where the
 * other callbacks use a group or conversation id. The group chat api comes from
 * IMGroupChatApi.INSTANCE and is null-checked, together with its config, before each use. The
 * metrics are always sent, and reportToast gates everything after them. A success then shows a
 * toast or handles the error, opens the chat through the IM chat service, resolves contact ids for
 * the current tab, closes the screen and reports with fixed fan_group extras. A failure handles
 * the error, resolves contact ids, closes only on a resolved SUCCESS status, passes the error to
 * setBridge and reports with a null id list.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IMGroupChatApi;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class GroupSendCallbackB implements ListCallback {

  public final GroupMemberAddPresenter chatRef;
  /**
   * When false, both callbacks return after showDialog and setListener, which skips every later
   * step, including opening the chat.
   */
  public final boolean reportToast;
  public final Map<String, String> extraParams;
  public final Map<String, String> extraContext;
  public final List<String> userIds;
  public final String origin;
  /**
   * Optional builder for the success toast text from the returned count; when null, the
   * presenter's titleBuilder is used.
   */
  public final Function1<Integer, String> toastMessageBuilder;

  public GroupSendCallbackB(final GroupMemberAddPresenter chatRef, final boolean reportToast, final Map<String, String> extraParams, final Map<String, String> extraContext, final List<String> userIds, final String origin, final Function1<? super Integer, String> toastMessageBuilder) {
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
    final FanGroupChatApiHolder cacheRef = IMGroupChatApi.INSTANCE;
    IMGroupChatApi api = cacheRef.getApi();
    if (api != null) {
      SelectorView selectorView = api.getGroupChatConfig();
      if (selectorView != null) {
        // The group name is passed as the id argument, together with the boxed error code or null.
        selectorView.showDialog(((GroupMemberAddPresenter) this.chatRef).getGroupName(), timing, error != null ? Integer.valueOf(error.getCode()) : null);
      }
    }
    if (timing != null) {
      // The api is read from the holder again, and both it and its config are checked again; if
      // either is null, the result params are not sent.
      IMGroupChatApi api1 = cacheRef.getApi();
      if (api1 != null) {
        SelectorView selectorView = api1.getGroupChatConfig();
        if (selectorView != null) {
          // For a timing with start 100, middle 250 and end 400, the durations are 150 and 150; a
          // null id list counts as 0.
          AddMemberResultParams addMemberResultParams = new AddMemberResultParams(userIds.size(), ((timing.middle - timing.start)), ((timing.end - timing.middle)), IntUnboxing.unboxIntOrZero((chatIdList != null) ? chatIdList.size() : 0), ResultStatus6.SUCCESS, DisplayUtils3.resolveStatusCode(error), origin);
          selectorView.setListener(addMemberResultParams);
        }
      }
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
      Function1<Integer, String> builder = toastMessageBuilder;
      if (builder != null) {
        // Unlike the invite flow, a null id list is treated as 0 here, so the builder is called
        // with 0.
        String successMessage = builder.invoke((chatIdList != null) ? chatIdList.size() : 0);
        ChatInfo chatInfo = ((GroupMemberAddPresenter) this.chatRef).pendingActions.chatInfo;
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
        Function1 function = (Function1) ((GroupMemberAddPresenter) this.chatRef).titleBuilder.getValue();
        // A null title function only skips the toast; the steps below still run.
        if (function != null) {
          BaseCreateGroupPresenter basePresenter = (BaseCreateGroupPresenter) this.chatRef;
          String title = (String) function.invoke((chatIdList != null) ? chatIdList.size() : 0);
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
    }

    // Open the newly created group chat
    EnterChatParams enterChatParams = new EnterChatParams(((GroupMemberAddPresenter) this.chatRef).chatContext.factory().getConversationId(), 3, ((GroupMemberAddPresenter) this.chatRef).getGroupName());
    GroupMemberAddPresenter groupPresenter = this.chatRef;
    // The conversation id comes from the chat context's factory, while the session id is the group
    // name. Chat type 3 is set both in the constructor and again here, and enterFrom, the two mob
    // fields and the quick-chat flag are fixed values.
    enterChatParams.setNewGroupChat(true);
    enterChatParams.setChatType(3);
    enterChatParams.setEnterFrom(17);
    enterChatParams.setEnterMethodForMob("live");
    enterChatParams.setSessionId(groupPresenter.getGroupName());
    enterChatParams.setEnterFromForMob("live");
    enterChatParams.setQuickChat(true);
    // startChat gets a null second argument and runs after the toast but before the contact ids
    // are resolved and the screen is closed.
    ServiceLocator.getIMService(false).getImChatService().startChat(enterChatParams, null);

    GroupMemberAddPresenter presenter = (GroupMemberAddPresenter) this.chatRef;
    // The presenter's current tab is passed with false; the same call runs on failure.
    ContactIdResolver.resolve(presenter.chatContext, presenter.currentTab, false);

    ChatInfo chatInfo = ((GroupMemberAddPresenter) this.chatRef).pendingActions.chatInfo;
    if (chatInfo != null) {
      chatInfo.navigateTo(CloseAction2.INSTANCE, null);
    }

    // The report is skipped when the presenter's addMemberReport value is null.
    AddMemberReport addMemberReport = (AddMemberReport) ((GroupMemberAddPresenter) this.chatRef).addMemberReport.getValue();
    if (addMemberReport != null) {
      String groupName = ((GroupMemberAddPresenter) this.chatRef).getGroupName();
      Pair[] pairs = new Pair[2];
      pairs[0] = new Pair<>("chat_type", "fan_group");
      // String.valueOf turns a null group name into the text "null", while the second report
      // argument gets the name as it is.
      pairs[1] = new Pair<>("conversation_id", String.valueOf(((GroupMemberAddPresenter) this.chatRef).getGroupName()));
      // Unlike the invite flow, extraContext is the fourth argument and the fan_group map fills
      // the fifth.
      addMemberReport.report(chatIdList, groupName, extraParams, extraContext, MapUtils.mapOf(pairs));
    }

  }

  @Override
  public final void onFailure(final FailureResult2 failure) {
    SendTiming timing = failure.timing;
    ApiError error = failure.error;
    final FanGroupChatApiHolder cacheRef = IMGroupChatApi.INSTANCE;
    IMGroupChatApi api = cacheRef.getApi();
    if (api != null) {
      SelectorView selectorView = api.getGroupChatConfig();
      if (selectorView != null) {
        selectorView.showDialog(((GroupMemberAddPresenter) this.chatRef).getGroupName(), timing, DisplayUtils3.resolveStatusCode(error));
      }
    }
    if (timing != null) {
      IMGroupChatApi api1 = cacheRef.getApi();
      if (api1 != null) {
        SelectorView selectorView = api1.getGroupChatConfig();
        if (selectorView != null) {
          // Failure sends a result count of 0, with the status resolved from the error.
          AddMemberResultParams addMemberResultParams = new AddMemberResultParams(userIds.size(), ((timing.middle - timing.start)), ((timing.end - timing.middle)), 0, DisplayUtils3.resolveResultStatus(error), DisplayUtils3.resolveStatusCode(error), origin);
          selectorView.setListener(addMemberResultParams);
        }
      }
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
    GroupMemberAddPresenter presenter = (GroupMemberAddPresenter) this.chatRef;
    ContactIdResolver.resolve(presenter.chatContext, presenter.currentTab, false);

    // The screen closes on failure only when the error still resolves to a SUCCESS status.
    if (DisplayUtils3.resolveResultStatus(error) == ResultStatus6.SUCCESS) {
      ChatInfo chatInfo = ((GroupMemberAddPresenter) this.chatRef).pendingActions.chatInfo;
      if (chatInfo != null) {
        chatInfo.navigateTo(CloseAction2.INSTANCE, null);
      }
    }

    // The api instance is also an AddMemberReporterFactory; setBridge is skipped when the holder
    // has none.
    AddMemberReporterFactory factory = cacheRef.getApi();
    if (factory != null) {
      factory.setBridge(error);
    }

    AddMemberReport addMemberReport = (AddMemberReport) ((GroupMemberAddPresenter) this.chatRef).addMemberReport.getValue();
    if (addMemberReport != null) {
      String groupName = ((GroupMemberAddPresenter) this.chatRef).getGroupName();
      Pair[] pairs = new Pair[2];
      pairs[0] = new Pair<>("chat_type", "fan_group");
      pairs[1] = new Pair<>("conversation_id", String.valueOf(((GroupMemberAddPresenter) this.chatRef).getGroupName()));
      // Failure sends the same fan_group extras with a null id list.
      addMemberReport.report((List)null, groupName, extraParams, extraContext, MapUtils.mapOf(pairs));
    }

  }
}
