/*
 * Fetches the raw detail_page_player_preload_experiment integer from the primary provider.
 * PlayFlags.preloadLazy holds it, and the level supplier adjusts it before the flag supplier tests
 * it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailPagePlayerPreloadSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "detail_page_player_preload_experiment", true));
    }

    public DetailPagePlayerPreloadSupplier() {
        super(0);
    }
}
