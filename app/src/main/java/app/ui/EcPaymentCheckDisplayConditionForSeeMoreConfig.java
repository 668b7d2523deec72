/*
 * Reports "ec_payment_check_display_condition_for_see_more" via SettingsManager.LIZLLL(); the key
 * is shorter than the class name, and it is re-read per call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcPaymentCheckDisplayConditionForSeeMoreConfig {
   public static final boolean isEcPaymentCheckDisplayConditionForSeeMoreConfigEnabled() {
      return SettingsManager.LIZLLL().LIZ("ec_payment_check_display_condition_for_see_more", true);
   }
}
