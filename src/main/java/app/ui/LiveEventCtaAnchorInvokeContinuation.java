/*
 * Continuation for the suspending invoke of a LiveEventSubscribeToggle: when resumed it stores the
 * incoming result, flags label and re-enters toggle.invoke with itself, between TraceLogger
 * markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.live.liveevent.anchor.LiveEventCtaAnchorProvider$provideCustomEvents$2$1", f = "LiveEventCtaAnchorProvider.kt", l = {95}, m = "invoke")
public final class LiveEventCtaAnchorInvokeContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final LiveEventSubscribeToggle toggle;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventCtaAnchorProvider@97c4.provideCustomEvents$2$1$invoke$1");
        this.result = obj;
        // The sign bit of label is the Kotlin coroutine marker telling the re-entered invoke that
        // it is resuming with this continuation rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object invokeResult = this.toggle.invoke(null, null, this);
        TraceLogger.end("LiveEventCtaAnchorProvider@97c4.provideCustomEvents$2$1$invoke$1");
        return invokeResult;
    }

    public LiveEventCtaAnchorInvokeContinuation(LiveEventSubscribeToggle liveEventSubscribeToggle, Continuation<? super LiveEventCtaAnchorInvokeContinuation> continuation) {
        super((Continuation) continuation);
        this.toggle = liveEventSubscribeToggle;
    }
}
