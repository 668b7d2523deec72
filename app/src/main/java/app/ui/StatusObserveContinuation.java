/*
 * Continuation for the collector's suspending emit call. It stores the resume result and a state
 * label, and when resumed it re-enters emit with itself so the call continues from its saved
 * state.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import Y.EditorFlowCollector;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editorpro.aigc.logic.EditorProAIGCComponent$observeTaskStatus$1$1",
        f = "EditorProAIGCComponent.kt",
        l = 455,
        m = "emit"
)
public final class StatusObserveContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public Object data;

    public final EditorFlowCollector collector;

    public StatusObserveContinuation(EditorFlowCollector editorProAigcComponent, Continuation continuation) {
        super(continuation);
        this.collector = editorProAigcComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProAIGCComponent@6684.observeTaskStatus$1$1$emit$1");
        this.result = obj;
        // Setting the sign bit tells emit that it is being resumed with this existing continuation
        // rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object observeAigcTasks = this.collector.emit(null, this);
        TraceLogger.end("EditorProAIGCComponent@6684.observeTaskStatus$1$1$emit$1");
        return observeAigcTasks;
    }
}
