/*
 * Supplies the integer that SearchOutflowOmsdk evaluates once, during its static initialization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchOutflowOmsdkEnableSupplier extends Lambda implements Function0 {
   public SearchOutflowOmsdkEnableSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_outflow_omsdk_enable", true);
   }
}
