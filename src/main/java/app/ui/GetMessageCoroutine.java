/*
 * A two-argument suspend lambda that passes each message of a stored list, in list order, to
 * GroupMemberAddedListener.handleMessage and returns Unit without suspending. Each call to invoke
 * makes a new instance through create, which ignores its first argument, and runs the body on that
 * copy between trace markers.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c ="com.ss.android.ugc.aweme.systemnotice.GroupChatSystemNoticeObserver$onGetMessage$1", f ="GroupChatSystemNoticeObserver.kt", l = {  }, m ="invokeSuspend")

  public final class GetMessageCoroutine extends SuspendLambda implements Function2 {
    public final List<ChatMessage> messages;

    public GetMessageCoroutine(List<ChatMessage> p1, Continuation<? super GetMessageCoroutine> cont) {
      super(2, (Continuation) cont);
      this.messages = p1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetMessageCoroutine(messages, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      return ((GetMessageCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("GroupChatSystemNoticeObserver@4e4a.onGetMessage$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // This throws only when resumed with a failure; calls through invoke always pass Unit.
      ResultUtils.throwOnFailure($result);
      List<ChatMessage> list = messages;
      // A null list is skipped, and an empty list handles nothing; in both cases the lambda still
      // returns Unit.
      if (list != null) {
        for (ChatMessage message : list) {
          GroupMemberAddedListener.handleMessage(message);
        }
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("GroupChatSystemNoticeObserver@4e4a.onGetMessage$1");
      return unit;
    }
  }
