/*
 * Resumption object for ActivityStatusReportImpl.report. On completion, invokeSuspend records the
 * result, flags label, and re-enters report with itself between matching trace begin and end
 * calls.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.report.ActivityStatusReportImpl", f = "ActivityStatusReportImpl.kt", l = 56, m = "report")
public final class ActivityStatusReportContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final ActivityStatusReportImpl this$0;

   public ActivityStatusReportContinuation(ActivityStatusReportImpl this$0, Continuation<? super ActivityStatusReportContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceSection.begin("ActivityStatusReportImpl@4588.report$1");
      // The value is stored before re-entry so report can read it back from this object.
      this.result = $result;
      // Setting the sign bit is the flag Kotlin suspend state machines test to tell a resumption
      // from a fresh call.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.report((String)null, (String)null, (Continuation<? super ActivityStatusReportResponse>)this);
      TraceSection.end("ActivityStatusReportImpl@4588.report$1");
      return outcome;
   }
}
