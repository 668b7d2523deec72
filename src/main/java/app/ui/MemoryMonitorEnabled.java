/*
 * Reports whether LynxEnv has memory monitoring enabled, reading the setting again on each call.
 */
package app.ui;

import com.zenlafen.tasm.LynxEnv;

import kotlin.jvm.functions.Function0;

public final class MemoryMonitorEnabled extends Lambda implements Function0<Boolean> {

    public MemoryMonitorEnabled() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return LynxEnv.inst().getEnableMemoryMonitor();
    }
}
