/*
 * Reports the option as enabled only when its integer setting equals 1 and technical optimization
 * is also enabled.
 */
package app.ui;

public final class BulletinImageLoadOpt {
    public static final boolean isBulletinImageLoadOptEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "bulletin_image_load_opt", true) == 1 && BulletinOptimizationSettings.isTechnicalOptimizationEnabled();
    }
}
