/*
 * Holds the suspended state of ImageDarknessHelper.getIndicatorDarkness: a flag, an object, a
 * float, the last result and the state label. When resumed, invokeSuspend stores the incoming
 * result and marks the label. It then calls getIndicatorDarkness again, passing itself as the
 * continuation, and returns whatever that call returns, inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.core.utils.ImageColorHelper$Companion", f = "ImageColorHelper.kt", l = 165, m = "getIndicatorDarkness")
public final class IndicatorDarknessContinuation extends ContinuationBase {
   public boolean flag;
   public Object savedObject;
   public float savedFloat;
   public Object result;
   public int label;
   public final ImageDarknessHelper helper;

   public IndicatorDarknessContinuation(ImageDarknessHelper helper, CoroutineContinuation<? super IndicatorDarknessContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      TraceHelper.begin("ImageColorHelper$Companion@66ea.getIndicatorDarkness$1");
      this.result = o;
      // sign bit marks a resumed call
      this.label |= 0x80000000;
      Object value = this.helper.getIndicatorDarkness(false, null, 0.0F, 0.0F, 0.0F, 0.0F, false, this);
      TraceHelper.end("ImageColorHelper$Companion@66ea.getIndicatorDarkness$1");
      return value;
   }
}
