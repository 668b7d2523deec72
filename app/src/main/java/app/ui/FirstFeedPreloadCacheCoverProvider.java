/*
 * Zero-argument function where internal builds, as OptimizerHelper.isInternalBuild reports them,
 * always get true; other builds read "first_feed_preloadcachevideocover_v2" from
 * "ab_repo_cold_boot", with false when absent.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstFeedPreloadCacheCoverProvider extends Lambda implements Function0 {
    public FirstFeedPreloadCacheCoverProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return OptimizerHelper.isInternalBuild() ? true : Keva.getRepo("ab_repo_cold_boot").getBoolean("first_feed_preloadcachevideocover_v2", false);
    }
}
