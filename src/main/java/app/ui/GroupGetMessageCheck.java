/*
 * Predicate over chat notice tasks that is true only for four types:
 * GROUP_SHOT_GET_STARTED_PROMOTION, GROUP_SHOT_GET_STARTED_CREATION, GROUP_SHARE_POST_BANNER and
 * GAME_CHALLENGE_GET_STARTED_CREATION. invoke passes the task through create, which stores it in a
 * fresh instance's data field. invokeSuspend then checks membership and returns at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel$onGetMessageEvent$1$2",
   f = "GroupChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupGetMessageCheck extends SuspendLambda implements Function2 {
   public Object data;

   public GroupGetMessageCheck(Continuation<? super GroupGetMessageCheck> completion) {
      super(2, (Continuation) completion);
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("GroupChatNoticeViewModel@b908.onGetMessageEvent$1$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ChatNoticeTask task = (ChatNoticeTask) this.data;
      // The four-entry list is rebuilt on every call; membership is tested with contains, so list
      // order does not matter and every unlisted type gives false.
      Boolean data = ListUtils16.listOf(new ChatNoticeType[]{ChatNoticeType.GROUP_SHOT_GET_STARTED_PROMOTION, ChatNoticeType.GROUP_SHOT_GET_STARTED_CREATION, ChatNoticeType.GROUP_SHARE_POST_BANNER, ChatNoticeType.GAME_CHALLENGE_GET_STARTED_CREATION}).contains(task.task);
      TraceLogger.end("GroupChatNoticeViewModel@b908.onGetMessageEvent$1$2");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      GroupGetMessageCheck check = new GroupGetMessageCheck((Continuation) completion);
      check.data = param;
      return (Continuation<Unit>) (Continuation) check;
   }
}
