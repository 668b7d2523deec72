/*
 * Resumes BaseStreamRequest.executeTop1StreamRequest as a suspend-function continuation. When
 * invokeSuspend runs, it stores the resumed value, sets the resume flag, and calls
 * executeTop1StreamRequest again with null and this object. It then returns whatever that call
 * yields.
 */
package app.ui;

/**
 * Continuation for the executeTop1StreamRequest suspend function.
 */
@ContinuationInfo(c = "com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.stream.Top1StreamRequest", f = "Top1StreamRequest.kt", l = {103, 173, 195}, m = "executeTop1StreamRequest")
public final class ExecuteStreamRequestContinuation extends SuspendContinuationImpl {

   public final BaseStreamRequest owner;

   public Object result;

   public int stateFlags;

   public Object parser;

   public ExecuteStreamRequestContinuation(BaseStreamRequest owner, CoroutineContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace begin and end calls bracket the re-entry as one section; with no try/finally,
      // the end call is skipped if the call throws.
      TraceLogger.begin("Top1StreamRequest@f839.executeTop1StreamRequest$1");
      this.result = result;
      // The high bit marks this call as a resumption of the state machine.
      this.stateFlags |= Integer.MIN_VALUE;
      Object outcome = this.owner.executeTop1StreamRequest(null, this);
      TraceLogger.end("Top1StreamRequest@f839.executeTop1StreamRequest$1");
      return outcome;
   }
}
