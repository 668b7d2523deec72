/*
 * Reads the memory_stat_local_ahead setting from SettingsManager2 whenever invoke runs;
 * MemoryStatLocalAheadHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryStatLocalAheadFlag extends Lambda implements Function0 {
    public MemoryStatLocalAheadFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "memory_stat_local_ahead", true, false);
    }
}
