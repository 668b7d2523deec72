/*
 * Caches filter_out_duplicate_caption from the primary settings provider, read once when the class
 * loads.
 */
package app.ui;

public final class FilterDuplicateCaptionFlag {

    public static final boolean enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "filter_out_duplicate_caption", true, false);
}
