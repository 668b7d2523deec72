/*
 * Continuation used by the service's suspending getSuggestedQuestionCount. Each resumption records
 * the incoming value, calls getSuggestedQuestionCount again with this object inside a trace span,
 * and returns what that call returns, possibly the suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl",
   f = "BaAutoMessageServiceImpl.kt",
   l = {378, 380},
   m = "getSuggestedQuestionCount"
)
public final class GetSuggestedQuestionCountContinuation extends ContinuationImpl {
   // The annotation records two suspension points, so label must identify which one the next
   // re-entry continues from.
   public int label;
   public final BaAutoMessageServiceImpl service;
   public Object result;

   public GetSuggestedQuestionCountContinuation(BaAutoMessageServiceImpl service, Continuation<? super GetSuggestedQuestionCountContinuation> completion) {
      super((Continuation) completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaAutoMessageServiceImpl@649f.getSuggestedQuestionCount$1");
      this.result = result;
      // marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      Object value = this.service.getSuggestedQuestionCount(this);
      TraceLogger.end("BaAutoMessageServiceImpl@649f.getSuggestedQuestionCount$1");
      return value;
   }
}
