/*
 * Resumption frame for the emit step of the collector behind the toTaskInfo map named in the
 * annotation. invokeSuspend records the delivered result, sets the resumed flag in label and
 * re-enters EditorFlowCollector.emit with this frame, all inside a trace section.
 */
package app.ui;

import Y.EditorFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDataUtilsKt$toTaskInfo$$inlined$map$1$2", f = "CreationAsyncTaskDataUtils.kt", l = {223}, m = "emit")
public final class TaskInfoEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EditorFlowCollector this$0;

    public TaskInfoEmitContinuation(EditorFlowCollector editorFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = editorFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDataUtilsKt@2fec.toTaskInfo$$inlined$map$1$2$1");
        // result holds the value or failure of the awaited step, which the re-entered emit picks
        // up from this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("CreationAsyncTaskDataUtilsKt@2fec.toTaskInfo$$inlined$map$1$2$1");
        return emit;
    }
}
