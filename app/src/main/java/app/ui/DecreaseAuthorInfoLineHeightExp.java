/*
 * Caches the "enable_decrease_author_info_line_height" boolean once, at class initialization.
 */
package app.ui;

public final class DecreaseAuthorInfoLineHeightExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_decrease_author_info_line_height", true, false);
}
