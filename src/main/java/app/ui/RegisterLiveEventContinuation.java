/*
 * Suspension frame for LiveEventService's registerLiveEvent implementation. invokeSuspend saves
 * the resumed value, flags label and re-enters registerLiveEventImpl with the stored service and
 * this frame, returning its result between trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.event.service.LiveEventService;

@ContinuationDebugInfo(f = "LiveEventService.kt", l = 76, m = "registerLiveEvent$suspendImpl", c = "com.bytedance.android.livesdk.comp.impl.event.service.LiveEventService")
public final class RegisterLiveEventContinuation extends ContinuationFrame {
    public Object L$0;
    public Object L$1;
    public int label;
    public final LiveEventService service;

    public RegisterLiveEventContinuation(LiveEventService liveEventService, CoroutineContinuation<? super RegisterLiveEventContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = liveEventService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventService@c236.registerLiveEvent$1");
        // Here the resumed value goes to L$1; L$0 is not written by this method.
        this.L$1 = obj;
        // Setting the sign bit of label marks this as a resume of this frame for the callee's
        // state machine.
        this.label |= Integer.MIN_VALUE;
        Object result = LiveEventService.registerLiveEventImpl(this.service, null, this);
        TraceLogger.end("LiveEventService@c236.registerLiveEvent$1");
        return result;
    }
}
