package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import Y.EditorFlowCollector;

/**
 * Resume state for one suspension point of a flow collector's emit.
 */
@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.core.handler.BaseAIGCHandler$observeAsyncStatus$1$invokeSuspend$$inlined$mapNotNull$1$2", f = "BaseAIGCHandler.kt", l = {225}, m = "emit")
public final class AIGCEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EditorFlowCollector collector;

    public AIGCEmitContinuation(EditorFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.begin("BaseAIGCHandler@68c9.observeAsyncStatus$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        this.result = invokeSuspend;
        // Setting the sign bit marks the continuation as resumed, so re-entering emit continues
        // from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The null is a placeholder; the resumed call reads its state from this continuation.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("BaseAIGCHandler@68c9.observeAsyncStatus$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        return emit;
    }
}
