/*
 * A zero-argument Kotlin function object. On each invoke it reads consumeRecordSize from the
 * LiveDedupOptExp singleton and returns the value boxed as an Object.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveDedupOptExp;

import kotlin.jvm.functions.Function0;

public final class ConsumeRecordSizeLambda extends Lambda implements Function0 {

   public ConsumeRecordSizeLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      LiveDedupOptExp exp = LiveDedupOptExp.INSTANCE;
      return exp.consumeRecordSize();
   }
}
