/*
 * Keeps the suspended state of FansResubscribeStrategy.getGpProductInfo between its steps: the
 * step label, the saved config and the last result. When the awaited work completes, invokeSuspend
 * stores that result and calls getGpProductInfo again with this object, wrapped in a trace
 * section.
 */
package app.ui;

@DebugMetadata2(
   c = "com.bytedance.android.livesdk.revenue.level.impl.superfan.payment.impl.resusbcribe.FansResubscribeStrategy",
   f = "FansResubscribeStrategy.kt",
   l = {169, 175},
   m = "getGpProductInfo"
)
public final class GetGpProductInfoContinuation extends SuspendContinuationImpl {
   public int label;
   public FansResubscribeConfig recoverer;
   public Object result;
   public final FansResubscribeStrategy recoverStrategy;

   public GetGpProductInfoContinuation(FansResubscribeStrategy strategy, Continuation2<? super GetGpProductInfoContinuation> continuation) {
      super((Continuation2) continuation);
      this.recoverStrategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("FansResubscribeStrategy@14ed.getGpProductInfo$1");
      this.result = result;
      // Setting the sign bit marks this as a resumed call, while the low bits still hold the step
      // to continue from.
      this.label |= Integer.MIN_VALUE;
      result = this.recoverStrategy.getGpProductInfo(null, this);
      TraceSection.end("FansResubscribeStrategy@14ed.getGpProductInfo$1");
      return result;
   }
}
