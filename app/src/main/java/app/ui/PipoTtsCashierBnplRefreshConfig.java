/*
 * Reports "pipo_tts_cashier_bnpl_bnpl_refresh_config" via SettingsManager.LIZLLL(), re-read on
 * each call with true passed.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PipoTtsCashierBnplRefreshConfig {
   public static final boolean isPipoTtsCashierBnplRefreshConfigEnabled() {
      return SettingsManager.LIZLLL().LIZ("pipo_tts_cashier_bnpl_bnpl_refresh_config", true);
   }
}
