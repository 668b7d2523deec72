/*
 * Holds the suspended state of an emit call on the collector. On each resume, invokeSuspend stores
 * the incoming result, flags the resume and calls the collector's emit again with this object as
 * its continuation. It returns whatever emit returns, including a suspension marker, and trace
 * begin and end calls bracket the re-entry.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import Y.EditorFlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel$initObserver$1$1", f = "AsyncTasksPanelViewModel.kt", l = {208, 220}, m = "emit")
public final class TaskProgressEmitContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final EditorFlowCollector this$0;

    public TaskProgressEmitContinuation(EditorFlowCollector editorFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = editorFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AsyncTasksPanelViewModel@55ad.initObserver$1$1$emit$1");
        this.result = $result;
        // Setting the sign bit of label is the Kotlin coroutine convention that marks this object
        // as a resumed frame, so emit can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object observeTaskProgress = this.this$0.emit(null, this);
        TraceLogger.end("AsyncTasksPanelViewModel@55ad.initObserver$1$1$emit$1");
        return observeTaskProgress;
    }
}
