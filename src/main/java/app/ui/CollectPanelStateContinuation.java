/*
 * Suspend-state holder for LiveHostInputService.collectPanelState. It stores the resumed result
 * and re-enters that method with itself as the continuation, wrapping the call in begin and end
 * trace calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostInputService;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.LiveHostInputService", f = "LiveHostInputService.kt", l = 27, m = "collectPanelState")
public final class CollectPanelStateContinuation extends BaseContinuation {
    public Object result;
    /**
     * Resume state. invokeSuspend sets the sign bit, following Kotlin's suspend-function
     * convention, to mark this continuation as being resumed.
     */
    public int label;
    public final LiveHostInputService this$0;

    public CollectPanelStateContinuation(LiveHostInputService liveHostInputService, CoroutineContinuation<? super CollectPanelStateContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = liveHostInputService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveHostInputService@7e3a.collectPanelState$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object collectPanelState = this.this$0.collectPanelState(null, null, this);
        // end runs only if collectPanelState returns normally; an exception skips it.
        TraceLogger.end("LiveHostInputService@7e3a.collectPanelState$1");
        return collectPanelState;
    }
}
