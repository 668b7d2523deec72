/*
 * Shared fallback monitor config built from false, 0.1 and 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.monitor.ECSDKMonitorConfigData;

public final class EcSdkMonitorDefaults {
  public static final ECSDKMonitorConfigData DEFAULT_CONFIG = new ECSDKMonitorConfigData(Boolean.valueOf(false), Float.valueOf(0.1F), 0);
}
