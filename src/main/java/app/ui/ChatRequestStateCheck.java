/*
 * Predicate that answers true when a chat notice task's type is CHAT_REQUEST_SENT or
 * CHAT_REQUEST_START, and false for every other type. Invoking it with a task goes through create,
 * which places the task in a new instance's data field. It then goes through invokeSuspend, which
 * compares the type and returns at once without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$handleForChatRequest$2$1",
   f = "BaseSingleChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ChatRequestStateCheck extends SuspendLambda implements Function2 {
   public Object data;

   public ChatRequestStateCheck(Continuation<? super ChatRequestStateCheck> completion) {
      super(2, (Continuation) completion);
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.handleForChatRequest$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ChatNoticeType type = ((ChatNoticeTask) this.data).task;
      boolean matches;
      // Either of the two request types gives true; a BLOCK task, for example, falls through both
      // tests to false.
      if (type != ChatNoticeType.CHAT_REQUEST_SENT) {
         if (type != ChatNoticeType.CHAT_REQUEST_START) {
            matches = false;
         } else {
            matches = true;
         }
      } else {
         matches = true;
      }

      Boolean data = matches;
      TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.handleForChatRequest$2$1");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // A new instance per call keeps the task of one call out of another call's data.
   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      ChatRequestStateCheck check = new ChatRequestStateCheck((Continuation) completion);
      check.data = param;
      return (Continuation<Unit>) (Continuation) check;
   }
}
