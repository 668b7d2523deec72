/*
 * Reads the enable_landing_ssp_optimize boolean through the SettingsManager singleton rather than
 * SettingsManager2, feeding the lazy holder in EnableLandingSspOptimize.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableLandingSspOptimizeSupplier extends Lambda implements Function0 {
   public EnableLandingSspOptimizeSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager.getInstance().getBooleanValue("enable_landing_ssp_optimize", false);
   }
}
