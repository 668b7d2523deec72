/*
 * Predicate that matches a chat notice task whose type appears in the array of types captured at
 * construction. invoke routes the task through create, which builds a new instance sharing the
 * same array reference and stores the task in data. invokeSuspend then answers by asking
 * ArrayUtils.containsAny about the task's type and that array.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$dismissNoticeWithIds$1$1",
   f = "BaseSingleChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DismissNoticeWithIdsAction extends SuspendLambda implements Function2 {
   public Object data;
   // Held by reference and passed on unchanged by create, so changes a caller makes to the array
   // after construction change later answers.
   public final ChatNoticeType[] types;

   public DismissNoticeWithIdsAction(ChatNoticeType[] types, Continuation<? super DismissNoticeWithIdsAction> completion) {
      super(2, (Continuation) completion);
      this.types = types;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.dismissNoticeWithIds$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ChatNoticeTask task = (ChatNoticeTask) this.data;
      Boolean data = ArrayUtils.containsAny(task.task, this.types);
      TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.dismissNoticeWithIds$1$1");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      DismissNoticeWithIdsAction action = new DismissNoticeWithIdsAction(this.types, (Continuation) completion);
      action.data = param;
      return (Continuation<Unit>) (Continuation) action;
   }
}
