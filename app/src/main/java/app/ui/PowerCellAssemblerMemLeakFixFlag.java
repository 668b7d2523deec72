/*
 * Reads the power_cell_assembler_mem_leak_fix setting from SettingsManager2 whenever invoke runs;
 * PowerCellAssemblerMemLeakFixHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerCellAssemblerMemLeakFixFlag extends Lambda implements Function0 {
    public PowerCellAssemblerMemLeakFixFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "power_cell_assembler_mem_leak_fix", true, false);
    }
}
