/*
 * Caches an integer strategy setting, read once when the class loads.
 */
package app.ui;

public final class SaveLocalNoWaterMarkStrategy {
   public static final int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "save_local_no_water_mark_after_publish_strategy", true);
}
