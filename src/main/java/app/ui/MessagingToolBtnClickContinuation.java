/*
 * Coroutine body that logs an analytics event for a messaging-tool button click. create copies the
 * captured enterFrom and actionType into a new instance bound to the given completion, and invoke
 * runs that copy's invokeSuspend with Unit. invokeSuspend builds the parameter map and sends
 * inbox_messaging_tools_btn_click. The body has no suspension points, so one call does all the
 * work between the trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@TraceMetadata(
    c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.IMChatListAnalytics$logMessagingToolBtnClick$1",
    f = "IMChatListAnalytics.kt",
    l = {},
    m = "invokeSuspend")
public final class MessagingToolBtnClickContinuation extends SuspendLambda implements Function2 {
  public final String enterFrom;
  public final String actionType;

  public MessagingToolBtnClickContinuation(
      String enterFrom, String actionType, Continuation completion) {
    super(2, completion);
    this.enterFrom = enterFrom;
    this.actionType = actionType;
  }

  @Override
  public final Continuation create(Object receiver, Continuation completion) {
    return new MessagingToolBtnClickContinuation(enterFrom, actionType, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ContinuationImpl) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("IMChatListAnalytics@cbf8.logMessagingToolBtnClick$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(result);
    // A LinkedHashMap keeps the parameters in insertion order: inbox_mode, enter_from,
    // action_type, then account_type.
    HashMap<String, String> params = new LinkedHashMap<>();
    params.put("inbox_mode", InboxSettings.INSTANCE.getInboxMode().getMobValue());
    params.put("enter_from", this.enterFrom);
    params.put("action_type", this.actionType);
    OrderService orderService =
        BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getOrderService();
    String accountType;
    // With no order service, or a null account type for the current uid, account_type is sent as
    // an empty string.
    if (orderService == null
        || (accountType = orderService.getAccountType(UserIdProvider.getCurrentUid())) == null) {
      accountType = "";
    }
    params.put("account_type", accountType);
    ChatListAnalytics.getAnalytics().sendEvent("inbox_messaging_tools_btn_click", params);
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("IMChatListAnalytics@cbf8.logMessagingToolBtnClick$1");
    return unit;
  }
}
