/*
 * Decides, for one chat notice task, whether sending the captured message should dismiss that
 * notice's banner. invoke passes the task through create, which copies the captured message and
 * view model into a new instance and stores the task in data. invokeSuspend then returns the
 * Boolean verdict without suspending. When ChatFlags enables dismiss rules, the view model's
 * per-type rules give the answer; otherwise the type's own flags do.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$dismissBannerOnSendMessage$1$1",
   f = "BaseCommonChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DismissBannerOnSendAction extends SuspendLambda implements Function2 {
   public Object data;
   public final BaseCommonChatNoticeViewModel model;
   public final ChatMessage4 message;

   public DismissBannerOnSendAction(ChatMessage4 message, BaseCommonChatNoticeViewModel model, Continuation completion) {
      super(2, completion);
      this.model = model;
      this.message = message;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnSendMessage$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ChatNoticeTask task = (ChatNoticeTask) this.data;
      // With dismiss rules enabled, the rule registered for this notice type decides
      if (ChatFlags.isDismissRuleEnabled()) {
         NoticeDismissRule<ChatNoticeTask> rule = this.model.dismissRules.get(task.task);
         // While rules are enabled, a type with no registered rule is never dismissed by a sent
         // message.
         if (rule == null) {
            Boolean dismiss = false;
            // Every return path closes the trace section opened at the start.
            TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnSendMessage$1$1");
            return dismiss;
         }

         Boolean dismiss = rule.canDismiss(this.message, task.task);
         TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnSendMessage$1$1");
         return dismiss;
      }

      // Without rules, only the showBanner flag of the type's dismissed-by-actions settings
      // decides, and the message is not consulted.
      Boolean dismiss = task.task.getDismissedByActions().showBanner;
      TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnSendMessage$1$1");
      return dismiss;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      BaseCommonChatNoticeViewModel model = this.model;
      DismissBannerOnSendAction action = new DismissBannerOnSendAction(this.message, model, completion);
      action.data = param;
      return (Continuation<Unit>) (Continuation) action;
   }
}
