/*
 * Converts the reach_bottom_use_offline_cache integer into a Boolean that is true only when it
 * equals 1; ReachBottomOfflineFlag caches it, and OfflineLoadMoreFlag depends on that flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReachBottomOfflineCacheProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public ReachBottomOfflineCacheProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "reach_bottom_use_offline_cache", true) == 1);
    }
}
