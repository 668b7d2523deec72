/*
 * Function that, when invoked, reads the hox_memory_leak_fix entry through the settings proxy,
 * passing its numeric and boolean arguments as written.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemoryLeakFixFlagFactory extends Lambda implements Function0 {
    public MemoryLeakFixFlagFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContextManager.getIESSettingsProxy().getValue(31744, 2, "hox_memory_leak_fix", true, false);
    }
}
