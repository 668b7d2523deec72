/*
 * Returns the boolean photo_toolbar_collapse_optimize from the primary SettingsProvider, false
 * when not set.
 */
package app.ui;

public final class PhotoToolbarCollapseOpt {
    public static final boolean isPhotoToolbarCollapseOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "photo_toolbar_collapse_optimize", true, false);
    }
}
