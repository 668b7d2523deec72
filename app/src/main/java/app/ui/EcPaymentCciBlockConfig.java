/*
 * Reports "ec_payment_cci_block_config" via SettingsManager.LIZLLL(), queried again on each call
 * with true passed alongside.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcPaymentCciBlockConfig {
   public static final boolean isEcPaymentCciBlockConfigEnabled() {
      return SettingsManager.LIZLLL().LIZ("ec_payment_cci_block_config", true);
   }
}
