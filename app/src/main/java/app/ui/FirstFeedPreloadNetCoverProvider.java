/*
 * Zero-argument function that returns false on internal builds, as OptimizerHelper.isInternalBuild
 * reports them; other builds read "first_feed_preloadnetvideocover_v2" from "ab_repo_cold_boot",
 * falling back to false.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstFeedPreloadNetCoverProvider extends Lambda implements Function0 {
    public FirstFeedPreloadNetCoverProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return !OptimizerHelper.isInternalBuild() ? Keva.getRepo("ab_repo_cold_boot").getBoolean("first_feed_preloadnetvideocover_v2", false) : false;
    }
}
