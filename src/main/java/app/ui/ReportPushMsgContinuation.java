/*
 * Coroutine body that reports the "dm_dev_no_specific_message" analytics event for a conversation.
 * It captures a conversation id, a message list, session info, two mutable boolean holders and a
 * duration; create copies these into a fresh instance, and invoke runs that instance.
 * invokeSuspend gathers local-database presence, list size, load flags, account type and the last
 * get-by-user request status, then sends them all as string parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.CommonMessageListConfigKt$reportPushMsgConfig$1$onDestroy$3", f = "CommonMessageListConfig.kt", l = {}, m = "invokeSuspend")
public final class ReportPushMsgContinuation extends SuspendLambda implements Function2 {
   public final long conversationId;
   public final List<ChatMessage> messages;
   public final SessionInfo info;
   // The holders are read only when invokeSuspend runs, so the report shows their values at that
   // moment, not at construction.
   public final BooleanHolder finishLoadLocalRef;
   public final BooleanHolder receiveNewMsgRef;
   public final long duration;

   public ReportPushMsgContinuation(
      long conversationId,
      List<? extends ChatMessage> messages,
      SessionInfo information,
      BooleanHolder finishLoadLocalRef,
      BooleanHolder receiveNewMsgRef,
      long duration,
      Continuation<? super ReportPushMsgContinuation> completion
   ) {
      super(2, (Continuation) completion);
      this.conversationId = conversationId;
      this.messages = (List<ChatMessage>)messages;
      this.info = information;
      this.finishLoadLocalRef = finishLoadLocalRef;
      this.receiveNewMsgRef = receiveNewMsgRef;
      this.duration = duration;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(new ReportPushMsgContinuation(this.conversationId, this.messages, this.info, this.finishLoadLocalRef, this.receiveNewMsgRef, this.duration, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // create ignores its first argument; the new instance then runs with Unit as its input.
      return ((ReportPushMsgContinuation)(Object)this.create(p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      TraceLogger.begin("CommonMessageListConfigKt@2fb4.reportPushMsgConfig$1$onDestroy$3");
      CoroutineSingletons.getCoroutineSuspended();
      // Rethrows if the incoming value carries a failure, before any reporting is done.
      ResultUtils.throwOnFailure(p0);
      long id = this.conversationId;
      boolean hasMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).hasMessage(id);
      IMChatRoomAnalytics analytics = IMChatRoomAnalytics.INSTANCE;
      // Numbers and booleans become strings: for example, id 42 gives "42", three messages give
      // "3" and true gives "true".
      String conversationId = String.valueOf(this.conversationId);
      String msgListSize = String.valueOf(messages.size());
      SessionInfo info = this.info;
      String existInLocalDb = String.valueOf(hasMessage);
      String finishLoadLocal = String.valueOf(this.finishLoadLocalRef.element);
      String receiveNewMsg = String.valueOf(this.receiveNewMsgRef.element);
      String duration = String.valueOf(this.duration);
      ServiceLocator15.instance.getUserId();
      RequestStatusStore store = RequestStatusStore.INSTANCE;
      analytics.getClass();
      ParamMap4 param = new ParamMap4<>();
      param.put("msg_id", String.valueOf(info.getMsgIdFromPush()));
      param.put("enter_from", info.getEnterFromForMob());
      param.put("chat_type", analytics.getChatType(info));
      // conversation_id comes from the session info, while the request-status lookup below uses
      // the captured id.
      param.put("conversation_id", info.getConversationId());
      param.put("msg_list_size", msgListSize);
      param.put("exist_in_local_db", existInLocalDb);
      param.put("finish_load_local", finishLoadLocal);
      param.put("receive_new_msg", receiveNewMsg);
      param.put("duration", duration);
      IIMBusinessChatService.DEFAULT.getClass();
      IIMBusinessChatService service = BusinessChatServices.serviceInstance;
      BusinessChatSession orderService;
      String accountType;
      // account_type is null when the business chat service or its order service is absent;
      // otherwise it is looked up for the current user.
      if (service != null && (orderService = service.getOrderService()) != null) {
         accountType = orderService.getAccountType(CurrentUserHelperKt.getCurrentUid());
      } else {
         accountType = null;
      }

      param.put("account_type", accountType);

      int inboxType = analytics.getInboxType(info);
      // The inbox type selects which request-status record is read for this conversation, and it
      // is reported alongside that record's status and error code.
      GetMsgByUserMetrics metric = RequestStatusStore.getLastRequestStatus(inboxType, conversationId);
      param.put("get_by_user_status", String.valueOf(metric.status));
      param.put("inbox_type", String.valueOf(inboxType));
      param.put("get_by_user_status_error_code", String.valueOf(metric.errorCode));
      EventTracker43.trackEventAll("dm_dev_no_specific_message", param);
      Unit result = Unit.INSTANCE;
      TraceLogger.end("CommonMessageListConfigKt@2fb4.reportPushMsgConfig$1$onDestroy$3");
      return result;
   }
}
