/*
 * Waits for CPU load to drop before preloading cached posts for a profile page. Each CPU change is
 * logged. Once usage is at or below the configured threshold and the cache holds a positive post
 * count, half that count is preloaded and the listener unregisters itself.
 */
package app.ui;

import com.ss.android.ugc.profile.business.common.ProfilePageFragment;

public final class CpuStateListener implements CpuStateObserver {
    public final ProfilePageFragment fragment;

    public CpuStateListener(ProfilePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(Object previous, Object current) {
        CpuSnapshot2 snapshot = (CpuSnapshot2) current;
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("ProfilePageFragment", "registerCpuStateChangeListener currentState: " + snapshot.cpuUsage);
        // Usage above the threshold does nothing, so the listener stays registered and waits for a
        // later change.
        if (snapshot.cpuUsage <= ((Number) CpuThreshold.threshold.getValue()).floatValue()) {
            int cachedCount = PreComputeCache.cache().getInt("cache_post_aweme_count", 0);
            if (cachedCount > 0) {
                boolean preloaded = ProfilePreloadUtils.myPagePreloaded;
                // The count is halved with integer division, so 7 preloads 3 and 1 preloads 0.
                ProfilePreloadUtils.preloadCachedAwemes(this.fragment.getContext(), cachedCount / 2, true);
                // Unregistering makes the preload run at most once. A cached count of 0 skips this
                // step, so the listener stays registered and retries on the next qualifying
                // change.
                TaskScheduler2.unregister(this);
                return;
            }
            Logger3.info("ProfilePageFragment", "cpuStateChangeListener local cache aweme count is 0");
        }
    }
}
