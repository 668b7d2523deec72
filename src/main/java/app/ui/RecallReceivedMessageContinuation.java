/*
 * Suspend block for a received message that logs a conversation update. It then dispatches a
 * MarkRecalledCallback for the captured message to the listeners of its conversation through the
 * inbox manager. create rebuilds the block from the captured use case and message, and invoke
 * creates one and runs it at once. It never suspends and returns Unit.
 */
package app.ui;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "RecallMsgUseCase.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase$recallReceivedMessage$3"
)
public final class RecallReceivedMessageContinuation extends SuspendLambda implements Function2 {
   public final RecallMsgUseCase useCase;
   public final ChatMessage4 msg;

   public RecallReceivedMessageContinuation(RecallMsgUseCase useCase, ChatMessage4 msg, Continuation<? super RecallReceivedMessageContinuation> $completion) {
      super(2, (Continuation)$completion);
      this.useCase = useCase;
      this.msg = msg;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecallMsgUseCase@ca4d.recallReceivedMessage$3");
      CoroutineSingletons.getCoroutineSuspended();
      // Rethrows a failure result before the inbox is touched.
      ResultUtils.throwOnFailure($result);
      ImLogger3.log(this.useCase.context.getLogger(), "RecallMsgFeature", "clientContext..onUpdateConversation", 4);
      InboxManager inboxManager = this.useCase.context.getSyncState().getDomain().inboxManager;
      ChatMessage4 recalled = this.msg;
      // TextUtils.isEmpty treats null and an empty string alike, so either one skips the dispatch.
      if (recalled != null && !TextUtils.isEmpty(recalled.getConversationId())) {
         inboxManager.dispatchToConversationListeners(recalled.getConversationId(), new MarkRecalledCallback(recalled));
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("RecallMsgUseCase@ca4d.recallReceivedMessage$3");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      return (Continuation<Unit>)(Continuation)(new RecallReceivedMessageContinuation(this.useCase, this.msg, (Continuation)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RecallReceivedMessageContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
