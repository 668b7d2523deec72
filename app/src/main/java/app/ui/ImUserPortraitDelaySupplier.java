/*
 * Reads the im_user_portrait_delay integer for ImUserPortraitDelay, passing 1 as the second
 * argument, and runs only once through that lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImUserPortraitDelaySupplier extends Lambda implements Function0 {
   public ImUserPortraitDelaySupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "im_user_portrait_delay", true);
   }
}
