package app.ui;

import Y.LlmStreamHandler;

import com.ss.android.ugc.aweme.search.pages.result.pov.model.LLMStreamResponse;

/**
 * Continuation for the emit function of the stream collector in executeTop1StreamRequest.
 */
@ContinuationInfo(c = "com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.stream.Top1StreamRequest$executeTop1StreamRequest$4", f = "Top1StreamRequest.kt", l = {177, 178}, m = "emit")
public final class ExecuteStreamEmitContinuation extends SuspendContinuationImpl {

   public LLMStreamResponse response;

   public Object result;

   public int stateFlags;

   public ExecuteStreamEmitContinuation(LlmStreamHandler handler, CoroutineContinuation completion) {
      super(completion);
      this.handler = handler;
   }

   public final LlmStreamHandler handler;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("Top1StreamRequest@f839.executeTop1StreamRequest$4$emit$1");
      // Saves the resumed value for the emit state machine.
      this.result = result;
      // The high bit marks this call as a resumption of the state machine.
      this.stateFlags |= Integer.MIN_VALUE;
      // Re-enters processStreamResponse on the handler with this object as its continuation; the
      // handler field is assigned in the constructor.
      Object outcome = this.handler.processStreamResponse(null, this);
      TraceLogger.end("Top1StreamRequest@f839.executeTop1StreamRequest$4$emit$1");
      return outcome;
   }
}
