/*
 * Continuation object for the invitee coordinator's getGameRejectReason suspend method. The
 * timeout, info, stage and intermediate-result fields hold its values while it is suspended, and
 * invokeSuspend calls the method again, passing this object as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.android.live.liveinteract.competition.game.connection.invitee.CatchBeansInviteeCoordinator",
   f = "CatchBeansInviteeCoordinator.kt",
   l = {604, 608, 618},
   m = "getGameRejectReason"
)
public final class GameRejectReasonContinuation extends SuspendContinuationImpl {
   public long timeoutMillis;
   public Object info;
   public Object stage;
   // Holds the value the continuation was last resumed with.
   public Object intermediateResult;
   public int label;
   public final CatchBeansInviteeCoordinator coordinator;

   public GameRejectReasonContinuation(final CatchBeansInviteeCoordinator coordinator, final CoroutineContinuation<? super GameRejectReasonContinuation> continuationCompletion) {
      super(continuationCompletion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(final Object intermediateResult) {
      TraceLogger.begin("CatchBeansInviteeCoordinator@e746.getGameRejectReason$1");
      this.intermediateResult = intermediateResult;
      // Only the sign bit is added to label; the lower bits that record progress stay as they
      // were.
      this.label |= Integer.MIN_VALUE;
      // Called with a null first argument and this object; whatever it returns, including a
      // suspension marker, goes straight back to the caller.
      Object returnValue = this.coordinator.getGameRejectReason(null, (CoroutineContinuation) this);
      TraceLogger.end("CatchBeansInviteeCoordinator@e746.getGameRejectReason$1");
      return returnValue;
   }
}
