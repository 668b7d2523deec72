/*
 * Boxes the only_enabled_saf_activity boolean, which SafConfig later negates. Unlike the
 * getBooleanSafely suppliers here, it calls getBoolean, passing true and true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnlyEnabledSafActivitySupplier extends Lambda implements Function0 {
    public OnlyEnabledSafActivitySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "only_enabled_saf_activity", true, true));
    }
}
