/*
 * Caches offline_mode_load_more_cache_guide; shouldShowGuide needs the offline cache enabled and a
 * guide value of 1 or 2, and the && skips reading the guide value when the cache is off.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OfflineLoadMoreFlag {
    public static final Lazy<Integer> guideValue = LazyKt.lazy(new OfflineLoadMoreGuideProvider());

    public static boolean shouldShowGuide() {
        return ReachBottomOfflineFlag.isOfflineCacheEnabled() && (guideValue.getValue().intValue() == 1 || guideValue.getValue().intValue() == 2);
    }
}
