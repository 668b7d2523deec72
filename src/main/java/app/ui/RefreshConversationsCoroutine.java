/*
 * Coroutine body that asks the model behind a MessageRequestController to refresh its
 * conversations with the stored count. invoke clones it onto the given completion and runs it at
 * once. invokeSuspend checks the resume result, makes one synchronous refresh call inside a trace
 * section, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   f = "MessageRequestConversationModelImpl.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.ies.im.core.client.MessageRequestConversationModelImpl$refresh$1"
)
public final class RefreshConversationsCoroutine extends SuspendLambda implements Function2 {
   public final MessageRequestController model;
   public final int count;

   public RefreshConversationsCoroutine(MessageRequestController model, int count, Continuation<? super RefreshConversationsCoroutine> completion) {
      super(2, (Continuation)completion);
      this.model = model;
      this.count = count;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Rebuilds with the same controller and count for the new completion; value is ignored.
      return (Continuation<Unit>)(Continuation)(new RefreshConversationsCoroutine(this.model, this.count, (Continuation)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MessageRequestConversationModelImpl@c73d.refresh$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, before refresh runs.
      ResultUtils.throwOnFailure(result);
      this.model.getModel().refresh(this.count);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MessageRequestConversationModelImpl@c73d.refresh$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RefreshConversationsCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
