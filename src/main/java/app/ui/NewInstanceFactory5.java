/*
 * Zero-argument factory that returns a new SubscribeHelper3 on every invoke; nothing is shared
 * between the results.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFactory5 extends LambdaBase implements Function0 {
   public NewInstanceFactory5() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new SubscribeHelper3();
   }
}
