/*
 * Exposes one boolean read from the primary settings provider once, when the class is initialized.
 */
package app.ui;

public final class FeatureFlagC2 {
    /**
     * The value is fixed when the class is initialized, so later changes to the setting do not
     * reach this field.
     */
    public final static boolean ENABLED = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "feed_title_panel_legacy_optimize", true, false);
}
