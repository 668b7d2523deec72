/*
 * Resumption state for a suspending loadSortDataWithParams call on InternalShareMethodBridgeImpl,
 * holding the bridge, the value delivered on resume and a state label. On resume it stores the
 * value and re-enters the nine-argument bridge method with itself as the continuation, between
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.share.InternalShareMethodBridgeImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.saas.host.impl.share.InternalShareMethodBridgeImpl", f = "InternalShareMethodBridgeImpl.kt", l = 37, m = "loadSortDataWithParams")
public final class LoadSortDataContinuation1 extends ContinuationBase {
    /**
     * State label read by loadSortDataWithParams to know where to continue; its sign bit marks a
     * resume.
     */
    public int label;
    public Object result;
    public final InternalShareMethodBridgeImpl bridge;

    public LoadSortDataContinuation1(InternalShareMethodBridgeImpl internalShareMethodBridgeImpl, SuspendContinuation<? super LoadSortDataContinuation1> continuation) {
        super((SuspendContinuation) continuation);
        this.bridge = internalShareMethodBridgeImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InternalShareMethodBridgeImpl@76b5.loadSortDataWithParams$1");
        this.result = obj;
        // Setting the sign bit tells the re-entered suspend method that this call is a resume of
        // an existing continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.bridge.loadSortDataWithParams(false, false, false, 0, false, false, null, false, this);
        TraceLogger.end("InternalShareMethodBridgeImpl@76b5.loadSortDataWithParams$1");
        return loaded;
    }
}
