/*
 * Computes the effective preload level from the raw detail_page_player_preload_experiment value
 * held in PlayFlags.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailPagePlayerPreloadLevelSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        // On an internal build a raw 0 becomes 1. Other values, such as 2, pass through unchanged,
        // and outside internal builds 0 stays 0.
        if (OptimizerHelper.isInternalBuild() && ((Number) PlayFlags.preloadLazy.getValue()).intValue() == 0) {
            return 1;
        }
        return ((Number) PlayFlags.preloadLazy.getValue()).intValue();
    }

    public DetailPagePlayerPreloadLevelSupplier() {
        super(0);
    }
}
