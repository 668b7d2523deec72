/*
 * Continuation for a suspended emit on ChatInputEmitter. When resumed, it saves the result, flags
 * the call as a resume, and calls emit again with itself, so the emitter continues from its saved
 * state. The call sits between begin and end trace markers.
 */
package app.ui;

import Y.ChatInputEmitter;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.eventcenter.PdpEventCenter$subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2", f = "PdpEventCenter.kt", l = 223, m = "emit")
public final class FilteredEmitContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public final ChatInputEmitter this$0;

    public FilteredEmitContinuation(ChatInputEmitter emitter, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpEventCenter@c50e.subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2$1");
        this.L$0 = obj;
        // Setting the sign bit of label lets emit tell a resume from a fresh call while keeping
        // the saved state in the lower bits.
        this.label |= Integer.MIN_VALUE;
        ChatInputEmitter emitter = this.this$0;
        Object emit = emitter.emit(null, this);
        TraceLogger.end("PdpEventCenter@c50e.subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
