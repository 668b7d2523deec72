/*
 * Resumable frame that re-enters the view model's getTaskProgressMap. On each resume it keeps the
 * incoming result, flags the resume in label and passes itself back as the continuation. The
 * call's return value, a suspension marker or the finished map, goes to the caller unchanged, and
 * the trace is ended on the single exit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel", f = "AsyncTasksPanelViewModel.kt", l = {561}, m = "buildProgressMapFromTaskManager")
public final class ProgressMapBuildContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public NLEModel L$1;
    public int label;
    public Object result;
    public final AsyncTasksPanelViewModel this$0;

    public ProgressMapBuildContinuation(AsyncTasksPanelViewModel asyncTasksPanelViewModel, CoroutineContinuation<? super ProgressMapBuildContinuation> continuation) {
        super(continuation);
        this.this$0 = asyncTasksPanelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AsyncTasksPanelViewModel@55ad.buildProgressMapFromTaskManager$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object progressMap = this.this$0.getTaskProgressMap(null, this);
        TraceLogger.end("AsyncTasksPanelViewModel@55ad.buildProgressMapFromTaskManager$1");
        return progressMap;
    }
}
