/*
 * A three-argument suspend lambda that turns its first argument into a List. invoke stores that
 * argument on a new instance and runs the body at once; the body returns ListUtils17.toList of it.
 * The second argument is only read through intValue, and the third is the continuation.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent$messageListFlow$1", f = "PigeonMessageListComponent.kt", l = {}, m = "invokeSuspend")
public final class MessageListFlowAction extends SuspendLambda implements ThreeArgCallback {
  public Object messages;

  public MessageListFlowAction(Continuation<? super MessageListFlowAction>
      continuation) {
    super(3, (Continuation) continuation);
  }

  // The index must be a Number, or the cast throws before any work starts. Its int value is then
  // discarded.
  @Override
  public final Object invoke(final Object messages, final Object
      index, final Object obj) {
    ((Number)index).intValue();
    final Continuation continuation = (Continuation)obj;
    final MessageListFlowAction messageListFlowAction = new
        MessageListFlowAction(continuation);
    messageListFlowAction.messages = messages;
    return messageListFlowAction.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("PigeonMessageListComponent@9fc5.messageListFlow$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // The stored value is cast to Iterable here, and the resulting list is returned as the
    // lambda's value in place of Unit.
    final List list = ListUtils17.toList((Iterable)this.messages);
    TraceSection.end("PigeonMessageListComponent@9fc5.messageListFlow$1");
    return list;
  }
}
