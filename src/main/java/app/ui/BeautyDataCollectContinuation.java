/*
 * Continuation state object for a suspending emit call on EffectRestoreCollector. When it is
 * resumed, it stores the delivered result, marks its label and calls emit again with itself, so
 * emit carries on past its suspension point.
 */
package app.ui;

import Y.EffectRestoreCollector;

@DebugMetadata(
   c = "com.bytedance.android.live.effect.LiveEffectRestoreManager$observeBeautyData$1$1",
   f = "LiveEffectRestoreManager.kt",
   l = {148},
   m = "emit"
)
public final class BeautyDataCollectContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final EffectRestoreCollector collector;

   public BeautyDataCollectContinuation(EffectRestoreCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveEffectRestoreManager@d998.observeBeautyData$1$1$emit$1");
      this.result = result;
      // Setting the sign bit of label marks this object as a resume, so emit reuses it instead of
      // creating a new continuation.
      this.label |= Integer.MIN_VALUE;
      Object value = this.collector.emit(null, this);
      TraceLogger.end("LiveEffectRestoreManager@d998.observeBeautyData$1$1$emit$1");
      return value;
   }
}
