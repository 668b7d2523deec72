/*
 * Suspend block for a sent message. It dispatches a MarkRecalledCallback for msg to the listeners
 * of its conversation through the inbox manager. Then it hands resultMsg to the optional
 * callback's onSuccess. msg and resultMsg are separate captures: the first drives listener
 * dispatch and the second the callback. create rebuilds the block from all four captures, and
 * invoke creates one and runs it at once without suspending.
 */
package app.ui;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "RecallMsgUseCase.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase$recallSentMessage$3"
)
public final class RecallSentMessageContinuation extends SuspendLambda implements Function2 {
   public final RecallMsgUseCase useCase;
   public final ChatMessage4 msg;
   public final ContentUpdateCallback<ChatMessage4> callback;
   public final ChatMessage4 resultMsg;

   public RecallSentMessageContinuation(RecallMsgUseCase useCase, ChatMessage4 msg, ContentUpdateCallback<ChatMessage4> callback, ChatMessage4 resultMsg, Continuation<? super RecallSentMessageContinuation> $completion) {
      super(2, (Continuation)$completion);
      this.useCase = useCase;
      this.msg = msg;
      this.callback = callback;
      this.resultMsg = resultMsg;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecallMsgUseCase@ca4d.recallSentMessage$3");
      CoroutineSingletons.getCoroutineSuspended();
      // Rethrows a failure result, so no listener or callback is notified.
      ResultUtils.throwOnFailure($result);
      InboxManager inboxManager = this.useCase.context.getSyncState().getDomain().inboxManager;
      ChatMessage4 recalled = this.msg;
      // A null msg or an empty conversation id skips the listener dispatch, but the callback still
      // runs.
      if (recalled != null && !TextUtils.isEmpty(recalled.getConversationId())) {
         inboxManager.dispatchToConversationListeners(recalled.getConversationId(), new MarkRecalledCallback(recalled));
      }
      ContentUpdateCallback<ChatMessage4> callback = this.callback;
      // Returns Unit when a callback was given and null otherwise.
      Object unit;
      if (callback != null) {
         callback.onSuccess(this.resultMsg);
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }

      TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$3");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      return (Continuation<Unit>)(Continuation)(new RecallSentMessageContinuation(this.useCase, this.msg, this.callback, this.resultMsg, (Continuation)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RecallSentMessageContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
