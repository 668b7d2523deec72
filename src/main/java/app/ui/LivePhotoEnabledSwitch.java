/*
 * Decides whether live photos are enabled by trying sources in order. The
 * studio_album_enable_live_photo setting or AutoCutFlag returns true at once; otherwise the answer
 * of the experiment service from the primary bundle provider is used, even when that answer is
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LivePhotoByteBenchExperiment;

public final class LivePhotoEnabledSwitch {
    public static final LivePhotoEnabledSwitch INSTANCE = new LivePhotoEnabledSwitch();

    public static boolean isLivePhotoEnabledFlag() {
        if (SettingsManager2.getPrimaryProvider().getBoolean(0x7c00, "studio_album_enable_live_photo", true, false)) {
            return true;
        }
        if (AutoCutFlag.isEnabled()) {
            return true;
        }
        // A missing registry, provider or service falls through to false.
        BundleProviderRegistry registry = BundleProviderRegistry.getInstance();
        if (registry != null) {
            BundleProvider primary = registry.getProvider(BundleProviderKeys.PRIMARY);
            if (primary != null) {
                LivePhotoByteBenchExperiment experiment = primary.getService(LivePhotoByteBenchExperiment.class);
                if (experiment != null) {
                    return experiment.isLivePhotoEnabled();
                }
            }
        }
        return false;
    }
}
