package app.ui;

import kotlin.jvm.functions.Function0;

public final class OfflineModeRerankSupplier extends LambdaBase<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        // Ranged read of offline_mode_rerank, passed 0 and 2 alongside the key.
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getRangedValueSafely(31744, 0, 2, "offline_mode_rerank", true));
    }

    public OfflineModeRerankSupplier() {
        super(0);
    }
}
