/*
 * Resumption object for ActivityStatusFetchImpl.fetch. When the awaited work completes,
 * invokeSuspend saves the result, flags label, and calls fetch again with this object, all inside
 * a trace section.
 */
package app.ui;

import java.util.List;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.update.ActivityStatusFetchImpl", f = "ActivityStatusFetchImpl.kt", l = 26, m = "fetch")
public final class ActivityStatusFetchContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public Object L$0;
   public final ActivityStatusFetchImpl this$0;

   public ActivityStatusFetchContinuation(ActivityStatusFetchImpl this$0, Continuation<? super ActivityStatusFetchContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The begin and end labels are the same string, so the two calls pair up as one section.
      TraceSection.begin("ActivityStatusFetchImpl@b2e6.fetch$1");
      this.result = $result;
      // Setting the sign bit is the flag Kotlin suspend state machines test to tell a resumption
      // from a fresh call.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.fetch((List)null, false, this);
      TraceSection.end("ActivityStatusFetchImpl@b2e6.fetch$1");
      return outcome;
   }
}
