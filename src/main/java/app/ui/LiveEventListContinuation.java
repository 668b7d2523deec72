/*
 * Suspension frame for the repository's getLiveEventList call. invokeSuspend saves the resumed
 * value in L$0, flags label and re-enters getLiveEventList with this frame, returning its result
 * between trace markers.
 */
package app.ui;

@ContinuationDebugInfo(f = "LiveEventApi.kt", l = 36, m = "getLiveEventList$liveevent_impl_release", c = "com.bytedance.android.livesdk.comp.impl.event.api.LiveEventApi$Companion")
public final class LiveEventListContinuation extends ContinuationFrame {
    public Object L$0;
    public int label;
    public final LiveEventRepository repository;

    public LiveEventListContinuation(LiveEventRepository liveEventRepository, CoroutineContinuation<? super LiveEventListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = liveEventRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventApi$Companion@2b6b.getLiveEventList$1");
        this.L$0 = obj;
        // Setting the sign bit of label tells the callee that it is being resumed with this frame;
        // the null and zero arguments are not what the callee continues with.
        this.label |= Integer.MIN_VALUE;
        Object liveEventList = this.repository.getLiveEventList(null, 0, null, 0L, null, 0, this);
        TraceLogger.end("LiveEventApi$Companion@2b6b.getLiveEventList$1");
        return liveEventList;
    }
}
