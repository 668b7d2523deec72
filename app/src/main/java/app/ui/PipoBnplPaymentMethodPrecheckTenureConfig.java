/*
 * Reports "pipo_bnpl_payment_method_precheck_tenure" via SettingsManager.LIZLLL(); the key omits
 * the class name's Config suffix; re-read per call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoBnplPaymentMethodPrecheckTenureConfig {
   public static final boolean isPipoBnplPaymentMethodPrecheckTenureConfigEnabled() {
      return SettingsManager.LIZLLL().LIZ("pipo_bnpl_payment_method_precheck_tenure", true);
   }
}
