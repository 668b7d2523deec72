/*
 * Reports "ec_enable_ccdc_risk_json_converter_config" through SettingsManager.LIZLLL(), passing
 * true with the key and re-reading on each call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcEnableCcdcRiskJsonConverterConfig {
   public static final boolean isEcEnableCcdcRiskJsonConverterConfigEnabled() {
      return SettingsManager.LIZLLL().LIZ("ec_enable_ccdc_risk_json_converter_config", true);
   }
}
