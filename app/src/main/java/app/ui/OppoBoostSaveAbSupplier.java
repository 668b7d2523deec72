/*
 * Function0 whose invoke reads a boolean setting, under the key shown, from the primary
 * SettingsManager2 provider for its matching Lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OppoBoostSaveAbSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public OppoBoostSaveAbSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "oppo_boost_save_ab", true, false);
    }
}
