/*
 * Holds the paused state of EffectBillboardDisplayHelper.displayBillboardInner, which may pause at
 * three points. Its fields keep the root data, billboard, banner state, live data, the onDisplayed
 * and onError callbacks, the effect service, the chosen LiveEffect and the useDefault flag. On
 * resumption invokeSuspend stores the resumed value, sets the high bit of label and re-enters
 * displayBillboardInner with this object.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugInfo(
   fileName = "EffectBillboardDisplayHelper.kt",
   lines = {477, 485, 494},
   methodName = "displayBillboardInner",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.EffectBillboardDisplayHelper"
)
public final class DisplayBillboardInnerContinuation2 extends ContinuationImpl2 {

   public EffectRootData rootData;
   public Object billboard;
   public Object bannerState;
   public Object liveData;
   public Function0 onDisplayed;
   public Function1 onError;
   public BillboardEffectService effectService;
   public LiveEffect liveEffect;
   // useDefault is a primitive copy of the boolean parameter, kept here because the call below can
   // only pass false.
   public boolean useDefault;
   public Object result;
   public int label;
   public final EffectBillboardDisplayHelper helper;


   public DisplayBillboardInnerContinuation2(EffectBillboardDisplayHelper helper, Continuation completion) {
      super(completion);
      this.helper = helper;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("EffectBillboardDisplayHelper@c417.displayBillboardInner$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      // false and the nulls are placeholders; the resumed call uses the saved useDefault and the
      // other fields instead.
      Object outcome = this.helper.displayBillboardInner(null, null, null, null, false, null, null, this);
      TraceSection.end("EffectBillboardDisplayHelper@c417.displayBillboardInner$1");
      return outcome;
   }
}
