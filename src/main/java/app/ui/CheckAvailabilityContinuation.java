/*
 * Continuation object for the invitee coordinator's checkGameAvailabilityAndShowDialog suspend
 * method. Its fields hold the connection info, rematch and dialog flags, and the resume result
 * across a suspension, and resuming it calls that method again with this object.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.android.live.liveinteract.competition.game.connection.invitee.CatchBeansInviteeCoordinator",
   f = "CatchBeansInviteeCoordinator.kt",
   l = 209,
   m = "checkGameAvailabilityAndShowDialog"
)
public final class CheckAvailabilityContinuation extends SuspendContinuationImpl {
   public CompetitionInviteMessage connectionInfo;
   public boolean isRematch;
   public boolean showDialog;
   public Object result;
   /**
    * Progress counter for the suspended method; its sign bit is set on each resume.
    */
   public int label;
   public final CatchBeansInviteeCoordinator coordinator;

   public CheckAvailabilityContinuation(final CatchBeansInviteeCoordinator coordinator, final CoroutineContinuation<? super CheckAvailabilityContinuation> continuationCompletion) {
      super(continuationCompletion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      // The trace markers bracket only the re-entry call, and its return value is passed back
      // unchanged.
      TraceLogger.begin("CatchBeansInviteeCoordinator@e746.checkGameAvailabilityAndShowDialog$1");
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits, before
      // the call passes null, false, false and this object.
      this.label |= Integer.MIN_VALUE;
      Object returnValue = this.coordinator.checkGameAvailabilityAndShowDialog(null, false, false, (CoroutineContinuation) this);
      TraceLogger.end("CatchBeansInviteeCoordinator@e746.checkGameAvailabilityAndShowDialog$1");
      return returnValue;
   }
}
