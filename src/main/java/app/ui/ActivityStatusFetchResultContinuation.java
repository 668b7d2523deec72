/*
 * Resumption object for ActivityStatusFetchImpl.getFetchResult. invokeSuspend stores the resumed
 * value in result, marks label, and re-enters getFetchResult with itself inside a trace section.
 */
package app.ui;

import java.util.List;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.update.ActivityStatusFetchImpl",
   f = "ActivityStatusFetchImpl.kt",
   l = {50},
   m = "getFetchResult"
)
public final class ActivityStatusFetchResultContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public long J$0;
   public final ActivityStatusFetchImpl this$0;

   public ActivityStatusFetchResultContinuation(ActivityStatusFetchImpl this$0, Continuation<? super ActivityStatusFetchResultContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceSection.begin("ActivityStatusFetchImpl@b2e6.getFetchResult$1");
      this.result = $result;
      // The sign bit marks this as a resumption. The method then reads result and the saved fields
      // instead of the null list and false flag passed here.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.getFetchResult((List)null, false, (Continuation)this);
      TraceSection.end("ActivityStatusFetchImpl@b2e6.getFetchResult$1");
      return outcome;
   }
}
