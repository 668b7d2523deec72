/*
 * Caches "enable_lynx_card_rebind" once; unlike most flags here, it passes false, then true.
 */
package app.ui;

public final class EnableLynxCardRebindExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_lynx_card_rebind", false, true);
}
