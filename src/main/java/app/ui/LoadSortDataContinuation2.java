/*
 * Resumption state for the ten-argument loadSortDataWithParams overload on
 * InternalShareMethodBridgeImpl, keeping the bridge, the value delivered on resume and a state
 * label. On resume it records the value and calls back into that overload with itself as the
 * continuation, wrapped in trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.share.InternalShareMethodBridgeImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.saas.host.impl.share.InternalShareMethodBridgeImpl", f = "InternalShareMethodBridgeImpl.kt", l = 61, m = "loadSortDataWithParams")
public final class LoadSortDataContinuation2 extends ContinuationBase {
    /**
     * Tells loadSortDataWithParams where to continue; the sign bit is reserved to flag a resume.
     */
    public int label;
    public Object result;
    public final InternalShareMethodBridgeImpl bridge;

    public LoadSortDataContinuation2(InternalShareMethodBridgeImpl internalShareMethodBridgeImpl, SuspendContinuation<? super LoadSortDataContinuation2> continuation) {
        super((SuspendContinuation) continuation);
        this.bridge = internalShareMethodBridgeImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InternalShareMethodBridgeImpl@76b5.loadSortDataWithParams$3");
        this.result = obj;
        // The sign bit lets the re-entered method tell this resume apart from a new call.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.bridge.loadSortDataWithParams(0, false, false, false, 0, false, false, null, false, this);
        TraceLogger.end("InternalShareMethodBridgeImpl@76b5.loadSortDataWithParams$3");
        return loaded;
    }
}
