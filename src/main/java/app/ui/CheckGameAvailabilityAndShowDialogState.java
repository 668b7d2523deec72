/*
 * Resumable state object for a suspending call on CatchBeansInviterCoordinator. On resume it
 * stores the value and re-enters createAndShowInviterDialog, passing itself as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.liveinteract.competition.game.connection.inviter.CatchBeansInviterCoordinator", f = "CatchBeansInviterCoordinator.kt", l = 205, m = "checkGameAvailabilityAndShowDialog")
public final class CheckGameAvailabilityAndShowDialogState extends SuspendContinuationImpl {
   public boolean showDialog;
   public boolean retry;
   public Object result;
   public int label;
   public final CatchBeansInviterCoordinator coordinator;

   public CheckGameAvailabilityAndShowDialogState(CatchBeansInviterCoordinator coordinator, Continuation<? super CheckGameAvailabilityAndShowDialogState> completion) {
      super((Continuation)completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("CatchBeansInviterCoordinator@5d96.checkGameAvailabilityAndShowDialog$1");
      this.result = value;
      // Sets the sign bit and keeps the low bits, marking this call as a resume of the saved state
      // rather than a fresh start.
      this.label |= Integer.MIN_VALUE;
      // On resume both boolean arguments are passed as false.
      Object outcome = this.coordinator.createAndShowInviterDialog(false, false, (Continuation)this);
      TraceLogger.end("CatchBeansInviterCoordinator@5d96.checkGameAvailabilityAndShowDialog$1");
      return outcome;
   }
}
