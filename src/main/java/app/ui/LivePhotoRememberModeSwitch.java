/*
 * Decides whether the album keeps the last live photo preview mode. A true
 * studio_album_live_photo_remember_last_mode setting or AutoCutFlag wins at once. Otherwise the
 * result is the experiment service's remember-last-preview-mode answer from the primary bundle
 * provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LivePhotoByteBenchExperiment;

public final class LivePhotoRememberModeSwitch {
    public static final LivePhotoRememberModeSwitch INSTANCE = new LivePhotoRememberModeSwitch();

    public static boolean isLivePhotoRememberLastModeEnabled() {
        if (SettingsManager2.getPrimaryProvider().getBoolean(0x7c00, "studio_album_live_photo_remember_last_mode", true, false)) {
            return true;
        }
        if (AutoCutFlag.isEnabled()) {
            return true;
        }
        // Without a registry, a primary provider or the experiment service, the answer is false.
        BundleProviderRegistry registry = BundleProviderRegistry.getInstance();
        if (registry != null) {
            BundleProvider primary = registry.getProvider(BundleProviderKeys.PRIMARY);
            if (primary != null) {
                LivePhotoByteBenchExperiment experiment = primary.getService(LivePhotoByteBenchExperiment.class);
                if (experiment != null) {
                    return experiment.isLivePhotoRememberLastPreviewMode();
                }
            }
        }
        return false;
    }
}
