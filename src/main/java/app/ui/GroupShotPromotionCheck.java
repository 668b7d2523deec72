/*
 * Predicate that is true only when a chat notice task's type is GROUP_SHOT_GET_STARTED_PROMOTION.
 * invoke builds a fresh instance through create holding the task in data. invokeSuspend then
 * compares the type and returns the Boolean without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$onSendMessageEvent$1$2$2",
   f = "BaseSingleChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupShotPromotionCheck extends SuspendLambda implements Function2 {
   public Object data;

   public GroupShotPromotionCheck(Continuation<? super GroupShotPromotionCheck> completion) {
      super(2, (Continuation) completion);
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onSendMessageEvent$1$2$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Boolean matches;
      // Unlike GroupPromotionCheck, GAME_CHALLENGE_GET_STARTED_CREATION does not match here. data
      // must be a ChatNoticeTask, or the cast throws ClassCastException.
      if (((ChatNoticeTask) this.data).task == ChatNoticeType.GROUP_SHOT_GET_STARTED_PROMOTION) {
         matches = true;
      } else {
         matches = false;
      }

      Boolean data = matches;
      TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onSendMessageEvent$1$2$2");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // A new instance per call keeps each task in its own data field.
   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      GroupShotPromotionCheck check = new GroupShotPromotionCheck((Continuation) completion);
      check.data = param;
      return (Continuation<Unit>) (Continuation) check;
   }
}
