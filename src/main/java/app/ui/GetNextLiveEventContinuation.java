/*
 * Holds the state that lets LiveEndEventHelper.getNextLiveEvent resume. On resume it saves the
 * incoming result, sets the top bit of labelBits and calls getNextLiveEvent again with itself as
 * the continuation.
 */
package app.ui;

// Continuation state of LiveEndEventHelper.getNextLiveEvent().
@DebugInfo(c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndEventHelper", f = "LiveEndEventHelper.kt", l = 192, m = "getNextLiveEvent")
public final class GetNextLiveEventContinuation extends SuspendContinuationImpl {
    public GetNextLiveEventContinuation(LiveEndEventHelper controller, CoroutineContinuation<? super GetNextLiveEventContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveEndEventHelper@a19d.getNextLiveEvent$1");
        // The resumed value is kept in state so the re-entered getNextLiveEvent can read it from
        // this object.
        this.state = result;
        // Only the sign bit is set; the lower 31 bits of labelBits are left as they were.
        this.labelBits |= 0x80000000;
        // The first argument is always null on resume, and whatever the call returns is passed
        // back unchanged.
        Object invoke = this.controller.getNextLiveEvent(null, this);
        TraceLogger.end("LiveEndEventHelper@a19d.getNextLiveEvent$1");
        return invoke;
    }

    public Object state;

    public int labelBits;

    public final LiveEndEventHelper controller;

}
