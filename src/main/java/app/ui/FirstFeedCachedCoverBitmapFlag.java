/*
 * Reads the boolean "first_feed_usecachedcoverbitmap_v2" from SettingsProvider once, when the
 * class initializes.
 */
package app.ui;

public final class FirstFeedCachedCoverBitmapFlag {
    public static final boolean cachedCoverBitmap = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "first_feed_usecachedcoverbitmap_v2", true, false);
}
