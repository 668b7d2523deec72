/*
 * Continuation object for the inviter coordinator's competitionInitiate suspend method. Its fields
 * hold that call's elapsed, start and timeout times, its pending state, monitor, step and resume
 * result, and invokeSuspend calls competitionInitiate again with this object.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.android.live.liveinteract.competition.game.connection.inviter.CatchBeansInviterCoordinator",
   f = "CatchBeansInviterCoordinator.kt",
   l = 305,
   m = "competitionInitiate"
)
public final class CompetitionInitiateContinuation extends SuspendContinuationImpl {
   public long elapsed;
   public long startTime;
   public long timeout;
   public Object pendingState;
   public AnchorTakeStageMonitor monitor;
   /**
    * Separate from label, which tracks resume progress and gets its sign bit set in invokeSuspend.
    */
   public int step;
   public Object result;
   public int label;
   public final CatchBeansInviterCoordinator coordinator;

   public CompetitionInitiateContinuation(final CatchBeansInviterCoordinator coordinator, final CoroutineContinuation<? super CompetitionInitiateContinuation> continuationCompletion) {
      super(continuationCompletion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      TraceLogger.begin("CatchBeansInviterCoordinator@5d96.competitionInitiate$1");
      this.result = result;
      // Sets the sign bit while keeping the lower bits, then passes zeros and nulls with this
      // object; the trace markers wrap only this call and the result is returned as is.
      this.label |= Integer.MIN_VALUE;
      Object returnValue = this.coordinator.competitionInitiate(0L, 0L, null, 0, null, (CoroutineContinuation) this);
      TraceLogger.end("CatchBeansInviterCoordinator@5d96.competitionInitiate$1");
      return returnValue;
   }
}
