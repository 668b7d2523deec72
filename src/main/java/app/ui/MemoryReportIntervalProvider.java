/*
 * Supplies the memory report interval, in seconds, read from LynxEnv each time it is invoked.
 */
package app.ui;

import com.zenlafen.tasm.LynxEnv;

import kotlin.jvm.functions.Function0;

public final class MemoryReportIntervalProvider extends Lambda implements Function0<Long> {

    public MemoryReportIntervalProvider() {
        super(0);
    }

    @Override
    public Long invoke() {
        return LynxEnv.inst().getMemoryReportIntervalSec();
    }
}
