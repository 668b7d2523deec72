/*
 * Suspend block that reports a successful batch of conversations. It logs the batch size and
 * passes the conversation ids to the optional callback. Then it applies fake-unread updates for
 * the same conversations through MarkConversationReadHandler2. create copies the captured use
 * case, list and callback into a fresh instance, and invoke builds one that way and runs it
 * straight away. The body never suspends and returns Unit.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "BatchMarkConversationReadUseCase.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.im.core.internal.link.usecase.BatchMarkConversationReadUseCase$callbackSuccess$2"
)
public final class BatchMarkCallbackSuccessContinuation extends SuspendLambda implements Function2 {
   public final List<Conversation3> conversations;
   public final BatchReadMarker useCase;
   public final ContentUpdateCallback<List<String>> callback;

   public BatchMarkCallbackSuccessContinuation(BatchReadMarker useCase, List<Conversation3> conversations, ContentUpdateCallback<List<String>> callback, Continuation<? super BatchMarkCallbackSuccessContinuation> $completion) {
      super(2, (Continuation)$completion);
      this.useCase = useCase;
      this.conversations = conversations;
      this.callback = callback;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BatchMarkConversationReadUseCase@9ae8.callbackSuccess$2");
      CoroutineSingletons.getCoroutineSuspended();
      // Rethrows if the block was resumed with a failure, so neither the callback nor the unread
      // update runs.
      ResultUtils.throwOnFailure($result);
      ImLogger3.logInfo(this.useCase.imContext.getLogger(), "BatchMarkConversationReadHandler", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("callbackSuccess, conv num: ").append(this.conversations.size())), 4);
      ContentUpdateCallback<List<String>> callback = this.callback;
      if (callback != null) {
         List<Conversation3> conversations = this.conversations;
         // The id list is pre-sized from the conversation count, with 10 as the helper's fallback.
         ArrayList<String> conversationIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(conversations, 10));
         for (Conversation3 conversation : conversations) {
            conversationIds.add(conversation.getConversationId());
         }
         callback.onSuccess(conversationIds);
      }

      // This runs whether or not a callback was given; the handler is given a copy of the
      // conversation array.
      Conversation3[] conversationArray = this.conversations.toArray(new Conversation3[0]);
      MarkConversationReadHandler2.applyFakeUnreadUpdates(this.useCase.imContext, Arrays.copyOf(conversationArray, conversationArray.length));
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("BatchMarkConversationReadUseCase@9ae8.callbackSuccess$2");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      return (Continuation<Unit>)(Continuation)(new BatchMarkCallbackSuccessContinuation(this.useCase, this.conversations, this.callback, (Continuation)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BatchMarkCallbackSuccessContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
