/*
 * Photo swap counts as enabled only when the im_photo_swap int setting, default 0, is positive and
 * FeatureGate37 reports enabled.
 */
package app.ui;

public final class PhotoSwapFeature {

    public static int getPhotoSwapConfig() {
        final IProvider provider = SettingsManager2.getPrimaryProvider();
        return provider.getIntSetting(31744, 0, "im_photo_swap", true);
    }

    public static boolean isPhotoSwapEnabled() {
        return getPhotoSwapConfig() > 0 && FeatureGate37.isEnabled();
    }
}
