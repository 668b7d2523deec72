/*
 * Derives a boolean from the preload level in PlayFlags that is true only when the level is 1. On
 * internal builds a raw 0 therefore also yields true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailPagePlayerPreloadFlagSupplier extends Lambda implements Function0 {
    public DetailPagePlayerPreloadFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) PlayFlags.preloadLevelLazy.getValue()).intValue() == 1);
    }
}
