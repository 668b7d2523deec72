/*
 * Reads publish_privacy_setting_default_on on each call; any positive value turns it on.
 */
package app.ui;

public final class PublishPrivacyDefaultGate {
  public static final int defaultValue = 0;

  public static boolean isDefaultOn() {
    return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "publish_privacy_setting_default_on", false) > 0;
  }
}
