/*
 * Keeps a label, a _06Z4 value, a context holder and the last result for a call into the given
 * camera core scheduler, and when invoked re-enters its getDeferred with null and itself.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._06Z4;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.creative.camera.core.scheduler.IMCameraCoreScheduler", f = "IMCameraCoreScheduler.kt", l = {157}, m = "getDeferred")
public final class CameraCoreSchedulerDeferredContinuation extends _03Yr {
    public Object result;
    public int label;
    public _06Z4 mutex;
    public CoroutineContextHolder3 context;
    public final CameraCoreScheduler scheduler;

    public CameraCoreSchedulerDeferredContinuation(CameraCoreScheduler cameraCoreScheduler, _03KS<? super CameraCoreSchedulerDeferredContinuation> continuation) {
        super((_03KS) continuation);
        this.scheduler = cameraCoreScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMCameraCoreScheduler@e2e2.getDeferred$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001 and the
        // value turns negative.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever getDeferred returns, unchanged, after the trace section is closed.
        Object deferred = this.scheduler.getDeferred(null, this);
        TraceLogger.end("IMCameraCoreScheduler@e2e2.getDeferred$1");
        return deferred;
    }
}
