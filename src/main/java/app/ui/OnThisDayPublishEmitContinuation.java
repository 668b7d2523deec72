/*
 * Resumption state for a suspended emit step in the publish flow. It stores the resumed value,
 * flags resumeState and calls the collector's sendForward again with itself, inside a trace
 * section.
 */
package app.ui;

import Y.ForwardPublishCollector;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.component.OnThisDayUnifiedPublishComponent$publish$1$2", f = "OnThisDayUnifiedPublishComponent.kt", l = 128, m = "emit")
public final class OnThisDayPublishEmitContinuation extends SuspendContinuationImpl {
    public Object value;
    public int resumeState;
    public final ForwardPublishCollector collector;

    public OnThisDayPublishEmitContinuation(ForwardPublishCollector collector, Continuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayUnifiedPublishComponent@4f3.publish$1$2$emit$1");
        this.value = obj;
        // Setting the top bit flags resumeState before this continuation goes back to sendForward.
        this.resumeState |= Integer.MIN_VALUE;
        Object sent = collector.sendForward(null, this);
        TraceLogger.end("OnThisDayUnifiedPublishComponent@4f3.publish$1$2$emit$1");
        // Whatever sendForward returns is passed straight back to the caller, whether that is a
        // result or a suspension marker.
        return sent;
    }
}
