/*
 * Supplies the global memory report threshold from LynxEnv, converted from megabytes to bytes on
 * every call.
 */
package app.ui;

import com.zenlafen.tasm.LynxEnv;

import kotlin.jvm.functions.Function0;

public final class GlobalMemoryThresholdProvider extends Lambda implements Function0<Long> {

    public GlobalMemoryThresholdProvider() {
        super(0);
    }

    @Override
    public Long invoke() {
        // For example, a 100 MB threshold becomes 104,857,600 bytes.
        return (long) (LynxEnv.inst().getGlobalMemoryReportThresholdMB() * 1024 * 1024);
    }
}
