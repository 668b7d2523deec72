/*
 * Suspension frame for the repository's fetchEventDetail call. invokeSuspend saves the resumed
 * value in L$0, flags label and re-enters fetchEventDetail with this frame, returning whatever it
 * yields between trace markers.
 */
package app.ui;

@ContinuationDebugInfo(f = "LiveEventApi.kt", l = 69, m = "getLiveEventDetail$liveevent_impl_release", c = "com.bytedance.android.livesdk.comp.impl.event.api.LiveEventApi$Companion")
public final class LiveEventDetailContinuation2 extends ContinuationFrame {
    public Object L$0;
    public int label;
    public final LiveEventRepository repository;

    public LiveEventDetailContinuation2(LiveEventRepository liveEventRepository, CoroutineContinuation<? super LiveEventDetailContinuation2> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = liveEventRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventApi$Companion@2b6b.getLiveEventDetail$1");
        this.L$0 = obj;
        // Setting the sign bit of label tells the callee's state machine that it is being resumed
        // with this existing frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object fetchEventDetail = this.repository.fetchEventDetail(null, this);
        TraceLogger.end("LiveEventApi$Companion@2b6b.getLiveEventDetail$1");
        return fetchEventDetail;
    }
}
