/*
 * Reads the hybrid JSB event verification config from SettingsManager under a fixed key, and uses
 * a shared default model when no value is found.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.verify.PipoVerifyHybridJsbEventConfigModel;

public final class PipoVerifyJsbEventConfigHolder {
   public static final PipoVerifyHybridJsbEventConfigModel defaultConfig = new PipoVerifyHybridJsbEventConfigModel(false, false, null, 7, null);

   public static final PipoVerifyHybridJsbEventConfigModel getConfig() {
      PipoVerifyHybridJsbEventConfigModel value = (PipoVerifyHybridJsbEventConfigModel)SettingsManager.getInstance().getValue("pipo_verify_hybrid_jsb_event_config", PipoVerifyHybridJsbEventConfigModel.class, defaultConfig);
      PipoVerifyHybridJsbEventConfigModel config = value;
      // Replaces a null lookup result with defaultConfig, so callers never receive null.
      if (value == null) {
         config = defaultConfig;
      }

      return config;
   }
}
