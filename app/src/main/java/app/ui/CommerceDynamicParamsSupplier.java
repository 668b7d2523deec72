/*
 * Supplies the integer commerce_dynamic_params setting, boxed, for CommerceDynamicParams to cache
 * through its lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommerceDynamicParamsSupplier extends Lambda implements Function0 {
   public CommerceDynamicParamsSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "commerce_dynamic_params", true);
   }
}
