/*
 * Reads the int "optimize_preloadfeedtype" from SettingsProvider once, passing 1.
 */
package app.ui;

public final class PreloadFeedTypeValue {
    public static final int preloadFeedType = SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "optimize_preloadfeedtype", true);
}
