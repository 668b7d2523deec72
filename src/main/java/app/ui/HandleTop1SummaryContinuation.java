/*
 * Resumes BaseStreamRequest.handleTop1LLMSummaryStream as a suspend-function continuation. The
 * resumed value goes into pendingSegments and the resume flag into label. invokeSuspend then calls
 * the method again, passing this object as the continuation. The other fields, such as
 * segmentIndex, segmentCount and summaryBuffer, are not touched by invokeSuspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.model.AiContentInfo;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.AiStreamSegment;

/**
 * Continuation for the handleTop1LLMSummaryStream suspend function.
 */
@ContinuationInfo(c = "com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.stream.Top1StreamRequest", f = "Top1StreamRequest.kt", l = {313, 340}, m = "handleTop1LLMSummaryStream")
public final class HandleTop1SummaryContinuation extends SuspendContinuationImpl {

   public final BaseStreamRequest owner;

   public Object pendingSegments;

   public int label;

   public AiContentInfo contentInfo;

   public AiStreamSegment segment;

   public int segmentIndex;

   public int segmentCount;

   public Object summaryBuffer;

   public Object pendingState;

   public HandleTop1SummaryContinuation(BaseStreamRequest owner, CoroutineContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("Top1StreamRequest@f839.handleTop1LLMSummaryStream$1");
      this.pendingSegments = result;
      // The high bit marks this call as a resumption of the state machine.
      this.label |= Integer.MIN_VALUE;
      // Passes null and 0 in place of the original arguments and returns the call's result
      // unchanged; if the call throws, the trace end call below is skipped.
      Object outcome = this.owner.handleTop1LLMSummaryStream(null, 0, this);
      TraceLogger.end("Top1StreamRequest@f839.handleTop1LLMSummaryStream$1");
      return outcome;
   }
}
