/*
 * Caches one boolean setting, read once when the class loads.
 */
package app.ui;

public final class MergeRapHelpcenterFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "tt_merge_rap_helpcenter", true, false);
}
