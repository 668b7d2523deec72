/*
 * Predicate over chat notice tasks that is true only for the GROUP_SHOT_GET_STARTED_CREATION,
 * GROUP_SHOT_GET_STARTED_PROMOTION, GROUP_SHARE_POST_BANNER and
 * GAME_CHALLENGE_GET_STARTED_CREATION types. invoke passes the task through create into a new
 * instance's data field. invokeSuspend then checks membership and returns without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel$onSendMessageEvent$1$1",
   f = "GroupChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupSendMessageCheck extends SuspendLambda implements Function2 {
   public Object data;

   public GroupSendMessageCheck(Continuation<? super GroupSendMessageCheck> completion) {
      super(2, (Continuation) completion);
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("GroupChatNoticeViewModel@b908.onSendMessageEvent$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ChatNoticeTask task = (ChatNoticeTask) this.data;
      // These are the same four types as in GroupGetMessageCheck, in another order. contains
      // ignores order, so both answer alike, but editing one list does not change the other.
      Boolean data = ListUtils16.listOf(new ChatNoticeType[]{ChatNoticeType.GROUP_SHOT_GET_STARTED_CREATION, ChatNoticeType.GROUP_SHOT_GET_STARTED_PROMOTION, ChatNoticeType.GROUP_SHARE_POST_BANNER, ChatNoticeType.GAME_CHALLENGE_GET_STARTED_CREATION}).contains(task.task);
      TraceLogger.end("GroupChatNoticeViewModel@b908.onSendMessageEvent$1$1");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      // Each call gets its own instance, so data never carries over between tasks.
      GroupSendMessageCheck check = new GroupSendMessageCheck((Continuation) completion);
      check.data = param;
      return (Continuation<Unit>) (Continuation) check;
   }
}
