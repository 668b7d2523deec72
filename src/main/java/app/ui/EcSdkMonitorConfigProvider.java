/*
 * Reads the monitor config stored under "ec_saas_monitor_config" from the settings manager,
 * passing the shared defaults object as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.monitor.ECSDKMonitorConfigData;

import kotlin.jvm.functions.Function0;

public final class EcSdkMonitorConfigProvider extends LambdaBase implements Function0 {

  public EcSdkMonitorConfigProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    SettingsManager manager = SettingsManager.getInstance();
    Class<ECSDKMonitorConfigData> clazz = ECSDKMonitorConfigData.class;
    ECSDKMonitorConfigData defaultConfig = EcSdkMonitorDefaults.DEFAULT_CONFIG;
    Object value = manager.getValue("ec_saas_monitor_config", clazz, defaultConfig);
    // A null result is replaced by those same defaults, so callers always receive a non-null
    // config.
    if (value != null) {
      return value;
    }
    return defaultConfig;
  }
}
