/*
 * Returns the optimize_preloadfeedtype integer with a default of 1 on every invoke;
 * AsyncInflateConfig.preloadFeedType caches it in a Lazy.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreloadFeedType extends Lambda implements Function0 {
    public PreloadFeedType() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("optimize_preloadfeedtype", 1);
    }
}
