/*
 * Lifecycle node whose only work happens at creation. When the nearby tab feature is enabled and
 * the nearby_preload setting is on, it registers NearbyFeedPreloader with the plugin manager's
 * preload context. Every other lifecycle event is empty.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.nearby.quality.preload.NearbyFeedPreloader;

public final class NearbyLifecycleObserver implements NodeLifecycle {
    @Override
    public final void onCreate() {
        NearbyTabState.INSTANCE.getClass();
        // Both checks must pass; the setting is read with false as its default.
        if (NearbyTabState.isFeatureEnabled() && SettingsManager2.getPrimaryProvider().getBoolean(31744, "nearby_preload", false, false)) {
            PluginHolder.INSTANCE.getClass();
            PreloadContext2 context = PluginManager.getContext();
            // With no preload context, preloading is skipped without any log.
            if (context != null) {
                context.register(null, NearbyFeedPreloader.class);
            }
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
