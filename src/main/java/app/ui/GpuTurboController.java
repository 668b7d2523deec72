/*
 * Pushes GPU turbo state from the stream core to two targets: the adaptive manager's feature
 * store, as a GpuTurboStatus, and the Augur wrapper, as two numeric features.
 */
package app.ui;

import com.ss.lyrax.augur.AugurAdaptiveWrapper;

public final class GpuTurboController {
    public final LiveStreamCore manager;

    public GpuTurboController(LiveStreamCore core) {
        this.manager = core;
    }

    /**
     * Each flag is sent as 1 or 0. apply fills the support field and can_enable_gputurbo, and
     * targetGpuTurboEnable fills the worked field and gputurbo_enable_status. For example, apply
     * true and target false give support 1 and worked 0.
     */
    public final void updateGpuTurbo(boolean apply, boolean targetGpuTurboEnable) {
        LiveStreamCore core = this.manager;
        core.ensureAdaptiveReady();
        // Push the GPU turbo state into the adaptive feature store as an effect feature
        if (core.adaptiveManager != null) {
            GpuTurboStatus status = new GpuTurboStatus();
            status.isSuperResolutionWorked = targetGpuTurboEnable ? 1 : 0;
            status.isEffectSupportSuperResolution = apply ? 1 : 0;
            FeatureStore store = core.adaptiveManager.featureStore;
            store.updateFeature(store.effectFeatureKey, status);
        }
        // Skipped when the wrapper is null, so either target can be absent while the other is
        // still updated.
        AugurAdaptiveWrapper wrapper = core.augurWrapper;
        if (wrapper != null) {
            wrapper.updateFeature("gputurbo_enable_status", targetGpuTurboEnable ? 1 : 0);
            core.augurWrapper.updateFeature("can_enable_gputurbo", apply ? 1 : 0);
        }
    }
}
