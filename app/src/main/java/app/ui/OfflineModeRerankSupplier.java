/*
 * Boxes the offline_mode_rerank integer read from the primary provider by getRangedValueSafely,
 * which receives the extra arguments 0 and 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfflineModeRerankSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getRangedValueSafely(31744, 0, 2, "offline_mode_rerank", true));
    }

    public OfflineModeRerankSupplier() {
        super(0);
    }
}
