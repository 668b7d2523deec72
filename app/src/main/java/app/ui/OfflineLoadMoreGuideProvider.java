/*
 * Reads offline_mode_load_more_cache_guide from SettingsManager2's primary provider;
 * OfflineLoadMoreFlag consults it only after ReachBottomOfflineFlag reports that the offline cache
 * is enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfflineLoadMoreGuideProvider extends Lambda<Integer> implements Function0<Integer> {
    public OfflineLoadMoreGuideProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "offline_mode_load_more_cache_guide", true);
    }
}
