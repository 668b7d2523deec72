/*
 * value is the "support_landscape_min_time" setting times 1000, fixed once, so a setting of 3
 * becomes 3000.
 */
package app.ui;

public final class SupportLandscapeMinTimeExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "support_landscape_min_time", true) * 1000;
}
