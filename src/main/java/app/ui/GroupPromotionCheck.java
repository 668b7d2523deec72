/*
 * Predicate over chat notice tasks that is true only for the GROUP_SHOT_GET_STARTED_PROMOTION and
 * GAME_CHALLENGE_GET_STARTED_CREATION types. invoke routes the task through create, which stores
 * it in a fresh instance's data field. invokeSuspend then tests membership and returns at once
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$onGetMessageEvent$1$3",
   f = "BaseSingleChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupPromotionCheck extends SuspendLambda implements Function2 {
   public Object data;

   public GroupPromotionCheck(Continuation<? super GroupPromotionCheck> completion) {
      super(2, (Continuation) completion);
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent$1$3");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // The cast throws ClassCastException if data does not hold a ChatNoticeTask.
      ChatNoticeTask task = (ChatNoticeTask) this.data;
      // A two-entry list is built on each call. GROUP_SHOT_GET_STARTED_CREATION and
      // GROUP_SHARE_POST_BANNER, which the four-type group checks accept, give false here.
      Boolean data = ListUtils16.listOf(new ChatNoticeType[]{ChatNoticeType.GROUP_SHOT_GET_STARTED_PROMOTION, ChatNoticeType.GAME_CHALLENGE_GET_STARTED_CREATION}).contains(task.task);
      TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent$1$3");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      GroupPromotionCheck check = new GroupPromotionCheck((Continuation) completion);
      check.data = param;
      return (Continuation<Unit>) (Continuation) check;
   }
}
