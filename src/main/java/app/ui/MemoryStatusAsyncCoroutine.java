/*
 * Continuation state for MemoryInfoProvider.getMemoryStatusAsync. value, data and label are kept
 * here between suspensions. Each resume stores the incoming result, flags label and re-enters
 * getMemoryStatusAsync with this object, returning whatever that call returns.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.pipo.hybrid.memory.MemoryTrack", f = "MemoryTrack.kt", l = 51, m = "getMemoryStatusAsync")
public final class MemoryStatusAsyncCoroutine extends _03Yr {
    public Object value;
    public Object data;
    public int label;

    public final MemoryInfoProvider provider;

    public MemoryStatusAsyncCoroutine(MemoryInfoProvider provider, _03KS<? super MemoryStatusAsyncCoroutine> continuation) {
        super((_03KS)continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("MemoryTrack@a4d4.getMemoryStatusAsync$1");
        // Saved before re-entry, so the provider call can read the resumed result here.
        this.data = suspendResult;
        // Sign bit marks the state machine as being resumed
        this.label |= 0x80000000;
        Object ret = this.provider.getMemoryStatusAsync(null, this);
        TraceLogger.end("MemoryTrack@a4d4.getMemoryStatusAsync$1");
        return ret;
    }
}
