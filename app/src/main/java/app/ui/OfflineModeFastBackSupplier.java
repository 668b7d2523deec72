/*
 * Yields true only when offline_mode_fast_back_opt equals 1. It reads the setting with 1 rather
 * than 0 as the second getValueSafely argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfflineModeFastBackSupplier extends Lambda implements Function0 {
    public OfflineModeFastBackSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 1, "offline_mode_fast_back_opt", true) == 1);
    }
}
