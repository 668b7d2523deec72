/*
 * Coroutine body that deletes a list of conversations by ID through the model behind a
 * MessageRequestController. invoke clones it onto the given completion and runs it at once.
 * invokeSuspend then makes one synchronous deleteConversations call between trace markers and
 * returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   f = "MessageRequestConversationModelImpl.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.ies.im.core.client.MessageRequestConversationModelImpl$batchDeleteById$1"
)
public final class BatchDeleteConversationsCoroutine extends SuspendLambda implements Function2 {
   public final MessageRequestController model;
   public final List<String> conversationIds;

   public BatchDeleteConversationsCoroutine(MessageRequestController model, List<String> conversationIds, Continuation<? super BatchDeleteConversationsCoroutine> completion) {
      super(2, (Continuation)completion);
      this.model = model;
      this.conversationIds = conversationIds;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies the captured controller and IDs into a fresh instance bound to the given
      // completion; value is not used.
      return (Continuation<Unit>)(Continuation)(new BatchDeleteConversationsCoroutine(this.model, this.conversationIds, (Continuation)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MessageRequestConversationModelImpl@c73d.batchDeleteById$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure, so the delete only runs on a normal
      // start.
      ResultUtils.throwOnFailure(result);
      this.model.getModel().deleteConversations(this.conversationIds);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MessageRequestConversationModelImpl@c73d.batchDeleteById$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((BatchDeleteConversationsCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
