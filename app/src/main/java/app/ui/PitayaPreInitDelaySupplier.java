/*
 * Reads pitaya_pre_init_delay through getIntOpt, passing 0 and 2 before the key and true after it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PitayaPreInitDelaySupplier extends Lambda implements Function0 {
    public PitayaPreInitDelaySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntOpt(31744, 0, 2, "pitaya_pre_init_delay", true);
    }
}
