/*
 * Reads the studio_forbid_beauty_holdout boolean from the primary settings provider, passing the
 * fixed arguments shown unchanged.
 */
package app.ui;

public final class BeautyHoldoutForbidden {

    public static final boolean isStudioForbidBeautyEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
            31744,
            "studio_forbid_beauty_holdout",
            true, false);
    }
}
