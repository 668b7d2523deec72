/*
 * A two-argument suspend lambda that passes each message of a stored list, in order, to
 * GroupMemberAddedListener.handleMessage, then returns Unit without suspending. invoke makes a new
 * instance through create, which ignores its first argument, and runs the body on that copy
 * between trace markers.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c ="com.ss.android.ugc.aweme.systemnotice.GroupChatSystemNoticeObserver$onResolveMsgGap$1", f ="GroupChatSystemNoticeObserver.kt", l = {  }, m ="invokeSuspend")

  public final class ResolveMsgGapCoroutine extends SuspendLambda implements Function2 {
    public final List<ChatMessage> messages;

    public ResolveMsgGapCoroutine(List<? extends ChatMessage> p1, Continuation<? super ResolveMsgGapCoroutine> cont) {
      super(2, (Continuation) cont);
      // The caller's list is kept by reference after an unchecked cast, so later changes to that
      // list are seen when the body runs.
      this.messages = (List<ChatMessage>) p1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ResolveMsgGapCoroutine(messages, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      return ((ResolveMsgGapCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("GroupChatSystemNoticeObserver@4e4a.onResolveMsgGap$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure($result);
      List<ChatMessage> list = messages;
      // The list is iterated with no null check, so it must not be null.
      for (ChatMessage message : list) {
        GroupMemberAddedListener.handleMessage(message);
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("GroupChatSystemNoticeObserver@4e4a.onResolveMsgGap$1");
      return unit;
    }
  }
