/*
 * Coroutine body that refreshes sim info for a set of conversation IDs through the model behind a
 * MessageRequestController, passing a kv key and a ConvRequest along. invoke clones it onto the
 * given completion and runs it at once. invokeSuspend checks the resume result, makes one
 * synchronous refreshConvsSimInfo call inside a trace section, and returns Unit.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   f = "MessageRequestConversationModelImpl.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.ies.im.core.client.MessageRequestConversationModelImpl$refreshConvsSimInfoWithKvTableQueryInfo$1"
)
public final class RefreshConvsSimInfoCoroutine extends SuspendLambda implements Function2 {
   public final MessageRequestController model;
   public final String kvKey;
   public final ConvRequest request;
   public final Set<String> convIds;

   public RefreshConvsSimInfoCoroutine(MessageRequestController model, String kvKey, ConvRequest request, Set<String> convIds, Continuation<? super RefreshConvsSimInfoCoroutine> completion) {
      super(2, (Continuation)completion);
      this.model = model;
      this.kvKey = kvKey;
      this.request = request;
      this.convIds = convIds;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Rebuilds with the same controller, key, request and ID set for the new completion; value
      // is ignored, and the set reference is shared, not copied.
      return (Continuation<Unit>)(Continuation)(new RefreshConvsSimInfoCoroutine(this.model, this.kvKey, this.request, this.convIds, (Continuation)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MessageRequestConversationModelImpl@c73d.refreshConvsSimInfoWithKvTableQueryInfo$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, so refreshConvsSimInfo only runs on a normal
      // start.
      ResultUtils.throwOnFailure(result);
      this.model.getModel().refreshConvsSimInfo(this.kvKey, this.request, this.convIds);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MessageRequestConversationModelImpl@c73d.refreshConvsSimInfoWithKvTableQueryInfo$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RefreshConvsSimInfoCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
