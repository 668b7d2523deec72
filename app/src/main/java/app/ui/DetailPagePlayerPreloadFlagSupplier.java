package app.ui;

import kotlin.jvm.functions.Function0;

public final class DetailPagePlayerPreloadFlagSupplier extends LambdaBase implements Function0 {
    public DetailPagePlayerPreloadFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Raw 2 gives false; only a derived level of exactly 1 gives true.
        return Boolean.valueOf(((Number) PlayFlags.preloadLevelLazy.getValue()).intValue() == 1);
    }
}
