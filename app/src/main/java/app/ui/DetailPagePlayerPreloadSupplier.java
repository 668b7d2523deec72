package app.ui;

import kotlin.jvm.functions.Function0;

public final class DetailPagePlayerPreloadSupplier extends LambdaBase<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        // Raw value; DetailPagePlayerPreloadLevelSupplier may raise 0 to 1 on internal builds.
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "detail_page_player_preload_experiment", true));
    }

    public DetailPagePlayerPreloadSupplier() {
        super(0);
    }
}
