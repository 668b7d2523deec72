/*
 * Reads the memory_deterioration_delay setting from SettingsManager2 whenever invoke runs;
 * MemoryDeteriorationDelayHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryDeteriorationDelayFlag extends Lambda implements Function0 {
    public MemoryDeteriorationDelayFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "memory_deterioration_delay", true, false);
    }
}
