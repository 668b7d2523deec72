/*
 * Caches adjust_lynx_card_status from the primary settings provider, read once at class load.
 */
package app.ui;

public final class LynxCardStatusFlag {

  public static final boolean enabled;

  static {
    enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "adjust_lynx_card_status", false, false);
  }
}
