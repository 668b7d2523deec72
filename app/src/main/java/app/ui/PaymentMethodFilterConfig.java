/*
 * Reports "payment_method_filter_config" via SettingsManager.LIZLLL(), re-read on each call with
 * true passed alongside.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PaymentMethodFilterConfig {
   public static final boolean isPaymentMethodFilterConfigEnabled() {
      return SettingsManager.LIZLLL().LIZ("payment_method_filter_config", true);
   }
}
