/*
 * Predicate that is true only when a chat notice task's type is MESSAGE_REQUEST_BANNER. A call to
 * invoke goes through create, which stores the task in a new instance's data field. It then goes
 * through invokeSuspend, which checks the passed result with ResultUtils.throwOnFailure, compares
 * the type and returns the Boolean without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$onSendMessageEvent$1$2$1",
   f = "BaseSingleChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MessageRequestBannerCheck extends SuspendLambda implements Function2 {
   public Object data;

   public MessageRequestBannerCheck(Continuation<? super MessageRequestBannerCheck> completion) {
      super(2, (Continuation) completion);
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onSendMessageEvent$1$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Boolean matches;
      // Every other type, for example SAY_HI, gives false; a data value that is not a
      // ChatNoticeTask fails the cast.
      if (((ChatNoticeTask) this.data).task == ChatNoticeType.MESSAGE_REQUEST_BANNER) {
         matches = true;
      } else {
         matches = false;
      }

      Boolean data = matches;
      TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onSendMessageEvent$1$2$1");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      MessageRequestBannerCheck check = new MessageRequestBannerCheck((Continuation) completion);
      check.data = param;
      return (Continuation<Unit>) (Continuation) check;
   }
}
