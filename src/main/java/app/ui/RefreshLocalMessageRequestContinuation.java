/*
 * Coroutine body that, when run, asks every contact repository listener to refresh by notifying
 * them with the shared refresh event, wrapped in a trace section. It holds no state and finishes
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.bridge.CommonInboxChatListBridge$refreshLocalMessageRequestData$1",
   f = "CommonInboxChatListBridge.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RefreshLocalMessageRequestContinuation extends SuspendLambda implements Function2 {
   public RefreshLocalMessageRequestContinuation(Continuation<? super RefreshLocalMessageRequestContinuation> continuation) {
      super(2, (Continuation)continuation);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Builds a fresh instance for the given completion; the value argument is not used.
      return (Continuation<Unit>)(Continuation)(new RefreshLocalMessageRequestContinuation((Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Continuation completion = (Continuation)continuation;
      // Skips create and constructs the instance directly, then runs the body with Unit.
      return new RefreshLocalMessageRequestContinuation(completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("CommonInboxChatListBridge@c9d.refreshLocalMessageRequestData$1");
      // The suspended marker is discarded because the body never suspends.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed incoming result before notifying anyone.
      ResultKt.throwOnFailure(result);
      ContactRepository.getInstance().notifyListeners(InboxRefreshEvent.INSTANCE);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("CommonInboxChatListBridge@c9d.refreshLocalMessageRequestData$1");
      return unit;
   }
}
