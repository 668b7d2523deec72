/*
 * Handles the add-member result for a conversation when the caller supplies the report, session
 * and chat context directly. The group chat api and its config are looked up through
 * IMGroupChatApi.INSTANCE, and the dialog step is skipped when either is null. On success without
 * an error, a toast is shown on the current activity; any error goes to the registered error
 * utils. Both callbacks then call the supplied AddMemberReport, if there is one, with extra params
 * taken from the session when it is a LiveInviteTemplateConfig.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.IMGroupChatApi;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FragmentSendCallback implements ListCallback {

  public final String conversationId;
  public final AddMemberReport addMemberReport;
  public final ChatSessionBase chatSession;
  public final ChatContext chatContext;
  public final Fragment fragment;

  public FragmentSendCallback(final String conversationId, final AddMemberReport addMemberReport, final ChatSessionBase chatSession, final ChatContext chatContext, final Fragment fragment) {
    this.conversationId = conversationId;
    this.addMemberReport = addMemberReport;
    this.chatSession = chatSession;
    this.chatContext = chatContext;
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(final SuccessResult16 success) {
    List<String> chatIdList = (List) success.result;
    ApiError error = success.error;
    SendTiming timing = success.timing;

    final FanGroupChatApiHolder cacheRef = IMGroupChatApi.INSTANCE;
    IMGroupChatApi api = cacheRef.getApi();
    if (api != null) {
      SelectorView selectorView = api.getGroupChatConfig();
      if (selectorView != null) {
        // The third argument is the boxed error code, or null when the success has no error.
        selectorView.showDialog(conversationId, timing, error != null ? Integer.valueOf(error.getCode()) : null);
      }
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
      // The toast uses the activity from ActivityStack3's current holder, not the fragment, and is
      // dropped if the holder, its activity or the resolved activity is null.
      ActivityHolder holder = ActivityStack3.getCurrentHolder();
      if (holder != null) {
        Activity activity = holder.getActivity();
        if (activity != null) {
          Activity act = ActivityResolver2.findActivity(activity);
          if (act != null) {
            // The message is read from the resolved activity, which stays valid after the fragment detaches.
            String resources = act.getString(R.string.jeq);
            ToastBuilder3 toastBuilder = new ToastBuilder3(act);
            toastBuilder.setMessage(resources);
            toastBuilder.show();
          }
        }
      }
    }

    // Nothing is reported when no AddMemberReport was supplied; the id list is passed through as
    // received and may be null.
    AddMemberReport report = addMemberReport;
    if (report != null) {
      List<String> chatIds = chatIdList;
      String convId = conversationId;
      Map dataMap = null;
      ChatSessionBase session = chatSession;
      // Extra report params come from the template config, when one is set
      if (session instanceof LiveInviteTemplateConfig) {
        LiveInviteTemplateConfig cfg = (LiveInviteTemplateConfig) session;
        if (cfg != null) {
          Function1<ChatContext, Map<String, String>> paramsFn = cfg.paramsProvider;
          if (paramsFn != null) {
            dataMap = paramsFn.invoke(chatContext);
          }
        }
      }
      // dataMap stays null unless the session is a LiveInviteTemplateConfig with a non-null
      // paramsProvider, which is then invoked with the stored chat context.
      report.report(chatIds, convId, (Map) null, (Map) null, dataMap);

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
        // Failure uses DisplayUtils3.resolveStatusCode instead of the raw error code.
        selectorView.showDialog(conversationId, timing, DisplayUtils3.resolveStatusCode(error));
      }
    }

    // The error utils are reached only when ErrorUtilsHolder returns one, and the host service is
    // initialised each time before the app context is read.
    IIMErrorUtils.Companion.getClass();
    IIMErrorUtils errorUtils = ErrorUtilsHolder.getErrorUtils();
    if (errorUtils != null) {
      ServiceLocator5.instance.initHostService();
      Context context = AppContext.getContext();
      errorUtils.handleError(context, error);
    }

    AddMemberReport report = addMemberReport;
    if (report != null) {
      Map dataMap = null;
      String convId = conversationId;
      ChatSessionBase session = chatSession;
      if (session instanceof LiveInviteTemplateConfig) {
        LiveInviteTemplateConfig cfg = (LiveInviteTemplateConfig) session;
        if (cfg != null) {
          Function1<ChatContext, Map<String, String>> paramsFn = cfg.paramsProvider;
          if (paramsFn != null) {
            dataMap = paramsFn.invoke(chatContext);
          }
        }
      }
      // Failure reports a null id list but builds the same extra params as success.
      report.report((List)null, convId, (Map)null, (Map)null, dataMap);
    }
  }
}
