/*
 * Keeps a label, a _06Z4 value, a context holder and the last result for a call into the given
 * status flow, and when invoked re-enters its getMutableStateFlow with null and itself.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._06Z4;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.creative.camera.core.scheduler.IMCameraCoreStatusFlow", f = "IMCameraCoreStatusFlow.kt", l = {78}, m = "getMutableStateFlow")
public final class CameraCoreStatusStateFlowContinuation extends _03Yr {
    public Object result;
    public int label;
    public _06Z4 mutex;
    public CoroutineContextHolder3 context;
    public final CameraCoreStatusFlow statusFlow;

    public CameraCoreStatusStateFlowContinuation(CameraCoreStatusFlow cameraCoreStatusFlow, _03KS<? super CameraCoreStatusStateFlowContinuation> continuation) {
        super((_03KS) continuation);
        this.statusFlow = cameraCoreStatusFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMCameraCoreStatusFlow@63e0.getMutableStateFlow$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001 and the
        // value turns negative.
        this.label |= Integer.MIN_VALUE;
        // The result of getMutableStateFlow is returned unchanged once the trace section ends.
        Object mutableStateFlow = this.statusFlow.getMutableStateFlow(null, this);
        TraceLogger.end("IMCameraCoreStatusFlow@63e0.getMutableStateFlow$1");
        return mutableStateFlow;
    }
}
