/*
 * Coroutine body that logs the messaging-tool panel being shown. create copies the captured
 * actionTypes into a new instance on the given completion, and invoke runs that copy's
 * invokeSuspend with Unit. invokeSuspend sends inbox_messaging_tools_popup_show with the action
 * types and the account type. There are no suspension points, so the event is sent within one
 * call, between the trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@TraceMetadata(
    c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.IMChatListAnalytics$logMessagingToolPanelShow$1",
    f = "IMChatListAnalytics.kt",
    l = {},
    m = "invokeSuspend")
public final class MessagingToolPanelShowContinuation extends SuspendLambda implements Function2 {
  public final List<String> actionTypes;

  public MessagingToolPanelShowContinuation(
      List<String> actionTypes, Continuation completion) {
    super(2, completion);
    this.actionTypes = actionTypes;
  }

  @Override
  public final Continuation create(Object receiver, Continuation completion) {
    return new MessagingToolPanelShowContinuation(actionTypes, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ContinuationImpl) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("IMChatListAnalytics@cbf8.logMessagingToolPanelShow$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(result);
    HashMap<String, String> params = new LinkedHashMap<>();
    // The action types are joined with a comma separator into one value, so ["a", "b"] becomes
    // "a,b".
    params.put("action_types", CollectionUtils.joinToString(this.actionTypes, ",", null, null, null, 62));
    OrderService orderService =
        BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getOrderService();
    String accountType;
    // A missing order service, or a null account type, is reported as an empty account_type.
    if (orderService == null
        || (accountType = orderService.getAccountType(UserIdProvider.getCurrentUid())) == null) {
      accountType = "";
    }
    params.put("account_type", accountType);
    ChatListAnalytics.getAnalytics().sendEvent("inbox_messaging_tools_popup_show", params);
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("IMChatListAnalytics@cbf8.logMessagingToolPanelShow$1");
    return unit;
  }
}
