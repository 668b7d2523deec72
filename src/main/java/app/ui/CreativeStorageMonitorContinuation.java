/*
 * Keeps the state of one suspended monitorStorageSize call on a StorageMonitor; each resumption
 * stores the result, sets label's top bit and calls monitorStorageSize again with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.storage.monitor.CreativeStorageMonitor",
        f = "CreativeStorageMonitor.kt",
        l = {39},
        m = "monitorStorageSize"
)
public final class CreativeStorageMonitorContinuation extends _03Yr {
    public final StorageMonitor monitor;
    public int label;
    public Object result;

    public CreativeStorageMonitorContinuation(final StorageMonitor monitor, final _03KS<? super CreativeStorageMonitorContinuation> continuation) {
        super((_03KS) continuation);
        this.monitor = monitor;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("CreativeStorageMonitor@b7e4.monitorStorageSize$1");
        this.result = result;
        // OR with Integer.MIN_VALUE gives the same result when repeated: a label that already has
        // the bit set stays as it is, so 0x80000001 stays 0x80000001.
        this.label |= Integer.MIN_VALUE;
        final Object monitorStorageSize = this.monitor.monitorStorageSize(this);
        TraceLogger.end("CreativeStorageMonitor@b7e4.monitorStorageSize$1");
        return monitorStorageSize;
    }
}
