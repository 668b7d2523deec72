/*
 * Caches the "landscape_fyp_max_insert_numbers" int once, at class initialization.
 */
package app.ui;

public final class LandscapeFypMaxInsertNumbersExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "landscape_fyp_max_insert_numbers", true);
}
