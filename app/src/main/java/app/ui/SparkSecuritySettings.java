/*
 * Reads spark_security_settings through SettingsManager.LIZLLL().LIZ on each isEnabled call,
 * passing false; the instance field holds no state.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SparkSecuritySettings {
  public static final SparkSecuritySettings instance = new SparkSecuritySettings();

  public static boolean isEnabled() {
    return SettingsManager.LIZLLL().LIZ("spark_security_settings", false);
  }
}
