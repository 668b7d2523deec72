/*
 * Resumable state object for a suspending call on CatchBeansInviterCoordinator. On resume it saves
 * the incoming value in result and calls checkGameReady again with itself as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.liveinteract.competition.game.connection.inviter.CatchBeansInviterCoordinator", f = "CatchBeansInviterCoordinator.kt", l = 692, m = "checkGameAvailabilityException")
public final class CheckGameAvailabilityExceptionState extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final CatchBeansInviterCoordinator coordinator;

   public CheckGameAvailabilityExceptionState(CatchBeansInviterCoordinator coordinator, Continuation<? super CheckGameAvailabilityExceptionState> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("CatchBeansInviterCoordinator@5d96.checkGameAvailabilityException$1");
      this.result = value;
      // The sign bit flags a resume; the lower bits of label stay as they were for the re-entered
      // method.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.coordinator.checkGameReady((Continuation)this);
      TraceLogger.end("CatchBeansInviterCoordinator@5d96.checkGameAvailabilityException$1");
      return outcome;
   }
}
